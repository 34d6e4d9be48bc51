/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registry):
 * only the members this app calls. It loads no ad: every load reports a failed load to the listener. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdLeftApplication() {}
    public void onAdOpened() {}
    public void onAdLoaded() {}
    public void onAdClicked() {}
    public void onAdImpression() {}
}
