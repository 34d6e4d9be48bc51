/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registry):
 * only the members this app calls. It loads no ad: every load reports a failed load to the listener. */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NoAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        failLoad();
    }

    public void loadAd(String adUnitId, PublisherAdRequest request) {
        failLoad();
    }

    private void failLoad() {
        final RewardedVideoAdListener target = listener;
        if (target == null) return;
        NoAds.post(new Runnable() {
            @Override
            public void run() {
                target.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {}

    public void pause(Context context) {}

    public void resume(Context context) {}

    public void destroy(Context context) {}
}
