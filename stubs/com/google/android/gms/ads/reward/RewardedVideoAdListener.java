/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registry):
 * only the members this app calls. It loads no ad: every load reports a failed load to the listener. */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewarded(RewardItem reward);
    void onRewardedVideoAdLeftApplication();
    void onRewardedVideoAdClosed();
    void onRewardedVideoAdFailedToLoad(int errorCode);
    void onRewardedVideoAdLoaded();
    void onRewardedVideoAdOpened();
    void onRewardedVideoStarted();
    void onRewardedVideoCompleted();
}
