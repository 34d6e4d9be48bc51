/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registry):
 * only the members this app calls. It loads no ad: every load reports a failed load to the listener. */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        NoAds.failLoad(adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {}
}
