/*
 * Lets the user page through themes in a tabbed ViewPager and apply one with a floating action
 * button. In onCreate, ads are initialised for non-premium users and loaded if AdsManager allows,
 * and the theme list is read. The pager then opens on the current theme. A tap goes through
 * chooseTheme: a premium theme picked by a non-premium user opens the premium dialog. Otherwise
 * onThemeChosen saves the theme id, sets RESULT_CHANGED and finishes, after an interstitial ad
 * when one is loaded and shows. Page callbacks hide the button while dragging and swap its icon on
 * premium pages.
 */
package com.soltavik.calc.casio.theme;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import core.ads.AdCallback;
import core.ads.AdsManager;
import core.theme.Theme;
import core.theme.ThemeManager;
import core.ui.ThemePagerAdapter;

import com.soltavik.common.premium.Premium;
import com.soltavik.calc.casio.BaseActivity;
import com.soltavik.calc.casio.R;
import com.soltavik.calc.casio.settings.SettingsActivity;

import java.util.ArrayList;

public class ThemeActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, ThemePagerAdapter.ThemeListener {

    /**
     * Indexed by pager position, so the list order must match the pages of ThemePagerAdapter.
     */
    private ArrayList<Theme> themes;
    private FloatingActionButton fab;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Premium users skip ad initialisation and loading entirely.
        if (!Premium.isPremiumUser(this)) {
            AdsManager.init();
            if (AdsManager.shouldLoadAds(this)) {
                interstitialAds.load();
            }
        }
        themes = ThemeManager.getThemes(this);
        setContentView(R.layout.activity_theme);
        fab = (FloatingActionButton) findViewById(R.id.fab_select);
        setupViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void chooseTheme(int position) {
        if (ThemeManager.isPremiumTheme(position)) {
            // If this is a premium theme and the user doesn't own the upgrade, show the upgrade screen.
            if (!Premium.isPremiumUser(this)) {
                onPremiumRequired();
                return;
            }
        }
        // position must be a valid index into themes.
        onThemeChosen(themes.get(position));
    }

    private void setupViewPager() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(new ThemePagerAdapter(this, getSupportFragmentManager()));
        // Keeps three pages on each side of the current one alive off screen.
        viewPager.setOffscreenPageLimit(3);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        int currentTheme = ThemeManager.getCurrentThemeIndex(this);
        // Opens on the saved theme; true requests a smooth scroll.
        viewPager.setCurrentItem(currentTheme, true);
        // fab must already be found in onCreate before this runs.
        fab.setOnClickListener(this);
    }

    @Override
    public void onPremiumRequired() {
        showPremiumDialog();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 1 is dragging; the button hides while the user drags and shows again once the
        // pager settles or goes idle.
        if (state == 1) {
            fab.hide();
        } else {
            fab.show();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onThemeChosen(Theme theme) {
        ThemeManager.saveTheme(this, theme.getId());
        setResult(SettingsActivity.RESULT_CHANGED);
        if (interstitialAds.isLoaded()) {
            // When show returns false, finish runs at once; otherwise finish waits for onAdClosed.
            if (!interstitialAds.show(new AdCallback() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            })) {
                finish();
            }
        } else {
            finish();
        }

    }

    @Override
    public void onPageSelected(int position) {
        // Shows the button on each selection in case a drag left it hidden.
        if (!fab.isShown()) {
            fab.show();
        }
        // The premium icon appears only when the page's theme is premium and Premium.needsUpgrade
        // is true; every other page gets the check icon.
        if (ThemeManager.isPremiumTheme(position) && Premium.needsUpgrade(this)) {
            fab.setImageResource(R.drawable.ic_premium);
        } else {
            fab.setImageResource(R.drawable.ic_check_white_24dp);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_select:
                // Applies the page currently on screen.
                int i = viewPager.getCurrentItem();
                chooseTheme(i);
                break;
        }
    }
}
