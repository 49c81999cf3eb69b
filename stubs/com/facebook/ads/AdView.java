// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/** A banner that loads at once and shows nothing. */
public class AdView extends RelativeLayout implements Ad {
	private final Loads loads = new Loads();

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void setAdListener(AdListener listener) {
		loads.listener = listener;
	}

	public void loadAd() {
		loads.answer(this);
	}

	/** Drops the listener, so that a load still pending answers nobody. */
	public void destroy() {
		loads.listener = null;
	}
}
