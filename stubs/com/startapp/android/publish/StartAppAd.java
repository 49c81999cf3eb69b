// Stand-in for the StartApp SDK, an ad service that is not rebuilt here.
package com.startapp.android.publish;

import android.content.Context;

/** An ad that loads, shows and follows the screen's lifecycle without displaying anything. */
public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public void loadAd() {
	}

	public void showAd() {
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
