/*
 * General display settings. loadPreferences creates CalculatorSettings, applies the display XML
 * defaults, loads that XML and calls bindPreferences to attach handlers. The theme and font
 * entries start ThemeActivity and FontActivity from the host activity with request codes 1003 and
 * 1004, so their results reach the activity's onActivityResult rather than this fragment. Their
 * summaries show the current theme name and font path. The translation entry opens a web page, and
 * the ads entry is hidden for premium users.
 */
package app.internal.misc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;

import com.soltavik.common.util.ConnectivityChecker;
import com.soltavik.common.preference.PreferenceUtil;
import com.soltavik.common.util.Toaster;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.font.FontActivity;
import com.soltavik.tool.calc.fx580.theme.ThemeActivity;

import app.settings.CalculatorSettings;
import app.ui.InflaterProvider;

import java.math.BigDecimal;

/**
 * Handle general preference
 */

public class GeneralPreferenceFragment extends BasePreferenceFragment {

    private CalculatorSettings translationHelper;
    protected BigDecimal decimalValue;
    private Thread worker;

    public static GeneralPreferenceFragment newInstance() {
        Bundle args = new Bundle();
        GeneralPreferenceFragment fragment = new GeneralPreferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * bind all preferences
     */
    private void bindPreferences() {
        // Each lookup is null-checked, so a preference XML without one of these keys just skips
        // that binding.
        Preference translate = findPreference(getString(R.string.key_help_translate));
        if (translate != null) {
            translate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    openTranslationPage();
                    return false;
                }
            });
        }

        Preference changeTheme = findPreference(getString(R.string.key_pref_change_theme));
        if (changeTheme != null) {
            changeTheme.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    FragmentActivity activity = getActivity();
                    activity.startActivityForResult(new Intent(activity, ThemeActivity.class), 1003);
                    return false;
                }
            });
            // The summary is set once at bind time, so a theme picked later appears only after the
            // preferences are loaded again.
            changeTheme.setSummary(InflaterProvider.loadThemeName(getContext()));
        }
        Preference changeFont = findPreference(getString(R.string.key_pref_change_font));
        if (changeFont != null) {
            changeFont.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    FragmentActivity activity = getActivity();
                    activity.startActivityForResult(new Intent(activity, FontActivity.class),
                            1004);
                    return false;
                }
            });
            // This dereferences translationHelper, which loadPreferences creates before calling
            // bindPreferences; calling bindPreferences earlier would throw NullPointerException.
            changeFont.setSummary(translationHelper.getFontPath());
        }

        PreferenceUtil.bindSummary(findPreference(getString(R.string.pref_key_screen_orientation)));
        Preference showAds = findPreference(getString(R.string.key_pref_show_ads));
        if (showAds != null) {
            // Visibility is the inverse of premium status, so only free users see this entry.
            showAds.setVisible(!ConnectivityChecker.isPremium(getContext()));
        }
    }

    private void openTranslationPage() {
        String url = "http://translate.example/collaboration/project/100000";
        try {
            // Any failure to launch, for example when no app handles the view intent, is shown as
            // a toast with the exception message instead of crashing the screen.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Toaster.showToast(getActivity(), e.getMessage(), 1);
        }
    }

    @Override
    protected void loadPreferences() {
        translationHelper = new CalculatorSettings(getContext());
        // With readAgain false, the XML defaults are only applied if they have not been applied
        // before, so existing user choices are kept.
        PreferenceManager.setDefaultValues(getContext(), R.xml.preferences_display, false);
        addPreferencesFromResource(R.xml.preferences_display);
        PreferenceUtil.bindSummary(findPreference(getString(R.string.key_pref_language)));
        bindPreferences();
    }

    public Byte getByteValue() {
        return null;
    }

}
