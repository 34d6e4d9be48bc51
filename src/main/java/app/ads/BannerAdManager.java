package app.ads;

import android.view.View;
import android.view.ViewGroup;

/**
 * Banner ad base
 */

public interface BannerAdManager<Banner extends View> extends AdController {


    /**
     * Determines if the manager has an interstitial ad that is ready to be shown.
     *
     * @return Returns <tt>true</tt> if an ad is ready to be shown, or <tt>false</tt> otherwise.
     */
    boolean isLoaded();


    /**
     * Attaches a banner ad view to the specified {@link ViewGroup}.
     *
     * @param container the <tt>ViewGroup</tt> in which to place the ad.
     */
    boolean attach(ViewGroup container);


    /**
     * Shows an interstitial ad now, or as soon as it has loaded.
     *
     * @return Returns <tt>false</tt> if no interstitial ad is available
     */
    boolean showAd(AdEventListener listener);


    /**
     * Check if the object is a banner view of this manager
     *
     * @param banner - banner view
     * @return true if it is one
     */
    boolean canHandle(Object banner);

    /**
     * Requests an ad for the banner view.
     *
     * @param banner - view
     */
    void bindBanner(final Banner banner);

    void prepareGroup(ViewGroup container);

    /**
     * The shown implementations return false when offline and true once the interstitial has been
     * created.
     */
    boolean initialize();

    /**
     * Detaches the banner ad view from the specified {@link ViewGroup}.
     *
     * @param container the <tt>ViewGroup</tt> from which to remove the ad.
     */
    boolean detach(ViewGroup container);

    boolean hide(ViewGroup container);

    boolean remove(ViewGroup container);

    void onPause();

    void onResume();

    /**
     * The shown implementations release the rewarded ad, if one exists, before calling the base
     * class.
     */
    void onDestroy();

    void reset();

    /**
     * Create new rectangle banner
     *
     * @return - view
     */
    Banner getRectangleBanner();

    /**
     * The shown implementations create a new view on each call; no ad is requested until
     * bindBanner.
     */
    Banner getLargeBanner();
}
