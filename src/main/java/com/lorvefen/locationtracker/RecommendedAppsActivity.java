/*
 * Lists a fixed set of recommended apps and opens each one's store listing when a row is tapped,
 * with interstitial ads around the screen's lifetime. onCreate initializes StartApp and starts a
 * Facebook interstitial, which is shown as soon as it loads; if it fails, an AdMob interstitial is
 * requested instead. The exit button shows a StartApp ad and finishes. Back requests an AdMob
 * interstitial and closes the screen only after that ad closes or fails to load. List rows come
 * from two arrays indexed by position, and onItemClick maps the same positions to store URIs.
 */
package com.lorvefen.locationtracker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class RecommendedAppsActivity extends Activity implements OnItemClickListener, InterstitialAdListener
{
	private static final String AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";
	public static final String bannerIDFB = "YOUR_FB_BANNER_PLACEMENT_ID";
	public static final String nativeFBad = "YOUR_FB_NATIVE_PLACEMENT_ID";
	/**
	 * Placement passed to the Facebook interstitial built in loadInterstitialAdFB.
	 */
	public static final String interstitialIDFB = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
	AdView adViewFB;
	/**
	 * One list row per entry, in this order, so each index here is the position that onItemClick
	 * switches on.
	 */
	static final String[] APPS = {"caller name - location", "caller location tracker",
			"trocaller", "Trace caller", "yellow caller", "antivirus - applock",
			"caller name", "caller location name", "Cartoon photo effects and filtets",
			"tru caller", "antivirus"};
	/**
	 * Matched to APPS by index: getView reads APPICONS[position] for every position below
	 * APPS.length, so this array needs at least as many entries (both hold 11) or row creation
	 * throws ArrayIndexOutOfBoundsException.
	 */
	static final int[] APPICONS = {R.drawable.lancher_icon_new, R.drawable.marshappicon, R.drawable.lancher, R.drawable.lancher1
			, R.drawable.lancher2, R.drawable.appicon, R.drawable.lancher_xray, R.drawable.appiconnewcaller,
			R.drawable.iconlove, R.drawable.lancher_icon, R.drawable.sticker1};
	
	/**
	 * Replaced by a new instance on every Back press and every Facebook error, and
	 * displayInterstitial reads whichever instance was assigned last.
	 */
	private InterstitialAd interstitialAd;
	private com.facebook.ads.InterstitialAd interstitialAd_fb;
	private StartAppAd startAppAd=new StartAppAd(this);
	/**
	 * Registers this activity as listener, so the result arrives in onAdLoaded(Ad) or onError;
	 * onDestroy relies on this field having been set from onCreate.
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
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this,"YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", true);
		
		setContentView(R.layout.activity_recommended_apps);
		loadInterstitialAdFB();
		ListView list = (ListView)findViewById(R.id.listView1);
		CustomAdapter ca = new CustomAdapter();
		list.setAdapter(ca);
		// Taps go to this activity's onItemClick.
		list.setOnItemClickListener(this);
		
		Button exitButton = (Button) findViewById(R.id.exitButton);
		exitButton.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {
				// showAd displays the StartApp ad that is already loaded, loadAd requests the next
				// one, and finish closes the screen without waiting for either.
				startAppAd.showAd();
				startAppAd.loadAd();
				finish();
			}
			
		});
	}

	// Opens the Play Store page of the selected app
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The position equals the row's index in APPS; for example, tapping the fifth row
		// (position 4, "yellow caller") opens its listing. Positions 0 and 7 open the same
		// package, as do 2 and 9, and 5 and 10, and any position outside 0–10 does nothing.
		switch(position){
		case 0:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=callername.truecaller.location")));
			break;
		case 1:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=truecaller.numberlocator.callerlocationtracker")));
			break;
		case 2:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=truecaller.callername.callerlocation")));
			break;
		case 3: startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.truecaller.locationtracker")));
				break;
		case 4: startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=yellowcaller.truecaller.locationtracker")));
				break;
		case 5: startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=antivirus.applock.cleanmaster")));
				break;
		case 6: startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=callernameannouncer.truecaller.callerid")));
				break;
		case 7: startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=callername.truecaller.location")));
				break;
		case 8: startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.prisma.photo_effects")));
			break;
		case 9: startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=truecaller.callername.callerlocation")));
			break;
		case 10: startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=antivirus.applock.cleanmaster")));
			break;
		}
		
	}
	
	
	
	class CustomAdapter extends BaseAdapter {
		@Override
		public int getCount()
		{
			// The row count comes only from APPS, so adding an app needs a matching icon and a new
			// case in onItemClick.
			return APPS.length;
		}
	
		@Override
		public Object getItem(int arg0)
		{
			// onItemClick reads only the position, so it never uses the item or the id.
			return null;
		}
	
		@Override
		public long getItemId(int position)
		{
			return 0;
		}
	
		@Override
		public View getView(int position, View v, ViewGroup parent)
		{
			// Inflates a fresh row on every call without reusing the recycled view v; the null
			// parent means no layout params are taken from the ListView.
			View view = getLayoutInflater().inflate(R.layout.custom, null);
			TextView t2 = (TextView)view.findViewById(R.id.textView2);
			ImageView imageView = (ImageView)view.findViewById(R.id.imageView_rec);
			t2.setText(APPS[position]);
			imageView.setImageResource(APPICONS[position]);
			return view;
		}
	
	}

	@Override
    public void onResume() {
	// StartApp is told about resume and pause before the framework handles them.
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
	  // The load is asynchronous. The ad appears if onAdLoaded fires, and the screen closes once
	  // the ad is closed or fails to load.
	  interstitialAd= new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));
		AdRequest adrequest= new AdRequest.Builder().build();
		 // super.onBackPressed is reached only through these callbacks, so the screen stays open
		 // until the load ends, and another Back press in the meantime starts a second request
		 // that replaces interstitialAd.
		 interstitialAd.setAdListener(new AdListener(){
			 @Override
			public void onAdLoaded() {
				 displayInterstitial();
			}
			 @Override
			public void onAdClosed() {
				 // Qualified super runs Activity's default Back handling, not this override, which
				 // would request yet another ad.
				 RecommendedAppsActivity.super.onBackPressed();
			}
			 @Override
			public void onAdFailedToLoad(int errorCode) {
				 RecommendedAppsActivity.super.onBackPressed();
			}
		 });
		 interstitialAd.loadAd(adrequest);
		 
	}
 @Override
protected void onDestroy() {
	// Releases the Facebook interstitial that onCreate always creates.
	interstitialAd_fb.destroy();
	super.onDestroy();
}
	
	@Override
	public void onAdClicked(Ad arg0) {

	}

	@Override
	public void onAdLoaded(Ad ad) {
			// Shows the Facebook ad as soon as it finishes loading, whatever the user is doing.
			interstitialAd_fb.show();
		
	}

	// Falls back to an AdMob interstitial when the Facebook one fails
	@Override
	public void onError(Ad arg0, AdError arg1) {

	// This listener handles only onAdLoaded, so if the AdMob request also fails, no ad is shown
	// and nothing else happens.
	interstitialAd= new InterstitialAd(this);
	interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));
	AdRequest adrequest= new AdRequest.Builder().build();
	 interstitialAd.setAdListener(new AdListener(){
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
	
	// The isLoaded check keeps show from running on an ad that is not ready.
	if(interstitialAd.isLoaded())
	{
		interstitialAd.show();
	}
}
	
}
