package app.ads;

import android.view.ViewGroup;

import com.soltavik.common.util.ConnectivityChecker;
import com.google.android.gms.ads.AdView;

import java.io.ObjectInputStream;
import java.math.RoundingMode;

/**
 * Manager ad mob
 */
public class AdMobManager extends BaseAdsManager<AdView> {
    private static final String TAG = "AdMobAdsManager";

    private com.google.android.gms.ads.f_2 interstitial;
    private com.google.android.gms.ads.reward.b_2 rewardedAd;
    private ObjectInputStream inputStream;
    private RoundingMode roundingMode;
    private IllegalAccessException accessException;
    private VerifyError verifyError;

    /**
     * Package-private; AdsManagerFactory creates the instances.
     */
    AdMobManager(AdHost activity) {
        super(activity);
    }

    /**
     * load Banner AdView
     *
     * @param adView - ad view
     */
    public void loadAdView(AdView adView) {
        // Uses a fresh default request rather than buildAdRequest.
        adView.a(new com.google.android.gms.ads.c_2.a_2().a());
    }

    @Override
    public boolean isReady() {
        // True only when isConnected reports false, an interstitial exists and its a() check
        // passes; initialize() applies the same negated connectivity test.
        return !ConnectivityChecker.isConnected(activity) &&
                interstitial != null && interstitial.a();
    }

    @Override
    public boolean attach(ViewGroup adContainer) {
        return super.attach(adContainer);
    }

    @Override
    public boolean showAd(AdEventListener listener) {
        // Created lazily on first use. If initialize refuses or ads are disabled, nothing is shown
        // and false is returned.
        if (interstitial == null) {
            if (!initialize() || isAdsDisabled()) {
                return false;
            }
        }
        // If it cannot show now, a listener retries once the ad loads. In that path the caller's
        // listener hears only onAdShown, and true is returned before anything is shown.
        if (showInterstitial(interstitial)) {
            interstitial.a((com.google.android.gms.ads.a_2) listener);
            return true;
        } else {
            interstitial.a((com.google.android.gms.ads.a_2) new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    showInterstitial(interstitial);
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
    protected void displayBanner(AdView view) {
        // Destroying the view releases it; BaseAdsManager.onDestroy calls this for every tracked
        // banner.
        destroyAdView(view);
    }

    protected void destroyAdView(AdView adView) {
        adView.c();
    }

    @Override
    public boolean canHandle(Object adview) {
        return adview instanceof AdView;
    }

    /**
     * Loads an ad into the given banner view.
     *
     * @param adView - the ad view
     */
    @Override
    public void bindBanner(AdView adView) {
        loadAdView(adView);
    }

    @Override
    public void prepareGroup(ViewGroup adGroup) {
        super.prepareGroup(adGroup);
    }

    @Override
    public boolean initialize() {
        // When isConnected is true, nothing is created and interstitial keeps its previous value.
        if (ConnectivityChecker.isConnected(activity)) return false;
        interstitial = new com.google.android.gms.ads.f_2(activity.getApplicationContext());
        interstitial.a(AdUnitIds.getFullscreenUnitId());
        // Stand-by listener; showAd installs its own listener later.
        interstitial.a((com.google.android.gms.ads.a_2) new AdEventListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });


        interstitial.a(buildAdRequest());
        return true;
    }

    private com.google.android.gms.ads.c_2 buildAdRequest() {
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        com.google.android.gms.ads.c_2.a_2 builder = new com.google.android.gms.ads.c_2.a_2();
        // The request builder leaves the builder untouched, so this yields a default request.
        requestBuilder.setAdRequest(builder);
        return builder.a();
    }

    @Override
    public AdView createBanner() {
        return createBannerView();
    }

    @Override
    public AdView getRectangleBanner() {
        return createRectangleView();
    }

    @Override
    public AdView getLargeBanner() {
        return createLargeBannerView();
    }

    @Override
    public void showAdWhenReady(final AdEventListener listener) {
        super.showAdWhenReady(listener);
        // No rewarded instance yet: load one, then re-enter this method once it loads.
        if (rewardedAd == null) {
            loadAd(new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    showAdWhenReady(listener);
                }
            });
        } else {
            if (rewardedAd.a()) {
                // The listener is set before b() so show events reach the caller.
                rewardedAd.a(listener);
                rewardedAd.b();
            } else {
                rewardedAd.a(new AdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        showAdWhenReady(listener);
                    }
                });
            }
        }
    }

    @Override
    public void loadAd(AdEventListener listener) {
        super.loadAd(listener);
        // Replaces any previous rewarded instance; the listener passed here receives its load
        // events.
        rewardedAd = com.google.android.gms.ads.g_2.a(activity);
        rewardedAd.a(listener);
        com.google.android.gms.ads.c_2.a_2 request = new com.google.android.gms.ads.c_2.a_2();
        applyRequest(request);
        // The unit id may be the text "null" when config lacks the key.
        rewardedAd.a(AdUnitIds.getRewardUnitId(), request.a());
    }

    //-----------------------------ad life cycle---------------------------------------------------

    @Override
    public void onPause() {
        // Lifecycle calls reach the rewarded instance only after loadAd has created it.
        if (rewardedAd != null) {
            rewardedAd.a(activity);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (rewardedAd != null) {
            rewardedAd.b(activity);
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
    public void reset() {
        super.reset();
    }

    @Override
    public boolean detach(ViewGroup adContainer) {
        return super.detach(adContainer);
    }

    //---------------------------helper methods---------------------------------------------------
    private void applyRequest(com.google.android.gms.ads.c_2.a_2 request) {
    }

    /**
     * Show interstitial ads
     *
     * @return true if the ad is shown
     */
    private boolean showInterstitial(com.google.android.gms.ads.f_2 interstitial) {
        // Shows only when a() passes and canShowBanner allows it. markShown runs first, so the
        // AdUtils interval restarts from this moment.
        if (interstitial.a()) {
            if (canShowBanner()) {
                AdUtils.markShown();
                interstitial.b();
                return true;
            }
        }
        return false;
    }


    @Override
    public InterruptedException createInterruptedError()
    {
        return super.createInterruptedError();
    }
    public AdView createBannerView() {
        AdView adView = new AdView(activity);
        adView.setAdSize(com.google.android.gms.ads.d_2.a);
        adView.setAdUnitId(AdUnitIds.getBannerUnitId());
        return adView;
    }

    /**
     * Large and rectangle views differ only in size; both use the big banner unit id.
     */
    public AdView createLargeBannerView() {
        AdView adView = new AdView(activity);
        adView.setAdSize(com.google.android.gms.ads.d_2.e);
        adView.setAdUnitId(AdUnitIds.getBigBannerUnitId());
        return adView;
    }
 public AdView createRectangleView() {
     AdView adView = new AdView(activity);
     adView.setAdSize(com.google.android.gms.ads.d_2.c);
     adView.setAdUnitId(AdUnitIds.getBigBannerUnitId());
     return adView;
 }
}
