// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** An ad's listener, answered on the main thread after loadAd() returns, as the service would. */
final class Loads {
	AdListener listener;

	void answer(final Ad ad) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdLoaded(ad);
				}
			}
		});
	}
}
