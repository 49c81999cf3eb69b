// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here.
package com.facebook.ads;

import android.content.Context;

/** An interstitial that loads at once; show() displays nothing. */
public class InterstitialAd implements Ad {
	private final Loads loads = new Loads();

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		loads.listener = listener;
	}

	public void loadAd() {
		loads.answer(this);
	}

	/** Drops the listener, so that a load still pending answers nobody. */
	public void destroy() {
		loads.listener = null;
	}

	public void show() {
	}
}
