package app.ads;

/**
 * Rewarded ad base
 */

interface AdController {
    /**
     * Loads a rewarded ad.
     *
     * @param listener receives the events of the ad
     */
    void loadAd(AdEventListener listener);

    /**
     * The shown implementations load first when no rewarded ad exists, then call themselves again
     * once it reports loaded.
     */
    void showAdWhenReady(final AdEventListener listener);
}
