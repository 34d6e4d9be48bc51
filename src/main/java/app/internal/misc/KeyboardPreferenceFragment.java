/*
 * Keyboard settings. loadPreferences applies defaults, loads the keyboard XML and binds the
 * division-sign and keyboard-style summaries through PreferenceUtil. For the five simple-keyboard
 * button choices it installs its own summary listener instead. That listener shows the entry label
 * that matches the stored value, after every entry label has been passed through
 * StringUtils.format.
 */
package app.internal.misc;

import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;

import com.soltavik.common.preference.PreferenceUtil;
import com.soltavik.tool.calc.fx580.R;

import app.ui.StringUtils;

import java.io.Writer;

public class KeyboardPreferenceFragment extends BasePreferenceFragment {

    /**
     * news instance of fragment
     *
     * @return Keyboard Preference
     */
    public static KeyboardPreferenceFragment newInstance() {
        Bundle args = new Bundle();
        KeyboardPreferenceFragment fragment = new KeyboardPreferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * bind listener for preference
     *
     * @param pref listen
     */
    private void bindListPreferenceSummary(Preference pref) {
        // A missing preference is skipped silently.
        if (pref == null) return;
        try {
            Preference.OnPreferenceChangeListener listener = new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    String stringValue = newValue.toString();
                    ListPreference listPreference = (ListPreference) preference;
                    // findIndexOfValue maps the stored value to a position. A value matching the
                    // third entry value gives index 2 and the summary entries[2]. An unknown value
                    // gives -1 and clears the summary.
                    int index = listPreference.findIndexOfValue(stringValue);
                    preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
                    return true;
                }
            };

            pref.setOnPreferenceChangeListener(listener);
            try {
                // The labels are rewritten in place and set back. If the preference is not a
                // ListPreference or has no entries, the exception is printed and the listener
                // stays attached, but no initial summary is set.
                CharSequence[] entries = ((ListPreference) pref).getEntries();
                for (int i = 0; i < entries.length; i++) {
                    entries[i] = StringUtils.format(entries[i]);
                }
                ((ListPreference) pref).setEntries(entries);
                // The listener is called by hand with the stored value, or "" when the key is
                // unset, to set the summary before the user changes anything.
                listener.onPreferenceChange(pref, PreferenceManager.getDefaultSharedPreferences(pref.getContext())
                        .getString(pref.getKey(), ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } catch (Exception e1) {
            return;
        }

    }

    @Override
    protected void loadPreferences() {
        PreferenceManager.setDefaultValues(getContext(), R.xml.preferences_keyboard, false);
        addPreferencesFromResource(R.xml.preferences_keyboard);
        PreferenceUtil.bindSummary(findPreference(getString(R.string.pref_key_division_sign)));
        PreferenceUtil.bindSummary(findPreference(getString(R.string.pref_key_keyboard_style)));
        bindListPreferenceSummary(findPreference(getString(R.string.pref_key_simple_keyboard_fact_button)));
        bindListPreferenceSummary(findPreference(getString(R.string.pref_key_simple_keyboard_mplus_button)));
        bindListPreferenceSummary(findPreference(getString(R.string.pref_key_simple_keyboard_mminus_button)));
        bindListPreferenceSummary(findPreference(getString(R.string.pref_key_simple_keyboard_mc_button)));
        bindListPreferenceSummary(findPreference(getString(R.string.pref_key_simple_keyboard_mr_button)));
    }

    public Writer getWriter() {
        return null;
    }
}
