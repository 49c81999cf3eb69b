// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Answers a load on the main thread after loadAd() returns, as the service would. */
final class Loads {
	private Loads() {
	}

	static void answer(final AdListener listener, final Ad ad) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdLoaded(ad);
			}
		});
	}
}
