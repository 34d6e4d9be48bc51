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
     * Shows only when interstitialAd.a() is true and canShowInterstitial() allows it. AdUtils
     * records the show before b() is called, and only when both checks pass.
     */
    private boolean showInterstitial(InterstitialAd interstitialAd) {
        if (interstitialAd.a()) {
            if (canShowInterstitial()) {
                AdUtils.onInterstitialShown();
                interstitialAd.b();
                return true;
            }
        }
        return false;
    }

    private void applyTargeting(PublisherAdRequest.Builder builder) {
    }

    private AdRequest buildAdRequest() {
        AdRequestBuilder builder = new AdRequestBuilder();
        AdRequest.Builder request = new AdRequest.Builder();
        builder.apply(request);
        return request.a();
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
        return view instanceof PublisherAdView;
    }

    @Override
    public boolean initialize() {
        // When offline nothing is created and interstitialAd keeps its old value, so a null field
        // makes showAd try initialize again later.
        if (ConnectivityChecker.isOffline(activity)) return false;
        interstitialAd = new InterstitialAd(activity.getApplicationContext());
        interstitialAd.a(AdUnitIds.adxInterstitialId());
        interstitialAd.a((AdListener) new AdEventListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        interstitialAd.a(buildAdRequest());
        return true;
    }

    @Override
    public boolean attach(ViewGroup container) {
        return super.attach(container);
    }

    @Override
    protected void loadBannerView(View banner) {
        refreshBanner(((PublisherAdView) banner));
    }

    @Override
    public boolean detach(ViewGroup container) {
        return super.detach(container);
    }

    @Override
    public void onPause() {
        if (rewardedAd != null) {
            rewardedAd.b(this.activity);
        }
        super.onPause();
    }

    protected void refreshBanner(PublisherAdView banner) {
        banner.a();
    }

    @Override
    public void onResume() {
        if (rewardedAd != null) {
            rewardedAd.a(activity);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (rewardedAd != null) {
            rewardedAd.c(activity);
        }
        super.onDestroy();
    }

    @Override
    public InterruptedException getError() {
        return super.getError();
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void loadAd(final AdEventListener listener) {
        super.loadAd(listener);
        // Every call replaces rewardedAd, so onPause, onResume and onDestroy reach only the latest
        // instance.
        rewardedAd = MobileAds.a(activity);
        rewardedAd.a(listener);
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        applyTargeting(builder);
        rewardedAd.a(AdUnitIds.adxRewardedId(), builder.a());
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
        super.showAdWhenReady(listener);
        // rewardedAd stays null until loadAd has run once.
        if (rewardedAd != null) {
            if (rewardedAd.a()) {
                rewardedAd.a(listener);
                rewardedAd.b();
            } else {
                // When a() is false, this listener calls the method again on load. The second pass
                // then takes the branch above.
                rewardedAd.a(new AdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Re-entering also calls super.showAdWhenReady a second time.
                        showAdWhenReady(listener);
                    }
                });
            }
        } else {
            // loadAd sets rewardedAd before it returns, so the retry on load finds it non-null and
            // does not load again.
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
        // Each factory pairs its own AdSize with its own unit id. Keep the two matched when
        // changing either.
        banner.setAdSizes(com.google.android.gms.ads.AdSize.a);
        banner.setAdUnitId(AdUnitIds.adxBannerId());
        return banner;
    }

    public PublisherAdView createLargeBanner() {
        PublisherAdView publisherAdView = new PublisherAdView(activity);
        publisherAdView.setAdSizes(com.google.android.gms.ads.AdSize.e);
        publisherAdView.setAdUnitId(AdUnitIds.adxLargeBannerId());
        return publisherAdView;
    }

    public PublisherAdView createRectangleBanner() {
        PublisherAdView publisherAdView = new PublisherAdView(activity);
        publisherAdView.setAdSizes(com.google.android.gms.ads.AdSize.h);
        publisherAdView.setAdUnitId(AdUnitIds.adxRectangleBannerId());
        return publisherAdView;
    }

    @Override
    public View getBannerView() {
        // Each call returns a new view with no ad requested. That happens only in bindBanner or
        // requestBanner.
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
        banner.a(builder.a());
    }

    /**
     * Returns false only when no interstitial exists and none can be created, or when the device
     * is offline right after creating one. Otherwise it returns true, even when the show waits for
     * a load.
     */
    @Override
    public boolean showAd(final AdEventListener listener) {
        if (interstitialAd == null) {
            if (this.initialize()) {
                if (this.isOffline()) {
                    return false;
                }
            } else {
                return false;
            }
        }
        // On an immediate show the caller's listener is set after display. Otherwise a wrapper
        // shows on load and passes only onAdShown on to the caller.
        if (showInterstitial(interstitialAd)) {
            interstitialAd.a((AdListener) listener);
            return true;
        } else {
            interstitialAd.a((AdListener) new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // This show still goes through canShowInterstitial, so it may be skipped.
                    showInterstitial(interstitialAd);
                }

                @Override
                public void onAdShown() {
                    super.onAdShown();
                    // listener may be null here.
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
        // Returns false while offline, even if an interstitial is already held.
        if (ConnectivityChecker.isOffline(activity)) return false;
        return interstitialAd != null && interstitialAd.a();
    }

    public AdxAdsManager(AdHost host) {
        super(host);
    }
}
