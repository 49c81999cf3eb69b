/*
 * Shows a screen whose toggle and two checkboxes decide, through the PackageManager, whether the
 * IncomigReeciver and OutgoingCallReceiver components are enabled, and fills the rest of the
 * screen with ads. onCreate sets the layout, starts a Facebook interstitial and a Facebook native
 * ad, then wires the toggle and finally syncs it with the receivers' stored state. Each Facebook
 * ad falls back to AdMob when it reports an error: the native ad to the AdMob banner in the
 * layout, the interstitial to an AdMob interstitial. A back press loads an AdMob interstitial and
 * finishes the screen only after it closes or fails to load. The StartAppAd is resumed and paused
 * with the activity.
 */
package com.lorvefen.locationtracker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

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
 * The activity is its own Facebook interstitial listener, so the onAdLoaded, onError and other Ad
 * callbacks at class level belong to interstitialAd_fb only; the native ad has its own anonymous
 * listener.
 */
public class CallerInfoActivity extends Activity implements InterstitialAdListener {
    /**
     * AdMob interstitial, replaced by a new instance on each back press and on each Facebook
     * interstitial error; displayInterstitial reads whichever instance was made last.
     */
    private InterstitialAd interstitialAd;
    private com.facebook.ads.InterstitialAd interstitialAd_fb;
    private static final String AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";
    public static final String bannerIDFB = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static final String interstitialIDFB = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static final String nativeFBad = "YOUR_FB_NATIVE_PLACEMENT_ID";
    public static int info_pos = 0;
    String[] mapItems = {"TOP", "CENTER", "BOTTOM"};

    CheckBox outgoing, incoming;
    public static String c1state;
    public static String c2state;

    Spinner sp;
    ToggleButton buttonToggleDetect;
    TextView textViewDetectState;

    AdView adView;
    com.facebook.ads.AdView adViewFB;
    private NativeAd nativeAd;
    RelativeLayout layout;
    private AdChoicesView adChoicesView;
    /**
     * Built during field initialisation with this activity, before onCreate runs; onResume and
     * onPause forward to it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Loading starts here, and because the listener is this activity, a successful load shows the
     * ad at once through onAdLoaded, while a failure switches to AdMob through onError.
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
        setContentView(R.layout.fragment_callerinfo);
        loadInterstitialAdFB();
        showNativeAd();
        incoming = (CheckBox) findViewById(R.id.incoming);
        outgoing = (CheckBox) findViewById(R.id.outgoing);

        buttonToggleDetect = (ToggleButton) findViewById(R.id.togglebtn);
        // Checked before the listener is attached below, so opening the screen never changes
        // whether the receivers are enabled; only a later tap on the toggle does. Once the
        // listener is attached, the toggle turns OFF, with its texts, if both were left disabled.
        buttonToggleDetect.setChecked(true);
        textViewDetectState = (TextView) findViewById(R.id.textViewDetectState);
        buttonToggleDetect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton v, boolean isChecked) {
                // Each write below passes DONT_KILL_APP, so the app's process keeps running while
                // the component state changes.
                PackageManager pm = getApplicationContext().getPackageManager();
                ComponentName rc;
                // While ON, each receiver follows its own checkbox as read at the moment the
                // toggle changes; for example, incoming checked and outgoing unchecked enables
                // only IncomigReeciver. Ticking a checkbox later has no effect until the toggle
                // changes again.
                if (isChecked) {
                    buttonToggleDetect.setText("ON");
                    textViewDetectState.setText("To disable the Caller Information during Incoming or Outgoing Call. Please click on ON Button.");
                    if (incoming.isChecked()) {
                        rc = new ComponentName(getApplicationContext(), IncomigReeciver.class);
                        pm.setComponentEnabledSetting(rc, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    } else {
                        rc = new ComponentName(getApplicationContext(), IncomigReeciver.class);
                        pm.setComponentEnabledSetting(rc, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    }
                    if (outgoing.isChecked()) {
                        rc = new ComponentName(getApplicationContext(), OutgoingCallReceiver.class);
                        pm.setComponentEnabledSetting(rc, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    } else {
                        rc = new ComponentName(getApplicationContext(), OutgoingCallReceiver.class);
                        pm.setComponentEnabledSetting(rc, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    }
                } else {
                    // OFF disables both receivers whatever the checkboxes show.
                    buttonToggleDetect.setText("OFF");
                    textViewDetectState.setText("To enable the Caller Information during Incoming or Outgoing Call. Please click on OFF Button.");
                    rc = new ComponentName(getApplicationContext(), IncomigReeciver.class);
                    ComponentName rc1 = new ComponentName(getApplicationContext(), OutgoingCallReceiver.class);
                    pm.setComponentEnabledSetting(rc1, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    pm.setComponentEnabledSetting(rc, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                }
            }
        });
        // Only the explicit DISABLED state counts as off, so a receiver still at its default state
        // keeps the toggle ON. If the toggle is already ON, this setChecked changes nothing and
        // the listener does not run.
        PackageManager pm = getPackageManager();
        buttonToggleDetect.setChecked(pm.getComponentEnabledSetting(new ComponentName(this, IncomigReeciver.class)) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                || pm.getComponentEnabledSetting(new ComponentName(this, OutgoingCallReceiver.class)) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED);

    }

    /**
     * Requests a Facebook native ad; on success its views are inflated into the add_banner
     * container, and on error the AdMob banner from the layout is loaded instead.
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
                // inflate was called with attachToRoot false, so it returned the inflated
                // LinearLayout and this addView is its only attachment; each loaded ad adds
                // another child to the container.
                layout.addView(adView);

                // From here on, adView is the local native-ad layout, which hides the AdMob banner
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
                    // Because of the null check, the AdChoices icon is made once per activity; a
                    // later load finds the field set and adds no icon to its new layout.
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
        // StartApp is told of the resume before super.onResume, and of the pause in onPause before
        // super.onPause.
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
        // A fresh AdMob interstitial is built on every back press with the unit id from the
        // inter_id string resource; the screen stays open while it loads, and onAdLoaded shows it
        // at once.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));

        AdRequest adrequest = new AdRequest.Builder().build();

        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdLoaded() {
                displayInterstitial();
            }

            // The screen closes only once the interstitial is closed or fails to load.
            public void onAdClosed() {
                CallerInfoActivity.super.onBackPressed();
            }

            public void onAdFailedToLoad(int errorCode) {
                CallerInfoActivity.super.onBackPressed();
            }
        });
        interstitialAd.loadAd(adrequest);
    }

    @Override
    protected void onDestroy() {
        // Both Facebook ads were created in onCreate, so they are released here before the
        // activity's own teardown.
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
        // The Facebook interstitial failed: an AdMob interstitial with the same inter_id unit is
        // loaded and shown when ready. Its listener handles only onAdLoaded, so closing or failing
        // to load leads to no further action.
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
        // Runs only for interstitialAd_fb, the one ad this activity listens to, and shows it as
        // soon as it is ready.
        interstitialAd_fb.show();
    }

    @Override
    public void onAdClicked(Ad ad) { }

    public void displayInterstitial() {
        // show is guarded by isLoaded; both callers are onAdLoaded callbacks of the ad that
        // interstitialAd holds at that moment.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
