// Stand-in for the Google Mobile Ads SDK, an ad service not rebuilt here.
package com.google.android.gms.ads;

/** A request for an ad. */
public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            // Builds an empty request, unlike the SDK, whose request carries the settings made on
            // its builder.
            return new AdRequest();
        }
    }
}
