package com.soltavik.tool.calc.fx580;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;

import com.soltavik.common.util.ConnectivityChecker;
import com.soltavik.tool.calc.fx580.premium.PremiumFeaturesActivity;

import app.ads.AdEventListener;
import app.ads.AdHost;
import app.ui.InflaterProvider;

/**
 * Base of the fx580 activities: the theme, the toolbar, the ads of {@link AdHost} and the premium
 * screen.
 */
public abstract class BaseActivity extends AdHost implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Banner and interstitial calls of the screens; every call goes to the host's ads manager.
     */
    protected final ScreenAds adManager = new ScreenAds();
    protected final ScreenInterstitial interstitialAd = new ScreenInterstitial();
    private boolean listening;

    public class ScreenAds {
        /**
         * @return a new large banner, or null for a premium user
         */
        public View createAdView() {
            if (ConnectivityChecker.isConnected(BaseActivity.this)) return null;
            return adsManager.getLargeBanner();
        }

        @SuppressWarnings("unchecked")
        public void loadAd(View adView) {
            if (adView != null) adsManager.bindBanner(adView);
        }

        public boolean showInterstitial(AdEventListener listener) {
            return adsManager.showAd(listener);
        }

        public void loadInterstitial() {
            adsManager.initialize();
        }

        public boolean isInterstitialReady() {
            return adsManager.isLoaded();
        }

        public void destroyAds() {
            adsManager.onDestroy();
        }
    }

    public class ScreenInterstitial {
        public void load() {
            adsManager.initialize();
        }

        public boolean isLoaded() {
            return adsManager.isLoaded();
        }

        public boolean show(AdEventListener listener) {
            return adsManager.showAd(listener);
        }
    }

    /**
     * Applies the theme the user picked; with a default background also the theme's background to
     * the window.
     */
    protected void applyTheme(boolean defaultBackground) {
        InflaterProvider.applyTheme(this);
        if (defaultBackground) {
            applyDefaultBackground();
        }
    }

    protected void setupTheme() {
        applyTheme(false);
    }

    /**
     * Paints the window with the theme's background colour.
     */
    protected void applyDefaultBackground() {
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        int color = a.getColor(0, 0);
        a.recycle();
        if (color != 0) {
            getWindow().setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    /**
     * Shows the banner, or hides its container when offline or when no banner may be shown.
     */
    public void updateAdViews(boolean offline) {
        if (offline || !shouldShowBanner()) {
            View container = findViewById(R.id.container_ad);
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        }
    }

    protected boolean showTopBanner(boolean showAlways) {
        return showBannerAd(showAlways);
    }

    protected boolean isPremium() {
        return ConnectivityChecker.isPremiumUser(this);
    }

    protected void requestPremium() {
        openPremiumScreen();
    }

    protected void openPremiumScreen() {
        startActivityForResult(new Intent(this, PremiumFeaturesActivity.class), 0);
    }

    /**
     * The purchase state comes from the billing stand-in (unpaid), so the result reports no change.
     */
    protected void upgradeToPremium() {
        setFinishResult(isPremium());
    }

    public void setFinishResult(boolean resultChange) {
        setResult(resultChange ? RESULT_OK : RESULT_CANCELED);
    }

    public void recreateActivity() {
        recreate();
    }

    protected void restartActivity() {
        Intent intent = getIntent();
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Listens to the settings once the screen is set up.
     */
    protected void finishSetup() {
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
        listening = true;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    @Override
    protected void onDestroy() {
        if (listening) {
            PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        }
        super.onDestroy();
    }
}
