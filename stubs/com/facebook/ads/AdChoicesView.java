// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The AdChoices mark of a native ad; empty here. */
public class AdChoicesView extends View {
	public AdChoicesView(Context context, NativeAd nativeAd) {
		super(context);
	}
}
