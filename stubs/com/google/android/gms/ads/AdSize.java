// Stand-in for the Google Mobile Ads SDK, an ad service not rebuilt here.
package com.google.android.gms.ads;

/** The size of a banner. */
public final class AdSize {
    /**
     * An empty marker with no width or height, unlike the SDK's SMART_BANNER.
     */
    public static final AdSize SMART_BANNER = new AdSize();
}
