/*
 * The app's home menu: each of eight image views opens another screen and then shows a StartApp
 * ad, and two more controls share a plain-text message with the app's Play Store link through a
 * chooser. On create a Facebook banner is requested and added to the add_banner container once it
 * loads, with the layout's AdMob banner as fallback, and a Facebook interstitial is requested and
 * shown as soon as it loads, with an AdMob interstitial as fallback. Back press opens the
 * WelcomePgFlash screen as this one closes.
 */
package com.lorvefen.locationtracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

public class MainActivity extends Activity implements InterstitialAdListener {
	private static final String AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";
	private boolean backPressedToExitOnce = false;
	private Toast toast = null;
	ImageView iv1,iv2,iv3,iv4,iv5,iv6,iv7,iv8,iv16,iv17;
	TextView share,rate;
	AdView adView;
	com.facebook.ads.AdView adViewFB;
	public static final String bannerIDFB="YOUR_FB_BANNER_PLACEMENT_ID";
	public static final String interstitialIDFB="YOUR_FB_INTERSTITIAL_PLACEMENT_ID";

	public static final String nativeFBad="YOUR_FB_NATIVE_PLACEMENT_ID";

	RelativeLayout layout;
	private InterstitialAd interstitialAd;
	private com.facebook.ads.InterstitialAd interstitialAd_fb;
	/**
	 * Shared by all eight navigation listeners; onResume and onPause forward the lifecycle to it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * This activity is the listener, so onAdLoaded shows the interstitial right away and onError
	 * switches to AdMob; onDestroy relies on interstitialAd_fb being set here.
	 */
	private void loadInterstitialAdFB() {
		interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(), nativeFBad);
		interstitialAd_fb.setAdListener(this);
		interstitialAd_fb.loadAd();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Both Facebook requests start before the views are found; their callbacks arrive later
		// and touch only the ad fields and the banner container.
		loadInterstitialAdFB();
		iv1=(ImageView)findViewById(R.id.imageView);
		iv2=(ImageView)findViewById(R.id.imageView2);
		iv3=(ImageView)findViewById(R.id.imageView3);
		iv4=(ImageView)findViewById(R.id.imageView4);
		iv5=(ImageView)findViewById(R.id.imageView5);
		iv6=(ImageView)findViewById(R.id.imageView6);
		iv7=(ImageView)findViewById(R.id.imageView7);
		iv8=(ImageView)findViewById(R.id.imageView8);
		iv17=(ImageView)findViewById(R.id.imageView17);
		share=(TextView)findViewById(R.id.textView2);
		// Created in code rather than found in the layout, and added to the container only in
		// onAdLoaded, so an unfilled request leaves nothing in the container; BANNER_HEIGHT_50
		// asks for a 50dp-tall banner.
		adViewFB = new com.facebook.ads.AdView(this, bannerIDFB, AdSize.BANNER_HEIGHT_50);
		adViewFB.setAdListener(new AdListener() {

			@Override
			public void onError(Ad ad, AdError adError) {
				// Ad error callback, fall back to the AdMob banner
				adView = (AdView)findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Ad loaded callback
				layout = (RelativeLayout)findViewById(R.id.add_banner);
				layout.addView(adViewFB);
			}

			@Override
			public void onAdClicked(Ad ad) {
				// Ad clicked callback
			}
		});

		// Initiate a request to load an ad.
		adViewFB.loadAd();
		// Each navigation listener starts its screen first and then shows a StartApp ad and loads
		// the next one.
		iv1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent caller= new Intent(getApplicationContext(),CallerLocator.class);
				startActivity(caller);
				startAppAd.showAd(); // show the ad
				startAppAd.loadAd();
			}
		});
		iv2.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent report= new Intent(getApplicationContext(),ReportProblem.class);
				startActivity(report);
				startAppAd.showAd(); // show the ad
				startAppAd.loadAd();
			}
		});
		iv3.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent calllogs= new Intent(getApplicationContext(),CalllogActivity.class);
				startActivity(calllogs);
				startAppAd.showAd(); // show the ad
				startAppAd.loadAd();
			}
		});
		iv4.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent contacts= new Intent(getApplicationContext(),ContactsActivity.class);
				startActivity(contacts);
				startAppAd.showAd(); // show the ad
				startAppAd.loadAd();
			}
		});
		iv5.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent caller= new Intent(getApplicationContext(),CallerInfoActivity.class);
				startActivity(caller);
				startAppAd.showAd(); // show the ad
				startAppAd.loadAd();
			}
		});
		iv6.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent rec= new Intent(getApplicationContext(),RecommendedAppsActivity.class);
				startActivity(rec);
				startAppAd.showAd(); // show the ad
				startAppAd.loadAd();
			}
		});
		iv7.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent std= new Intent(getApplicationContext(),StdCodes.class);
				startActivity(std);
				startAppAd.showAd(); // show the ad
				startAppAd.loadAd();
			}
		});
		iv8.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent isd= new Intent(getApplicationContext(),IsdCodes.class);
				startActivity(isd);
				startAppAd.showAd(); // show the ad
				startAppAd.loadAd();
			}
		});

		iv17.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The flag, subject and text set here are dropped when sharingIntent is reassigned
				// below; only the ShareCompat intent reaches the chooser.
				Intent sharingIntent= new Intent(Intent.ACTION_SEND);
				sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, "http://www.tutorial-site.example");
				// The intent is replaced by a plain-text share of the Play Store link
				String playStoreLink= "https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();
				String yourShareText="True Number Locator - Know who\u00eds calling you even if you don\u00edt have their number in your address book. Download: "+playStoreLink;
				// ShareCompat builds an ACTION_SEND intent of type text/plain carrying
				// yourShareText, and createChooser lets the user pick the target app each time.
				sharingIntent = ShareCompat.IntentBuilder.from(MainActivity.this)
						.setType("text/plain")
						.setText(yourShareText)
						.getIntent();
				startActivity(Intent.createChooser(sharingIntent,"Share Application")); 
			}
		});
		// Same share flow as the icon handler above; the two share texts differ only by a space
		// before the first escape.
		share.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent sharingIntent= new Intent(Intent.ACTION_SEND);
				sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, "http://www.tutorial-site.example");
				// The intent is replaced by a plain-text share of the Play Store link
				String playStoreLink= "https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();
				String yourShareText="True Number Locator - Know who \u00eds calling you even if you don\u00edt have their number in your address book. Download: "+playStoreLink;
				sharingIntent = ShareCompat.IntentBuilder.from(MainActivity.this)
						.setType("text/plain")
						.setText(yourShareText)
						.getIntent();
				startActivity(Intent.createChooser(sharingIntent,"Share Application"));
			}
		});
	}
	@Override 
	public void onResume()
	{
		super.onResume();
		startAppAd.onResume();
	}
	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}
	@Override
	protected void onDestroy() {
		// Releases both Facebook objects; both are created in onCreate, so neither is null here.
		interstitialAd_fb.destroy();
		adViewFB.destroy();
		super.onDestroy();
	}


	@Override
	public void onAdClicked(Ad arg0) {

	}
	@Override
	public void onAdLoaded(Ad arg0) {
		// Shows the Facebook interstitial over the menu as soon as it loads, with no user action.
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
		// show runs only once the AdMob ad has loaded; this method is called only from that ad's
		// onAdLoaded.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
	@Override
	public void onBackPressed() {
		// Opens WelcomePgFlash and then lets the base class finish this activity, so back lands on
		// that screen.
		Intent i1= new Intent(getApplicationContext(),WelcomePgFlash.class);
		startActivity(i1);   
		super.onBackPressed();
	}
}
