/*
 * Ad manager for Facebook Audience Network that serves banners, an interstitial and a rewarded
 * video through the activity it inherits. initialize builds the interstitial and starts its load,
 * and showAd calls it while the field is still null. loadAd destroys and replaces the rewarded ad
 * on each call, and showAdWhenReady re-enters itself from an onAdLoaded listener until the ad is
 * loaded. The standard banner's height is picked from the screen's physical diagonal. onDestroy
 * releases both full-screen ads.
 */
package app.ads;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.common.util.ConnectivityChecker;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;

import java.io.UnsupportedEncodingException;

public class FacebookAdsManager extends BaseAdsManager {
    private static final String TAG = "FacebookAdsManager";

    private RewardedVideoAd rewardedAd;
    private InterstitialAd interstitialAd;

    {
        // These sit in an instance initializer, so the test device IDs are registered with
        // AdSettings each time a manager is constructed, right after the superclass constructor
        // returns.
        AdSettings.addTestDevice("0e81d507-bdf6-4c76-94b1-a0913d0868ef");
        AdSettings.addTestDevice("12e289fb-75c4-491b-b393-096072b0f372");
        AdSettings.addTestDevice("615b1cd4-7f34-48c7-b171-2b87a0af632b");
        AdSettings.addTestDevice("0bd90efa-0cc0-433a-857e-94372986acc8");
    }

    FacebookAdsManager(AdHost context) {
        super(context);
    }

    /**
     * Returns false unless isAdLoaded() is true and isAdInvalidated() is false. The show is recorded and show() is called
     * only if canShowInterstitial also allows it.
     */
    private boolean showInterstitial(InterstitialAd interstitial) {
        if (!interstitial.isAdLoaded()) {
            return false;
        }
        if (interstitial.isAdInvalidated()) {
            return false;
        }
        if (canShowBanner()) {
            AdUtils.markShown();
            interstitial.show();
            return true;
        }
        return false;
    }

    @Override
    public boolean canHandle(Object view) {
        // displayBanner and bindBanner cast to AdView without checking, so any other view passed
        // there throws ClassCastException.
        return view instanceof AdView;
    }


    @Override
    public boolean initialize() {
        // When offline this returns false and leaves interstitialAd untouched; a true return only
        // means the load was started.
        if (ConnectivityChecker.isOffline(activity)) return false;
        interstitialAd = new InterstitialAd(activity.getApplicationContext(),
                AdUnitIds.getFbFullscreenUnitId());
        // This onAdLoaded does nothing and skips super, so a load started here shows nothing by
        // itself; showAd later replaces the listener.
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdLoaded() {
            }
        });
        interstitialAd.loadAd();
        return true;
    }

    @Override
    public boolean attach(ViewGroup container) {
        return super.attach(container);
    }

    @Override
    protected void displayBanner(View banner) {
        refreshBanner(((AdView) banner));
    }

    @Override
    public boolean detach(ViewGroup container) {
        return super.detach(container);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected void refreshBanner(AdView banner) {
        banner.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Both ads are destroyed here, each only if it has been created.
        if (rewardedAd != null) {
            rewardedAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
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
        // Each call destroys and replaces rewardedAd, so onDestroy releases the latest instance.
        if (rewardedAd != null) {
            rewardedAd.destroy();
        }
        rewardedAd = new RewardedVideoAd(activity, AdUnitIds.getFbRewardUnitId());
        rewardedAd.setAdListener(listener);
        rewardedAd.loadAd();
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
    public void showAdWhenReady(final AdEventListener listener) {
        // If the ad is loaded it shows with the caller's listener. If not, it reloads with a
        // retrying listener. If it is null it goes through loadAd, whose onAdLoaded re-enters and
        // then takes one of the first two branches.
        super.showAdWhenReady(listener);

        if (rewardedAd != null) {
            if (rewardedAd.isAdLoaded()) {
                rewardedAd.setAdListener(listener);
                rewardedAd.show();
            } else {
                // When isAdLoaded() is false, this listener calls the method again on load, and the second
                // pass shows the ad.
                rewardedAd.setAdListener(new AdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        showAdWhenReady(listener);
                    }
                });
                // The existing instance is reloaded rather than replaced, so the retrying listener
                // just set stays attached.
                rewardedAd.loadAd();
            }

        } else {
            loadAd(new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    showAdWhenReady(listener);
                }
            });
        }
    }

    @Override
    public void bindBanner(View banner) {
        requestBanner(((AdView) banner));
    }

    public AdView createBanner() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // An int divided by a float dpi gives a float, so nothing is truncated. For example, 1080
        // x 1920 px at 420 dpi is 2.57 x 4.57 in, a diagonal of about 5.24 in, which picks the
        // 50-high banner. 1600 x 2560 px at 240 dpi gives about 12.6 in and the 90-high one.
        float widthInches = widthPixels / displayMetrics.xdpi;
        float heightInches = heightPixels / displayMetrics.ydpi;
        double diagonalInches = Math.sqrt(widthInches * widthInches + heightInches * heightInches);

        // A diagonal of exactly 7.0 inches takes the taller banner.
        if (diagonalInches >= 7.0) {
            //Tablet
            return new AdView(activity, AdUnitIds.getFbBannerUnitId(), AdSize.BANNER_HEIGHT_90);
        } else {
            //Phone
            return new AdView(activity, AdUnitIds.getFbBannerUnitId(), AdSize.BANNER_HEIGHT_50);
        }
    }

    public AdView createLargeBanner() {
        // The large and rectangle banners use the same unit and size, so getLargeBanner and
        // getRectangleBanner return equivalent views.
        return new AdView(activity, AdUnitIds.getFbBigBannerUnitId(), AdSize.RECTANGLE_HEIGHT_250);
    }

    public AdView createRectangleBanner() {
        return new AdView(activity, AdUnitIds.getFbBigBannerUnitId(), AdSize.RECTANGLE_HEIGHT_250);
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

    public void requestBanner(AdView banner) {
        // An AdEventListener with nothing overridden, so banner events get only its default
        // handling.
        banner.setAdListener(new AdEventListener() {
        });
        banner.loadAd();
    }

    /**
     * Shows the interstitial ad now, or as soon as it has loaded.
     *
     * @return false if no interstitial ad is available
     */
    @Override
    public boolean showAd(final AdEventListener listener) {
        // With no interstitial, initialize runs and a false return ends with false. After a true
        // return the offline check is made again before continuing.
        if (interstitialAd == null) {
            if (this.initialize()) {
                if (ConnectivityChecker.isOffline(activity)) return false;
            } else return false;
        }

        if (showInterstitial(interstitialAd)) {
            // Set after show(), replacing whichever listener was attached during the show call.
            interstitialAd.setAdListener(listener);
            return true;
        } else {
            // In the deferred path the ad is shown on load and only onAdShown reaches the caller.
            // Neither override calls super, and true is returned before anything appears.
            interstitialAd.setAdListener(new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial(interstitialAd);
                }

                @Override
                public void onAdShown() {
                    if (listener != null) {
                        listener.onAdShown();
                    }
                }
            });
            return true;
        }
    }

    /**
     * Determines if the manager has a complete ad that is ready to be shown.
     *
     * @return Returns <tt>true</tt> if the manager has a complete ad that is ready to be shown,
     * or <tt>false</tt> otherwise.
     */
    @Override
    public boolean isLoaded() {
        // True only while online, with an interstitial whose isAdLoaded() is true and isAdInvalidated() is false. These
        // are the same checks showInterstitial makes before showing.
        if (ConnectivityChecker.isOffline(activity)) return false;
        if (interstitialAd != null) {
            if (!interstitialAd.isAdLoaded()) {
                return false;
            } else return !interstitialAd.isAdInvalidated();
        } else return false;
    }

    protected UnsupportedEncodingException createEncodingError() {
        return null;
    }

    public Character getCharacter() {
        return null;
    }
}
