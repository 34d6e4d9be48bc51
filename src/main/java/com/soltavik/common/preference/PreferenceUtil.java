/*
 * Keeps a preference's summary equal to its value. bindSummary attaches a shared listener and
 * shows the stored value once; after that, the listener updates the summary on every change. A
 * ListPreference shows the entry label for the value, not the raw value.
 */
package com.soltavik.common.preference;

import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;

/** Shows a preference's value as its summary. */
public class PreferenceUtil {

    /**
     * One listener instance serves every bound preference.
     */
    private static final Preference.OnPreferenceChangeListener SUMMARY_LISTENER =
            new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object value) {
                    updateSummary(preference, value);
                    // Returning true lets the new value be saved.
                    return true;
                }
            };

    public static void bindSummary(Preference preference) {
        if (preference == null) return;
        preference.setOnPreferenceChangeListener(SUMMARY_LISTENER);
        // getAll returns values of any stored type. A missing key gives an empty summary.
        Object value = PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                .getAll().get(preference.getKey());
        updateSummary(preference, value == null ? "" : value);
    }

    public static void updateSummary(Preference preference, Object value) {
        // String.valueOf turns a Boolean or number into text, and null into "null".
        String text = String.valueOf(value);
        if (preference instanceof ListPreference) {
            ListPreference list = (ListPreference) preference;
            int index = list.findIndexOfValue(text);
            // findIndexOfValue returns -1 when no entry matches, and then the summary is cleared
            // to null.
            preference.setSummary(index >= 0 ? list.getEntries()[index] : null);
        } else {
            preference.setSummary(text);
        }
    }
}
