/*
 * Maps callbacks from the Google Mobile Ads listener, the Facebook interstitial listener and the
 * rewarded-video listener onto a few hooks: onAdLoaded(), onAdClosed(), onAdShown() and
 * onRewarded(). Every network callback except onRewarded is final, so subclasses change behaviour
 * only through those hooks, which do nothing by default. Loads go to onAdLoaded. Opens, displays
 * and impressions go to onAdShown. Dismissals, closes and every failure go to onAdClosed.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.CharArrayWriter;

/**
 * A class to wrap the logic of google-play ads and facebook ads.
 * This class will add callback into {@link AdLifecycleListener}
 */
public abstract class AdEventListener extends AdListener implements InterstitialAdListener, RewardedVideoAdListener, AdLifecycleListener {
    private static final String TAG = "AdListenerWrapper";
    protected StringBuffer buffer;
    public StringBuffer extraBuffer;
    public CharArrayWriter writer;
    public Exception exception;

    /**
     * No-op hook; the anonymous subclasses in AdMobManager override it to show or retry an ad once
     * loading finishes.
     */
    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdClosed() {}

    // ---------------------ad facebook event---------------------------------------------------------

    @Override
    public final void onAdLoaded(Ad ad) {
        onAdLoaded();
    }

    /**
     * The error message and code are fetched but discarded, so subclasses see the failure only as
     * onAdClosed().
     */
    @Override
    public final void onError(Ad ad, AdError adError) {
        adError.getErrorMessage();
        adError.getErrorCode();
        onAdClosed();
    }

    @Override
    public final void onAdClicked(Ad ad) {}

    @Override
    public final void onLoggingImpression(Ad ad) {}

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        onAdShown();
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        onAdClosed();
    }

    @Override
    public void onRewarded(RewardItem reward) {

    }

    @Override
    public final void onAdOpened() {
        onAdShown();
    }

    @Override
    public final void onRewardedVideoAdClosed() {
        onAdClosed();

    }

    @Override
    public final void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public final void onRewardedVideoClosed() {
        onAdClosed();
    }

    @Override
    public final void onRewardedVideoAdOpened() {
        onAdShown();
    }

    @Override
    public final void onRewardedVideoStarted() {

    }

    @Override
    public final void onRewardedVideoCompleted() {
        // Completion is reported with a null reward item, so any onRewarded override must accept
        // null.
        onRewarded((RewardItem) null);
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
        onAdLoaded();
    }

 @Override
 public final void onAdImpression()
 {
  onAdShown();
 }

  @Override
  public final void onAdClicked()
  {
   // This and onAdLeftApplication() defer to the superclass instead of one of the three hooks.
   super.onAdClicked();
  }

  @Override
  public final void onAdLeftApplication()
  {
   super.onAdLeftApplication();
  }

 /**
  * The error code is dropped, so a load failure looks to subclasses exactly like a close.
  */
 @Override
 public final void onAdFailedToLoad(int error) {
  onAdClosed();
 }
 @Override
 public final void onRewardedVideoAdFailedToLoad(int error) {
  onAdClosed();
 }
 @Override
 public void onAdShown() {
 }
 private Void resolveVoid() {
  return null;
 }
 protected StackOverflowError createStackError() {
  return null;
 }
}
