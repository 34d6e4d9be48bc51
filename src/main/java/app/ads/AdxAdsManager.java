/*
 * Ad manager backed by Google Mobile Ads that serves banners, an interstitial and a rewarded video
 * for the activity it inherits. initialize creates the interstitial and starts loading it, and
 * showAd calls initialize lazily while the field is still null. loadAd fetches the rewarded ad and
 * showAdWhenReady reuses it. When nothing is loaded yet, showAdWhenReady swaps in a listener that
 * calls it again once loading finishes. Banners are PublisherAdView instances built by the create
 * methods, and every PublisherAdRequest passes through applyTargeting before build().
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.soltavik.common.util.ConnectivityChecker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.FileDescriptor;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.nio.ShortBuffer;

public class AdxAdsManager extends BaseAdsManager {
    private static final String TAG = "AdxAdsManager";
    public StringBuilder textBuilder;
    protected FileDescriptor fileDescriptor;
    protected PrintStream printStream;
    private RewardedVideoAd rewardedAd;
    private InterstitialAd interstitialAd;
    private ShortBuffer shortBuffer;

    /**
     * Shows only when interstitialAd.isLoaded() is true and canShowBanner() allows it. AdUtils
     * records the show before show() is called, and only when both checks pass.
     */
    private boolean showInterstitial(InterstitialAd interstitialAd) {
        if (interstitialAd.isLoaded()) {
            if (canShowBanner()) {
                AdUtils.markShown();
                interstitialAd.show();
                return true;
            }
        }
        return false;
    }

    private void applyTargeting(PublisherAdRequest.Builder builder) {
    }

    /**
     * The interstitial uses a plain AdRequest rather than a PublisherAdRequest. The builder is
     * handed to AdRequestBuilder before build(), so anything that helper sets on it is part of the
     * returned request.
     */
    private AdRequest buildAdRequest() {
        AdRequestBuilder builder = new AdRequestBuilder();
        AdRequest.Builder request = new AdRequest.Builder();
        builder.setAdRequest(request);
        return request.build();
    }

    private String getPlacementId() {
        return null;
    }

    protected ObjectInputStream getStateStream() {
        return null;
    }

    public IllegalMonitorStateException createMonitorError() {
        return null;
    }

    protected Runnable getPendingTask() {
        return null;
    }

    @Override
    public boolean canHandle(Object view) {
        // displayBanner and bindBanner cast to PublisherAdView without checking, so any other view
        // passed to them throws ClassCastException.
        return view instanceof PublisherAdView;
    }

    @Override
    public boolean initialize() {
        // When offline nothing is created and interstitialAd keeps its old value. Reached from
        // showAd that value is null, so the next showAd call tries initialize again.
        if (ConnectivityChecker.isOffline(activity)) return false;
        interstitialAd = new InterstitialAd(activity.getApplicationContext());
        interstitialAd.setAdUnitId(AdUnitIds.getFullscreenUnitId());
        // The cast succeeds only if AdEventListener is a Google AdListener at run time; otherwise
        // ClassCastException is thrown before the load starts.
        interstitialAd.setAdListener((AdListener) new AdEventListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        interstitialAd.loadAd(buildAdRequest());
        // True means the load was requested, not that an ad has arrived; isLoaded reports that.
        return true;
    }

    @Override
    public boolean attach(ViewGroup container) {
        return super.attach(container);
    }

    @Override
    protected void displayBanner(View banner) {
        refreshBanner(((PublisherAdView) banner));
    }

    @Override
    public boolean detach(ViewGroup container) {
        return super.detach(container);
    }

    @Override
    public void onPause() {
        // rewardedAd stays null until loadAd runs, so before that nothing is forwarded; the
        // interstitial is never paused, resumed or destroyed by these lifecycle methods.
        if (rewardedAd != null) {
            rewardedAd.pause(this.activity);
        }
        super.onPause();
    }

    protected void refreshBanner(PublisherAdView banner) {
        banner.destroy();
    }

    @Override
    public void onResume() {
        if (rewardedAd != null) {
            rewardedAd.resume(activity);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (rewardedAd != null) {
            rewardedAd.destroy(activity);
        }
        super.onDestroy();
    }

    @Override
    public InterruptedException createInterruptedError() {
        return super.createInterruptedError();
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void loadAd(final AdEventListener listener) {
        super.loadAd(listener);
        // Each call replaces the field with the instance MobileAds returns for the activity and
        // points it at the new listener, so only the latest caller receives rewarded events.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardedAd.setRewardedVideoAdListener(listener);
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        applyTargeting(builder);
        rewardedAd.loadAd(AdUnitIds.getRewardUnitId(), builder.build());
    }

    @Override
    public void prepareGroup(ViewGroup container) {
        super.prepareGroup(container);
    }

    /**
     * Load and show rewarded ad
     *
     * @param listener - listener
     */
    @Override
    public void showAdWhenReady(AdEventListener listener) {
        // There are three paths. If the ad is loaded it shows at once with the caller's listener.
        // If it is not loaded, it reloads with a listener that retries. If rewardedAd is null,
        // loadAd runs first and its onAdLoaded retries, and that second pass finds rewardedAd set.
        super.showAdWhenReady(listener);
        if (rewardedAd != null) {
            if (rewardedAd.isLoaded()) {
                rewardedAd.setRewardedVideoAdListener(listener);
                rewardedAd.show();
            } else {
                // When isLoaded() is false, this listener calls the method again on load. The second pass
                // then takes the branch above.
                rewardedAd.setRewardedVideoAdListener(new AdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        showAdWhenReady(listener);
                    }
                });
                PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
                applyTargeting(builder);
                rewardedAd.loadAd(AdUnitIds.getRewardUnitId(), builder.build());
            }
        } else {
            // Unlike the wrapper above, this one skips super.onAdLoaded. The caller's listener
            // receives events only once the retry installs it.
            loadAd(new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    showAdWhenReady(listener);
                }
            });
        }
    }

    @Override
    public void bindBanner(View banner) {
        requestBanner(((PublisherAdView) banner));
    }

    public PublisherAdView createBanner() {
        PublisherAdView banner = new PublisherAdView(activity);
        banner.setAdSizes(com.google.android.gms.ads.AdSize.BANNER);
        // The standard size uses the banner unit. The large and rectangle variants below share the
        // big-banner unit and differ only in ad size.
        banner.setAdUnitId(AdUnitIds.getBannerUnitId());
        return banner;
    }

    public PublisherAdView createLargeBanner() {
        PublisherAdView publisherAdView = new PublisherAdView(activity);
        publisherAdView.setAdSizes(com.google.android.gms.ads.AdSize.LARGE_BANNER);
        publisherAdView.setAdUnitId(AdUnitIds.getBigBannerUnitId());
        return publisherAdView;
    }

    public PublisherAdView createRectangleBanner() {
        PublisherAdView publisherAdView = new PublisherAdView(activity);
        publisherAdView.setAdSizes(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
        publisherAdView.setAdUnitId(AdUnitIds.getBigBannerUnitId());
        return publisherAdView;
    }

    public View getBannerView() {
        return createBanner();
    }

    @Override
    public View getRectangleBanner() {
        return createRectangleBanner();
    }

    @Override
    public View getLargeBanner() {
        return createLargeBanner();
    }

    public void requestBanner(PublisherAdView banner) {
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        applyTargeting(builder);
        banner.loadAd(builder.build());
    }

    @Override
    public boolean showAd(final AdEventListener listener) {
        // With no interstitial, initialize runs first and a false return ends here with false.
        // After a true return, connectivity is checked again, and being offline at that point also
        // returns false.
        if (interstitialAd == null) {
            if (this.initialize()) {
                if (ConnectivityChecker.isOffline(activity)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        if (showInterstitial(interstitialAd)) {
            // Set after show() has been called, so the caller's listener replaces the previous one
            // only once the show is under way.
            interstitialAd.setAdListener((AdListener) listener);
            return true;
        } else {
            // Not shown now, so this listener shows the ad when it loads and forwards only
            // onAdShown to the caller. True is returned although nothing has appeared yet, and if
            // canShowBanner refuses at load time the ad stays unshown.
            interstitialAd.setAdListener((AdListener) new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    showInterstitial(interstitialAd);
                }

                @Override
                public void onAdShown() {
                    super.onAdShown();
                    if (listener != null) {
                        listener.onAdShown();
                    }
                }
            });
            return true;
        }
    }

    @Override
    public boolean isLoaded() {
        // Connectivity is checked first, so while offline even a loaded interstitial reads as not
        // loaded.
        if (ConnectivityChecker.isOffline(activity)) return false;
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    /**
     * No ad object is created here; the interstitial and rewarded ad appear only once initialize
     * or loadAd runs.
     */
    public AdxAdsManager(AdHost host) {
        super(host);
    }
}
