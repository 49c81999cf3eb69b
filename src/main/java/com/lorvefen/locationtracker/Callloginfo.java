/*
 * Shows the details of one call-log entry passed in through Intent extras: its duration, name and
 * time, a call-direction icon, and an icon picked by matching substrings of the name. The call and
 * message buttons each show a StartApp ad and then start a call or open an SMS view with the
 * number taken from t1's text. A Facebook interstitial and a Facebook native ad load in onCreate,
 * and each falls back to AdMob on error. A back press waits on an AdMob interstitial before the
 * screen closes, and the StartAppAd follows resume and pause.
 */
package com.lorvefen.locationtracker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

/**
 * The activity is its own Facebook interstitial listener, so the class-level Ad callbacks belong
 * to interstitialAd_fb only; the native ad uses a separate anonymous listener.
 */
public class Callloginfo extends Activity implements InterstitialAdListener {
    private InterstitialAd interstitialAd;
    /**
     * These are static, so the values from the latest intent are shared by every instance and
     * outlive the activity; onCreate overwrites all four each time it runs.
     */
    static String name, calltype, calltime, calldur;
    TextView t1, t2, t3, t4;
    ImageView iv, iv1;
    Button call, message;
    Intent intent;
    AdView adView;
    com.facebook.ads.AdView adViewFB;
    public static final String bannerIDFB = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static final String interstitialIDFB = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static final String nativeFBad = "YOUR_FB_NATIVE_PLACEMENT_ID";
    private static final String AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";
    private com.facebook.ads.InterstitialAd interstitialAd_fb;
    RelativeLayout layout;
    private NativeAd nativeAd;
    private AdChoicesView adChoicesView;
    /**
     * Built during field initialisation with this activity; the buttons show it and onResume and
     * onPause forward to it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Because this activity is the listener, a successful load shows the interstitial at once
     * through onAdLoaded, and a failure loads an AdMob interstitial through onError.
     */
    private void loadInterstitialAdFB() {
        interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(), interstitialIDFB);
        // Set the adListener
        interstitialAd_fb.setAdListener(this);
        interstitialAd_fb.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", "YOUR_STARTAPP_APP_ID", true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.calllogs_click);
        loadInterstitialAdFB();
        showNativeAd();

        t1 = (TextView) findViewById(R.id.tv1);
        t2 = (TextView) findViewById(R.id.tv2);
        t3 = (TextView) findViewById(R.id.tv3);
        t4 = (TextView) findViewById(R.id.tv4);
        iv = (ImageView) findViewById(R.id.icon);
        iv1 = (ImageView) findViewById(R.id.calltype);

        call = (Button) findViewById(R.id.call);
        message = (Button) findViewById(R.id.msg);
        // Each extra is read by key, and getStringExtra returns null for a key that is absent.
        intent = getIntent();
        name = intent.getStringExtra("CallerInfo");
        calltype = intent.getStringExtra("Calltype");
        calltime = intent.getStringExtra("CallDate");
        calldur = intent.getStringExtra("CallDur");
        // The three direction checks are exact, case-sensitive compares, and any other value
        // leaves the layout's icon in place. A null Calltype throws at the first equals; the catch
        // logs it, the icon stays unchanged and onCreate goes on.
        try {
            if (calltype.equals("OUTGOING")) {
                iv1.setImageResource(R.drawable.out);
            }
            if (calltype.equals("INCOMING")) {
                iv1.setImageResource(R.drawable.in);
            }
            if (calltype.equals("MISSED")) {
                iv1.setImageResource(R.drawable.miscall);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // t1 gets the duration, t2 the name and t3 the date extra.
        t1.setText(calldur);
        t2.setText(name);
        t3.setText(calltime);

        // The checks are not exclusive: every match replaces the icon, so the last matching check
        // wins and reordering them changes the result. For example, a name containing "BSNL -
        // CellOne CDMA" matches three of the checks and ends on bsnlcdma.
        if (name.contains("AIRCEL")) {
            iv.setImageResource(R.drawable.aircel);
        }

        if (name.contains("Bharti Airtel")) {
            iv.setImageResource(R.drawable.airtel);
        }

        if (name.contains("BSNL - CellOne CDMA")) {
            iv.setImageResource(R.drawable.bsnlcdma);
        }

        if (name.contains("BSNL - CellOne GSM")) {
            iv.setImageResource(R.drawable.bsnlgsm);
        }

        if (name.contains("Videocon")) {
            iv.setImageResource(R.drawable.videoconmobile);
        }

        if (name.contains("MTNL \ufffd DOLPHIN")) {
            iv.setImageResource(R.drawable.mtnldolphin);
        }

        if (name.contains("Etisalat India")) {
            iv.setImageResource(R.drawable.etisalatindia);
        }

        if (name.contains("IDEA")) {
            iv.setImageResource(R.drawable.idea);
        }
        if (name.contains("Loop Mobile")) {
            iv.setImageResource(R.drawable.loopmobile);
        }

        if (name.contains("PING CDMA (HFCL Infotel Ltd.)")) {
            iv.setImageResource(R.drawable.pingcdma);
        }

        if (name.contains("Reliance Mobile CDMA")) {
            iv.setImageResource(R.drawable.reliancemobilecdma);
        }
        if (name.contains("Reliance Mobile GSM")) {
            iv.setImageResource(R.drawable.reliancemobilegsm);
        }

        if (name.contains("Spice Communications Limited.")) {
            iv.setImageResource(R.drawable.spicecommunications);
        }

        if (name.contains("S Tel")) {
            iv.setImageResource(R.drawable.telenor);
        }

        // This check and the next one test shorter prefixes than the two earlier CellOne checks
        // but exclude the GSM form. A GSM name therefore keeps bsnlgsm, while every other name
        // with the shorter prefix ends on bsnlcdma unless a check further down also matches.
        if (name.contains("BSNL - CellOne") && !name.contains("BSNL - CellOne GSM")) {
            iv.setImageResource(R.drawable.bsnlcdma);
        }

        if (name.contains("BSNL") && !name.contains("BSNL - CellOne GSM")) {
            iv.setImageResource(R.drawable.bsnlcdma);
        }

        // The checks from here to the end run after the prefix checks above, so a match here wins
        // over them.
        if (name.contains("T24 (BIG BAZAAR)")) {
            iv.setImageResource(R.drawable.ttewntyfour);
        }
        if (name.contains("TATA DOCOMO")) {
            iv.setImageResource(R.drawable.tatadocomo);
        }
        if (name.contains("Tata Indicom")) {
            iv.setImageResource(R.drawable.tataindicom);
        }
        if (name.contains("Uninor")) {
            iv.setImageResource(R.drawable.uninor);
        }
        if (name.contains("Virgin Mobile India CDMA")) {
            iv.setImageResource(R.drawable.virginmobilecdma);
        }
        if (name.contains("Virgin Mobile India GSM")) {
            iv.setImageResource(R.drawable.virginmobilegsm);
        }
        if (name.contains("Vodafone India")) {
            iv.setImageResource(R.drawable.vodafone);
        }

        // Each tap shows the current StartApp ad first and then requests the next one, so the ad
        // appears before the call starts.
        call.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startAppAd.showAd(); // show the ad
                startAppAd.loadAd();
                // Any exception from starting the call is caught, and a toast tells the user that
                // no call was placed.
                try {
                    // The tel: URI is built from t1's text at the moment of the tap, not from the
                    // stored extras. ACTION_CALL starts the call directly instead of opening the
                    // dialler, which the platform allows only with the CALL_PHONE permission.
                    String uri = "tel:" + t1.getText().toString();
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
                    startActivity(callIntent);
                } catch (Exception ex) {
                    Toast.makeText(Callloginfo.this, "Could not place the call", Toast.LENGTH_SHORT).show();
                }
            }
        });
        message.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // As with the call button, the ad is shown and the next one requested before the
                // SMS screen opens.
                startAppAd.showAd(); // show the ad
                startAppAd.loadAd();
                // Uri.fromParts puts t1's text in as the sms scheme-specific part, and ACTION_VIEW
                // opens the messaging app with that number filled in.
                Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", t1.getText().toString(), null));
                startActivity(smsIntent);
            }
        });

    }

    /**
     * Requests a Facebook native ad: a loaded ad is inflated into the add_banner container, while
     * an error loads the AdMob banner from the layout instead.
     */
    private void showNativeAd() {
        nativeAd = new NativeAd(this, nativeFBad);


        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback: fall back to the AdMob banner
                adView = (AdView) findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                if (ad != nativeAd) {
                    return;
                }

                layout = (RelativeLayout) findViewById(R.id.add_banner);

                LayoutInflater inflater = LayoutInflater.from(getApplicationContext());

                // Inflate the native ad layout and add it to the banner container
                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.gendernative, layout, false);
                // inflate used attachToRoot false, so it returned the ad layout itself and this
                // addView is its only attachment; every loaded ad adds another child to the
                // container.
                layout.addView(adView);

                // From here on, adView is the local native layout, which hides the AdMob banner
                // field of the same name.
                ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);

                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);

                MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);

                TextView nativeAdSocialContext = (TextView) adView
                        .findViewById(R.id.native_ad_social_context);

                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

                // Setting the Text
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdTitle.setText(nativeAd.getAdTitle());

                // Downloading and setting the ad icon.
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                // Fetch the cover image and set the ad on the MediaView.
                nativeAd.getAdCoverImage();

                nativeAdMedia.setNativeAd(nativeAd);

                // Adding the Ad Choices icon
                if (adChoicesView == null) {
                    // The null check means only the first loaded ad gets an AdChoices icon; a
                    // later load reuses the field and adds none to its new layout.
                    adChoicesView = new AdChoicesView(getApplicationContext(), nativeAd);
                    adView.addView(adChoicesView, 0);
                }

                // Register the whole ad view as clickable
                nativeAd.registerViewForInteraction(adView);
            }

            @Override
            public void onAdClicked(Ad arg0) {
            }
        });

        // Initiate a request to download an ad.
        nativeAd.loadAd();
    }

    @Override
    public void onResume() {
        // StartApp is resumed before super.onResume, and paused in onPause before super.onPause.
        startAppAd.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        startAppAd.onPause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // A new AdMob interstitial is built on every back press with the inter_id unit; the screen
        // stays open while it loads, and onAdLoaded shows it straight away.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));

        AdRequest adrequest = new AdRequest.Builder().build();

        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdLoaded() {
                displayInterstitial();
            }

            // The screen closes only once the interstitial is closed or fails to load.
            public void onAdClosed() {
                Callloginfo.super.onBackPressed();
            }

            public void onAdFailedToLoad(int errorCode) {
                Callloginfo.super.onBackPressed();
            }
        });
        interstitialAd.loadAd(adrequest);
    }

    @Override
    protected void onDestroy() {
        // Both Facebook ads were created in onCreate, so they exist here and are released before
        // the activity's teardown.
        nativeAd.destroy();
        interstitialAd_fb.destroy();
        super.onDestroy();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) { }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The Facebook interstitial failed, so an AdMob interstitial with the inter_id unit is
        // loaded and shown once ready. Its listener handles only onAdLoaded, so nothing follows
        // when it closes or fails.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));

        AdRequest adrequest = new AdRequest.Builder().build();

        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
        interstitialAd.loadAd(adrequest);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Runs only for interstitialAd_fb and shows it as soon as it finishes loading.
        interstitialAd_fb.show();
    }

    @Override
    public void onAdClicked(Ad ad) { }

    public void displayInterstitial() {
        // show is guarded by isLoaded; both callers are onAdLoaded callbacks, so the check
        // normally passes for the instance that interstitialAd holds at that moment.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
