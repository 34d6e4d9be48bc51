package app.ads;

/**
 * The three callbacks below are in addition to those inherited from both extended types.
 */
public interface AdLifecycleListener extends com.facebook.ads.AdListener, com.facebook.ads.RewardedVideoAdListener {

    /**
     * Called when the ad has loaded.
     */
    void onAdLoaded();

    /**
     * Called when the ad has been shown.
     */
    void onAdShown();

    /**
     * Called when the ad is closed.
     */
    void onAdClosed();
}
