// Stand-in for the StartApp SDK, an ad service that is not rebuilt here.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	/** Nothing to set up: there is no service. */
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
