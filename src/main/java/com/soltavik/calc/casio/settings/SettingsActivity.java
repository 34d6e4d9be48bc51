/*
 * Hosts the settings screen as tabbed pages and reports RESULT_CHANGED to the launching activity
 * when a change needs it to react. onCreate records the stored screen-orientation preference. It
 * then builds a ViewPager from SettingsPagerAdapter, links it to a TabLayout and, if the intent
 * asks, jumps to a given page. finish compares the stored orientation with the recorded one.
 * onSharedPreferenceChanged flags language and keyboard-style changes, and a language change also
 * calls restartActivity.
 */
package com.soltavik.calc.casio.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import core.settings.SettingsPagerAdapter;

import com.soltavik.calc.casio.BaseActivity;
import com.soltavik.calc.casio.R;

/**
 * Activity displays settings for App.
 */
public class SettingsActivity extends BaseActivity {
    /**
     * Intent extra holding the zero-based tab index to open; when it is absent the pager stays on
     * its default page.
     */
    public static final String EXTRA_PAGE = "extra_page";
    public static final int RESULT_CHANGED = 31201;
    /**
     * Orientation preference value as read in onCreate, or null if none was stored; finish
     * compares the current value against it.
     */
    public String originalOrientation;

    @Override
    public void finish() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this);
        String newOrientation = preferences.getString(getString(R.string.pref_key_screen_orientation), null);
        // If the preference was unset at start or is unset now, no result is set here.
        if (originalOrientation != null && newOrientation != null) {
            //if old val != new val -> config changed, need restart app
            if (!newOrientation.contentEquals(originalOrientation)) {
                setResult(SettingsActivity.RESULT_CHANGED);
            }
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result code of any activity launched from here on as this activity's own
        // result, replacing any result set earlier.
        setResult(resultCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Read before any page can change the preference, so finish has the starting value to
        // compare against.
        originalOrientation = preferences.getString(
                getString(R.string.pref_key_screen_orientation), null);

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(SettingsPagerAdapter.create(this));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);

        if (getIntent().hasExtra(EXTRA_PAGE)) {
            //jump to page
            int page = getIntent().getIntExtra(EXTRA_PAGE, 0);
            viewPager.setCurrentItem(page);
        }
        setupHomeButton();
    }

    /**
     * change language or keyboard style
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals(getString(R.string.key_pref_language))) {
            setResult(RESULT_CHANGED);
            // Besides the result, the code is stored in this activity's intent under
            // EXTRA_RETURN_RESULT before the restart.
            getIntent().putExtra(Intent.EXTRA_RETURN_RESULT, RESULT_CHANGED);
            restartActivity();
            // Returning here skips the superclass handler for language changes.
            return;
        } else if (key.equals(getString(R.string.pref_key_keyboard_style))) {
            setResult(RESULT_CHANGED);
        }
        super.onSharedPreferenceChanged(sharedPreferences, key);
    }

}
