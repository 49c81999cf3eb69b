/*
 * Shows one entry passed in by the launching intent as three lines of text, picks an operator logo
 * by substring matches on the first of them, and lets the user call or text the number held in the
 * second. The call and message listeners read the static fields at click time, after onCreate has
 * filled them, and each click first shows a StartApp ad. Two ad requests start on create: a
 * Facebook interstitial that shows itself once loaded, with an AdMob interstitial as fallback, and
 * a Facebook native ad built into the banner container, with an AdMob banner as fallback. Back
 * press is held behind an AdMob interstitial.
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

public class ContactInfo extends Activity  implements InterstitialAdListener {
	TextView t1,t2,t3;
	ImageView iv;
	Button call,message;
	AdView adView;
	Intent intent;
	/**
	 * Static, so every instance of this screen shares them and each onCreate overwrites them; the
	 * listeners read number when clicked, not when they are created.
	 */
	static String name,number,state;
	com.facebook.ads.AdView adViewFB;
	private com.facebook.ads.InterstitialAd interstitialAd_fb;
	// the interstitial ad
	private InterstitialAd interstitialAd;
	/**
	 * Created only on the first successful native load; the null check in onAdLoaded keeps a
	 * second AdChoices icon from being added.
	 */
	private AdChoicesView adChoicesView;


	public static final String bannerIDFB="YOUR_FB_BANNER_PLACEMENT_ID";
	public static final String interstitialIDFB="YOUR_FB_INTERSTITIAL_PLACEMENT_ID";

	public static final String nativeFBad="YOUR_FB_NATIVE_PLACEMENT_ID";

	private NativeAd nativeAd;
	/**
	 * Registers this activity as the listener, so the class's own onAdLoaded, onError and
	 * dismissal callbacks serve this Facebook interstitial; onDestroy relies on interstitialAd_fb
	 * being set here, which onCreate always does.
	 */
	private void loadInterstitialAdFB() {
		interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(), bannerIDFB);
		interstitialAd_fb.setAdListener(this);
		interstitialAd_fb.loadAd();
	}
	RelativeLayout layout;
	private static final String AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";
	/**
	 * One StartApp ad object serves both buttons and receives onResume and onPause so it follows
	 * the activity's lifecycle.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		/** Initialize the StartApp SDK **/
		StartAppSDK.init(this,
				"YOUR_STARTAPP_ID",
				"YOUR_STARTAPP_ID", true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_click);
		loadInterstitialAdFB();
		showNativeAd();
		t1=(TextView)findViewById(R.id.tv1);
		t2=(TextView)findViewById(R.id.tv2);
		t3=(TextView)findViewById(R.id.tv3);
		iv=(ImageView)findViewById(R.id.icon);
		call=(Button)findViewById(R.id.call);
		message=(Button)findViewById(R.id.msg);
		intent=getIntent();
		// The "number" extra goes into name and the "data" extra into number. The logo checks call
		// contains on name, so the "number" extra must be present or onCreate throws a
		// NullPointerException.
		name=intent.getStringExtra("number");
		number=intent.getStringExtra("data");
		state=intent.getStringExtra("state");
		t1.setText(name);
		t2.setText(number);
		t3.setText(state);
		// Pick the operator logo; later matches override earlier ones
		if(name.contains("AIRCEL")){
			iv.setImageResource(R.drawable.aircel);
		}
		if(name.contains("Bharti Airtel")){
			iv.setImageResource(R.drawable.airtel);
		}
		if(name.contains("BSNL - CellOne CDMA")){
			iv.setImageResource(R.drawable.bsnlcdma);
		}
		if(name.contains("BSNL - CellOne GSM")){
			iv.setImageResource(R.drawable.bsnlgsm);
		}
		if(name.contains("Videocon")){
			iv.setImageResource(R.drawable.videoconmobile);
		}
		if(name.contains("MTNL \ufffd DOLPHIN")){
			iv.setImageResource(R.drawable.mtnldolphin);
		}
		if(name.contains("Etisalat India")){
			iv.setImageResource(R.drawable.etisalatindia);
		}
		if(name.contains("IDEA")){
			iv.setImageResource(R.drawable.idea);
		}
		if(name.contains("Loop Mobile")){
			iv.setImageResource(R.drawable.loopmobile);
		}
		if(name.contains("PING CDMA (HFCL Infotel Ltd.)")){
			iv.setImageResource(R.drawable.pingcdma);
		}
		if(name.contains("Reliance Mobile CDMA")){
			iv.setImageResource(R.drawable.reliancemobilecdma);
		}
		if(name.contains("Reliance Mobile GSM")){
			iv.setImageResource(R.drawable.reliancemobilegsm);
		}
		if(name.contains("Spice Communications Limited.")){
			iv.setImageResource(R.drawable.spicecommunications);
		}
		if(name.contains("S Tel")){
			iv.setImageResource(R.drawable.telenor);
		}
		// A name with "BSNL - CellOne CDMA" passes the CDMA check and both broader BSNL checks,
		// all giving bsnlcdma; one with "BSNL - CellOne GSM" is rejected by both exclusions, so
		// the GSM logo set earlier survives.
		if(name.contains("BSNL - CellOne") && !name.contains("BSNL - CellOne GSM")){
			iv.setImageResource(R.drawable.bsnlcdma);
		}
		// Broadest BSNL check: any other name containing BSNL, such as one without the CellOne
		// prefix, also gets bsnlcdma. A name matching none of the checks keeps whatever image the
		// ImageView already had.
		if(name.contains("BSNL") && !name.contains("BSNL - CellOne GSM")){
			iv.setImageResource(R.drawable.bsnlcdma);
		}
		if(name.contains("T24 (BIG BAZAAR)")){
			iv.setImageResource(R.drawable.ttewntyfour);
		}
		if(name.contains("TATA DOCOMO")){
			iv.setImageResource(R.drawable.tatadocomo);
		}
		if(name.contains("Tata Indicom")){
			iv.setImageResource(R.drawable.tataindicom);
		}
		if(name.contains("Uninor")){
			iv.setImageResource(R.drawable.uninor);
		}
		if(name.contains("Virgin Mobile India CDMA")){
			iv.setImageResource(R.drawable.virginmobilecdma);
		}
		if(name.contains("Virgin Mobile India GSM")){
			iv.setImageResource(R.drawable.virginmobilegsm);
		}
		if(name.contains("Vodafone India")){
			iv.setImageResource(R.drawable.vodafone);
		}
		call.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Shows a StartApp ad and then loads a fresh one for the next click; the message
				// listener runs the same pair.
				startAppAd.showAd(); // show the ad
				startAppAd.loadAd();
				try{
				// The dialable part follows the first newline, so "Name\n9876543210" gives
				// "9876543210"; with no newline, indexOf returns -1 and the whole text is taken.
				// A refused ACTION_CALL throws, and the catch tells the user that nothing was dialed.
				String ser = number.substring(number.indexOf("\n") + 1, number.length());
				String uri = "tel:" + ser;
				// ACTION_CALL places the call directly instead of opening the dialer, so it needs
				// the CALL_PHONE permission; the URI is tel: followed by the sliced number.
				Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
				startActivity(callIntent);} catch(Exception e) {
					Toast.makeText(ContactInfo.this, "Could not place the call", Toast.LENGTH_SHORT).show();
				}
				}
			});
		message.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startAppAd.showAd(); // show the ad
				startAppAd.loadAd();
				// This uses the same newline slice as the call button.
				Intent smsIntent = new Intent(Intent.ACTION_VIEW, 
						Uri.fromParts("sms", number.substring(number.indexOf("\n") + 1, number.length()), null));
				startActivity(smsIntent);
			}
		});
	}

	/**
	 * Requests a Facebook native ad; its listener either builds the ad's view inside the
	 * add_banner container when it loads or sends a request to the layout's AdMob banner when it
	 * fails.
	 */
	private void showNativeAd() {
		nativeAd = new NativeAd(this, nativeFBad);
		nativeAd.setAdListener(new AdListener() {

			@Override
			public void onError(Ad ad, AdError adError) {
				// Native ad failed to load, fall back to the AdMob banner
				adView = (AdView)findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Native ad is loaded and ready to be displayed

				// Ignore callbacks for any other ad
				if (nativeAd != ad) {
					return;
				}
				// Inflate Native Ad into Container
				layout = (RelativeLayout)findViewById(R.id.add_banner);
				LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
				// Here the local adView shadows the AdMob field. Inflating with the container as
				// parent but attachToRoot false returns the LinearLayout itself with the
				// container's layout parameters, and addView then attaches it exactly once.
				LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.gendernative, layout, false);
				layout.addView(adView);

				ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
				TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
				MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
				TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
				Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

				// Setting the Text
				nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
				nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
				nativeAdTitle.setText(nativeAd.getAdTitle());

				// Downloading and setting the ad icon.
				NativeAd.Image adIcon = nativeAd.getAdIcon();
				NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

				// Fetch the cover image; the media view displays it.
				nativeAd.getAdCoverImage();
				nativeAdMedia.setNativeAd(nativeAd);

				// Add adChoices icon
				if (adChoicesView == null) {
					adChoicesView = new AdChoicesView(getApplicationContext(), nativeAd);
					// Index 0 puts the AdChoices icon first in the inflated LinearLayout, ahead of
					// the ad's own views.
					adView.addView(adChoicesView, 0);
				}

				// Register the whole ad view to listen for clicks.
				nativeAd.registerViewForInteraction(adView);


			}

			@Override
			public void onAdClicked(Ad ad) {
				// Native ad clicked
			}
		});
		nativeAd.loadAd();
	}	
	@Override 
	public void onResume()
	{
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
		// Starts an AdMob interstitial load. The listener shows the ad when the asynchronous load
		// completes, and the screen closes once the ad is closed or fails to load.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));
		AdRequest adrequest = new AdRequest.Builder().build();
		interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial(); // display the interstitial ad
			}
			@Override
			public void onAdClosed() {
				// Runs the base back behaviour, which finishes the activity, only after the user
				// dismisses the ad.
				ContactInfo.super.onBackPressed();
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				ContactInfo.super.onBackPressed();
			}
		});
		interstitialAd.loadAd(adrequest);
	}
	@Override
	protected void onDestroy() {
		// Both objects are created in onCreate, so neither is null here.
		nativeAd.destroy();
		interstitialAd_fb.destroy();
		super.onDestroy();
	}
	@Override
	public void onAdClicked(Ad arg0) {

	}
	@Override
	public void onAdLoaded(Ad arg0) {
		// Show the ad when it's loaded
		interstitialAd_fb.show();
	}
	@Override
	public void onError(Ad arg0, AdError arg1) {
		// Facebook interstitial failed, fall back to AdMob
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));
		AdRequest adrequest = new AdRequest.Builder().build();
		interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial(); // display the interstitial ad
			}
		});
		interstitialAd.loadAd(adrequest);
	}
	@Override
	public void onInterstitialDismissed(Ad arg0) {

	}
	@Override
	public void onInterstitialDisplayed(Ad arg0) {

	}
	public void displayInterstitial() {
		// isLoaded guards show, so a call before the load completes does nothing; both AdMob
		// listeners reach this only from onAdLoaded.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
}
