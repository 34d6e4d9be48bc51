/*
 * Font picker screen. It fills a list with a FontAdapter and listens to it. Picking a font stores
 * its name in the calculator settings and sets a result code. If an interstitial ad is loaded, the
 * screen closes after the ad is dismissed; otherwise it closes at once. A premium font tapped by a
 * non-premium user opens the upgrade screen instead.
 */
package com.soltavik.calc.casio.font;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.soltavik.calc.casio.BaseActivity;
import com.soltavik.calc.casio.R;

import core.ads.AdsManager;
import core.ads.InterstitialListener;
import core.settings.CalculatorSettings;

public class FontActivity extends BaseActivity
        implements FontAdapter.OnFontClickListener {
    /**
     * Preference flag read by isExtracted; it reads as false until something stores it.
     */
    private static final String EXTRACTED_KEY = "extracted";
    private CalculatorSettings fontPrefs;

    private void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        FontAdapter adapter = new FontAdapter(this);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * check if fonts have been marked as extracted in the preferences
     * @return boolean
     */
    private boolean isExtracted() {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
        return preference.getBoolean(EXTRACTED_KEY, false);
    }

    @Override
    public void onFontSelected(String fontName) {
        // Result is set before any finish path, so the caller receives it whether or not an ad is
        // shown.
        setResult(31201);
        fontPrefs.setFontName(fontName);
        if (interstitialAd.isLoaded()) {
            InterstitialListener listener = new InterstitialListener() {
                @Override
                public void onClosed() {
                    super.onClosed();
                    finish();
                }
            };
            // Returns only when the ad reports it was shown; in that case the close callback
            // finishes the activity, otherwise execution falls through to the immediate finish
            // below.
            if (interstitialAd.show(listener)) {
                return;
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_font);
        setupToolbar();
        setTitle(R.string.select_font);
        this.fontPrefs = CalculatorSettings.getInstance(this);
        setupRecyclerView();
        // Ads are loaded only for non-premium users, and only when the ads manager allows it for
        // this context.
        if (!isPremiumUser()) {
            AdsManager.getInstance();
            if (AdsManager.shouldShowAds(this)) {
                interstitialAd.load();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onPremiumRequired() {
        super.showUpgradeScreen();
    }
}
