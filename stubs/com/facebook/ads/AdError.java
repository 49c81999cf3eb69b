// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here.
package com.facebook.ads;

/** Why a load failed. The stand-in's loads never fail. */
public class AdError {
}
