/*
 * Lets the user browse themes in a tabbed pager and apply the page on screen with a floating
 * button. A free user who picks a premium theme is sent to requestPremium. Otherwise the theme
 * label is saved, result 31201 is set, and the activity finishes, after an interstitial ad when
 * one is loaded. onCreate loads the theme list and the button before initPager, which depends on
 * both.
 */
package com.soltavik.tool.calc.fx580.theme;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.ads.AdEventListener;
import app.ads.AdUtils;
import app.ui.InflaterProvider;
import app.ui.ThemeOption;
import app.ui.fragment2.CalcPagerAdapter;

import com.soltavik.common.util.ConnectivityChecker;
import com.soltavik.tool.calc.fx580.BaseActivity;
import com.soltavik.tool.calc.fx580.R;

import java.io.StringReader;
import java.util.ArrayList;

public class ThemeActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, CalcPagerAdapter.PageCallback {
    private ViewPager viewPager;
    private FloatingActionButton fab;
    private ArrayList<ThemeOption> themeItems;
    public StringReader themeReader;
    public Float pageOffset;

    /**
     * Requires fab to be assigned already, or the last line throws NullPointerException. The
     * offscreen limit keeps up to three pages on each side of the current one alive.
     */
    private void initPager() {
        viewPager = findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(this);
        CalcPagerAdapter pagerAdapter = new CalcPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(3);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        // Opens on the index of the saved theme, with smooth scrolling, instead of the first tab.
        viewPager.setCurrentItem(InflaterProvider.findThemeIndex(this), true);

        fab.setOnClickListener(this);
    }

    /**
     * The pager position is also used as the index into themeItems, so the pager's page order must
     * match the list order. For a premium theme and a user without premium, it returns before
     * saving anything.
     */
    private void selectTheme(int item) {
        if (InflaterProvider.isExtendedTheme(item)) {
            // Is the premium theme
            if (!ConnectivityChecker.isPremiumUser(this)) {
                // not purchase => require purchase
                onReset();
                return;
            }
        }
        onItemAdded(themeItems.get(item));
    }

    @Override
    public void onReset() {
        requestPremium();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 1 is ViewPager's dragging state. The button hides while the user drags and shows
        // again when the pager is idle or settling.
        if (state == 1) {
            fab.hide();
        } else {
            fab.show();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Saves the label and sets the result before any ad. When a loaded interstitial is shown,
     * finish is delayed until onAdClosed. If the ad is not loaded, or show returns false, the
     * activity finishes at once.
     */
    @Override
    public void onItemAdded(final ThemeOption theme) {
        InflaterProvider.saveTheme(this, theme.getLabel());
        setResult(31201);

        if (interstitialAd.isLoaded()) {
            AdEventListener callback = new AdEventListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    ThemeActivity.this.finish();
                }
            };
            if (interstitialAd.show(callback)) {
                return;
            }
        }
        finish();
    }

    @Override
    public void onPageSelected(int position) {
        if (!fab.isShown()) {
            fab.show();
        }

        // A premium-locked page shows the premium icon and every other page shows a check mark, so
        // the icon shows what a tap will do.
        if (InflaterProvider.isExtendedTheme(position) && ConnectivityChecker.isFreeUser(this)) {
            fab.setImageResource(R.drawable.ic_premium);
        } else {
            fab.setImageResource(R.drawable.ic_check_white_24dp);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the select button is handled; clicks from other views are ignored.
        switch (view.getId()) {
            case R.id.fab_select:
                int currentItem = viewPager.getCurrentItem();
                selectTheme(currentItem);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ads are set up only for users without premium, and an interstitial is loaded only once
        // the ad interval has passed.
        if (!ConnectivityChecker.isPremiumUser(this)) {
            AdUtils.initialize();
            if (AdUtils.isIntervalElapsed(this)) {
                interstitialAd.load();
            }
        }

        // Loaded before initPager so that selectTheme can index the list as soon as the button is
        // wired.
        themeItems = InflaterProvider.getThemes(this);

        setContentView(R.layout.activity_theme);
        fab = findViewById(R.id.fab_select);

        initPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
