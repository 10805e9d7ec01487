// Stand-in for the Google Mobile Ads SDK, an ad service not rebuilt here.
package com.google.android.gms.ads;

/** Told of an ad view's events; the stand-in has none to tell. */
public abstract class AdListener {
}
