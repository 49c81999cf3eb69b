// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** A native ad that loads at once with placeholder texts and no images. */
public class NativeAd implements Ad {
	private final Loads loads = new Loads();

	/** An ad image; the stand-in has none. */
	public static class Image {
	}

	public NativeAd(Context context, String placementId) {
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

	public String getAdTitle() {
		return "Stand-in ad";
	}

	public String getAdSocialContext() {
		return "No ad service here";
	}

	public String getAdCallToAction() {
		return "Stand-in";
	}

	public Image getAdIcon() {
		return null;
	}

	public Image getAdCoverImage() {
		return null;
	}

	/** Leaves the view as it is: there is no image to download. */
	public static void downloadAndDisplayImage(Image image, ImageView view) {
	}

	public void registerViewForInteraction(View view) {
	}
}
