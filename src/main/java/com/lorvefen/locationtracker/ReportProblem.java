/*
 * Shows a problem-report screen whose button opens an email chooser with a prefilled subject, with
 * ads placed around it. onCreate initializes StartApp, starts a Facebook interstitial that is
 * shown once it loads (an AdMob interstitial is requested if it fails), and loads a Facebook
 * native ad. The native ad is inflated into the add_banner container, and if it fails, an AdMob
 * banner is loaded into the adView view instead. Back requests an AdMob interstitial and closes
 * the screen only once that ad closes or fails to load. onDestroy releases both Facebook ads, so
 * it relies on onCreate having created them.
 */
package com.lorvefen.locationtracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class ReportProblem extends Activity implements
		InterstitialAdListener {
	public static final String bannerIDFB = "YOUR_FB_BANNER_PLACEMENT_ID";
	public static final String nativeFBad = "YOUR_FB_NATIVE_PLACEMENT_ID";
	public static final String interstitialIDFB = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
	com.facebook.ads.AdView adViewFB;
	Button mail;
   private com.facebook.ads.InterstitialAd interstitialAd_fb;
	/**
	 * Checked for null in onAdLoaded, so it is created at most once per activity.
	 */
	private AdChoicesView adChoicesView;
	private NativeAd nativeAd;
	RelativeLayout layout;
	AdView adView;
	 private InterstitialAd interstitialAd;
	 private StartAppAd startAppAd=new StartAppAd(this);
	 private static final String AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";

	/**
	 * This activity is the listener, so the load result arrives in onAdLoaded(Ad) or onError.
	 */
	private void loadInterstitialAdFB() {
		interstitialAd_fb = new com.facebook.ads.InterstitialAd(
				getApplicationContext(), interstitialIDFB);
				interstitialAd_fb.setAdListener(this);
				interstitialAd_fb.loadAd();
	}
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
		// StartApp is initialized here, before the mail button can show a StartApp ad.
		StartAppSDK.init(this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_report);
		// Both ads start after setContentView because the native ad callbacks look up add_banner
		// and adView in this layout.
		loadInterstitialAdFB();
		showNativeAd();
        mail = (Button) findViewById(R.id.mail);
        mail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The StartApp ad is shown and the next one requested before the chooser opens.
				startAppAd.showAd();
				startAppAd.loadAd();
				// Any exception while building or launching the chooser is caught and ignored, so
				// the screen just stays as it is.
				try {
					
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					// EXTRA_EMAIL takes an array of addresses; the subject is prefilled and the
					// body is empty, and the text/plain type limits the chooser to apps that
					// accept plain-text sends.
					sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "reports@mail.example" });
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Caller Number Locator Problem");
					sendIntent.putExtra(Intent.EXTRA_TEXT, "");
					sendIntent.setType("text/plain");
					startActivity(Intent.createChooser(sendIntent, "Send Via"));
				} catch (Exception e) {
				}
			}
		});
       
}
	private void showNativeAd() {
		nativeAd = new NativeAd(this, nativeFBad);
		nativeAd.setAdListener(new AdListener() {
		 
		    // Falls back to an AdMob banner when the native ad fails
		    @Override
		    public void onError(Ad ad, AdError error) {
		    	 // The AdMob banner fallback only loads into a view that already exists in
		    	 // fragment_report.
		    	 adView= (AdView)findViewById(R.id.adView);
	                AdRequest adRequest= new AdRequest.Builder().build();
	                adView.loadAd(adRequest);
		    }
		 
		    @Override
		    public void onAdLoaded(Ad ad) {
		    	 // Renders only if the callback belongs to the current nativeAd instance.
		    	 if (ad == nativeAd) {
		 	        // Inflate Native Ad into Container
		 	       layout= (RelativeLayout)findViewById(R.id.add_banner);
		 	        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
		 	        // Inflating with attachToRoot false and then calling addView gives the row
		 	        // layout params from the RelativeLayout while adding it to the container
		 	        // exactly once.
		 	        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.gendernative, layout, false);
		 	        layout.addView(adView);
				    ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
				    TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
				   MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
				    TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
				    Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
				    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
				    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
				    nativeAdTitle.setText(nativeAd.getAdTitle());
				    NativeAd.Image icon = nativeAd.getAdIcon();
				    NativeAd.downloadAndDisplayImage(icon, nativeAdIcon);
				    nativeAd.getAdCoverImage();
				    nativeAdMedia.setNativeAd(nativeAd);
				    if(adChoicesView==null)
					{
						adChoicesView= new AdChoicesView(getApplicationContext(), nativeAd);
						// Index 0 places the AdChoices view first inside the inflated
						// LinearLayout.
						adView.addView(adChoicesView, 0);
					}
				    // Makes the inflated views respond to clicks on behalf of the ad.
				    nativeAd.registerViewForInteraction(adView);
		    	 }
		    }
		 
		    @Override
		    public void onAdClicked(Ad ad) {
		    	
		    }
		});
		// The load is asynchronous; the listener above runs later, on success or error.
		nativeAd.loadAd();
	}
	@Override
    public void onResume() {
this.startAppAd.onResume();
super.onResume();
}
    @Override    
public void onPause() {
this.startAppAd.onPause();   
super.onPause();
}
	 @Override
	public void onBackPressed() {
		 // The load is asynchronous; the screen closes once the ad is closed or fails to load.
		 interstitialAd= new InterstitialAd(this);
	 	interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));
	 	AdRequest adrequest= new AdRequest.Builder().build();
	 	 // The fully qualified name is needed because com.facebook.ads.AdListener is the imported
	 	 // AdListener in this file.
	 	 interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener(){
	 		 @Override
	 		public void onAdLoaded() {
	 			 displayInterstitial();
	 		}
	 		 @Override
	 		public void onAdClosed() {
	 			 // Qualified super runs Activity's default Back handling instead of this override,
	 			 // which would start another request.
	 			 ReportProblem.super.onBackPressed();
	 		}
	 		 @Override
	 		public void onAdFailedToLoad(int errorCode) {
	 			 ReportProblem.super.onBackPressed();
	 		}
	 	 });
	 	 interstitialAd.loadAd(adrequest);
	 	 
	 	 
	 }
	@Override
	protected void onDestroy() {
		// Both Facebook ads are always created in onCreate, so both are released here.
		nativeAd.destroy();
		interstitialAd_fb.destroy();
		super.onDestroy();
	}
	 

		@Override
		public void onAdClicked(Ad arg0) {

		}

		@Override
		public void onAdLoaded(Ad ad) {
			// Shows the Facebook interstitial immediately once it has loaded.
			interstitialAd_fb.show();
		}

		// Falls back to an AdMob interstitial when the Facebook one fails
		@Override
		public void onError(Ad arg0, AdError arg1) {
			// This fallback handles only onAdLoaded, so if AdMob also fails, nothing more happens.
			interstitialAd= new InterstitialAd(this);
		 	interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));
		 	AdRequest adrequest= new AdRequest.Builder().build();
		 	 interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener(){
		 		 @Override
		 		public void onAdLoaded() {
		 			displayInterstitial();	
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
	public void displayInterstitial(){
		
		// show runs only when the AdMob ad is ready.
		if(interstitialAd.isLoaded())
		{
			interstitialAd.show();
		}
	}


}
