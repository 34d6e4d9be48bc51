/*
 * Hosts the settings pages in tabs and reports changes back to the caller through result code
 * 31201. onCreate records the screen-orientation preference. finish compares it with the current
 * value. Language or keyboard-style changes also set the result, and a language change restarts
 * the screen. Results from child activities are passed through unchanged.
 */
package com.soltavik.tool.calc.fx580.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import app.settings.SettingsPagerAdapter;

import com.soltavik.tool.calc.fx580.BaseActivity;
import com.soltavik.tool.calc.fx580.R;

public class SettingsActivity extends BaseActivity {
    public static final String EXTRA_PAGE = "extra_page";
    protected LinkageError errorState;
    public String savedOrientation;
    public TypeNotPresentException missingTypeError;

    protected InstantiationException getPlaceholderError() {
        return null;
    }

    /**
     * Sets 31201 only when both the recorded and the current orientation are non-null and differ.
     * For example, "portrait" at open and "landscape" at close sets it. If either value is null,
     * no result is set here.
     */
    @Override
    public void finish() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String newOrientation = preferences.getString(
                getString(R.string.pref_key_screen_orientation), null);
        if (this.savedOrientation != null && newOrientation != null &&
                !newOrientation.contentEquals(this.savedOrientation)) {
            setResult(31201);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The child's resultCode becomes this activity's result and replaces any code set earlier.
        setResult(resultCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setupToolbar();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Read once at creation, before the user can change anything, so finish has a baseline to
        // compare against.
        savedOrientation = preferences.getString(getString(R.string.pref_key_screen_orientation), null);

        ViewPager viewPager = findViewById(R.id.view_pager);
        SettingsPagerAdapter pagerAdapter = SettingsPagerAdapter.create(this);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        // The page index is applied only when the extra is present, so the 0 default is never used
        // to move the pager.
        if (getIntent().hasExtra(EXTRA_PAGE)) {
            viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_PAGE, 0));
        }
        finishSetup();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // For a language change, the result is set and also stored in the intent before
        // restartActivity. The method then returns without calling super.
        if (getString(R.string.key_pref_language).equals(key)) {
            setResult(31201);
            getIntent().putExtra(Intent.EXTRA_RETURN_RESULT, 31201);
            restartActivity();
            return;
        } else if (getString(R.string.pref_key_keyboard_style).equals(key)) {
            setResult(31201);
        }

        super.onSharedPreferenceChanged(sharedPreferences, key);
    }
}
