// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: it keeps what it
// is given and fetches no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner ad view. */
public class AdView extends View {
    private AdListener mAdListener;
    private AdSize mAdSize;
    private String mAdUnitId;
    private AdRequest mAdRequest;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public AdListener getAdListener() {
        return mAdListener;
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public AdSize getAdSize() {
        return mAdSize;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    /**
     * Only stores the request: unlike the SDK, nothing is fetched and the listener is never
     * called.
     */
    public void loadAd(AdRequest adRequest) {
        mAdRequest = adRequest;
    }

    /** True once loadAd was called: the stand-in's request never ends. */
    public boolean isLoading() {
        return mAdRequest != null;
    }
}
