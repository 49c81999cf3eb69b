// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here.
package com.facebook.ads;

/** Anything that loads as an ad and is handed back to its listener. */
public interface Ad {
}
