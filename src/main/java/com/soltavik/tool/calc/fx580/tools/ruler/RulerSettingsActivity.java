/*
 * Hosts the ruler preference screen. onCreate places a SettingFragment into R.id.content. The
 * fragment loads the ruler preferences XML and binds three keys through bindPreferenceSummary, so
 * each summary shows its current value and refreshes on every change. The static summaryUpdater is
 * shared by all three preferences.
 */
package com.soltavik.tool.calc.fx580.tools.ruler;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v14.preference.PreferenceFragment;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.view.MenuItem;

import com.soltavik.tool.calc.fx580.BaseActivity;
import com.soltavik.tool.calc.fx580.R;

import java.io.DataOutputStream;
import java.io.FilterWriter;
import java.io.StringReader;
import java.nio.FloatBuffer;

public class RulerSettingsActivity extends BaseActivity {
    /**
     * Passes the new value's text to preference.setSummary(). For a ListPreference it passes the element of
     * getEntries() at the value's index instead, or null when the value is not in the list. It always
     * returns true, so every change is accepted.
     */
    private static Preference.OnPreferenceChangeListener summaryUpdater = new Preference.OnPreferenceChangeListener() {

        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            // A null value would throw here; bindPreferenceSummary always passes a string, using
            // "" when the key is missing.
            String stringValue = value.toString();
            Object objectValue = stringValue;

            if (preference instanceof ListPreference) {
                ListPreference listPreference = (ListPreference) preference;
                int index = listPreference.findIndexOfValue(stringValue);

                // Example: with values {"cm","inch"} and entries {"Centimetre","Inch"}, "inch"
                // gives index 1 and the summary "Inch". An empty or unknown value gives -1 and a
                // null summary.
                objectValue = index >= 0 ? listPreference.getEntries()[index] : null;
            }
            preference.setSummary((CharSequence) objectValue);
            return true;
        }
    };
    protected FloatBuffer bufferValue;
    private StringReader reader;

    /**
     * Installs the listener and calls it once with the string stored under preference.getKey(). This
     * shows the current setting before any change is made; a missing key reads as "".
     */
    private static void bindPreferenceSummary(Preference preference) {
        preference.setOnPreferenceChangeListener(summaryUpdater);
        // SharedPreferences.getString throws ClassCastException if the key was saved as a
        // non-string type, so these keys must hold strings.
        summaryUpdater.onPreferenceChange(preference,
                PreferenceManager.getDefaultSharedPreferences(preference.getContext()).getString(preference.getKey(), ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pmdecgrwculcghcofvlicyhegmgqkbjqxzfgifmxlqtwvdu_gmyof);
        // replace removes whatever fragment is already in R.id.content. The transaction runs
        // asynchronously after commit.
        getFragmentManager().beginTransaction()
                .replace(R.id.content, new SettingFragment())
                .commit();

        // Zero for both animation resources turns off the enter and exit animation for this
        // activity switch.
        overridePendingTransition(0, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class SettingFragment extends PreferenceFragment {
        protected NullPointerException nullError;
        protected Double doubleValue;
        private FilterWriter writer;
        private ClassNotFoundException classError;

        private DataOutputStream getOutputStream() {
            return null;
        }

        @Override
        public void onCreatePreferences(Bundle bundle, String rootKey) {

        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must run before the findPreference calls below. Without it they return null, and
            // bindPreferenceSummary would throw on setOnPreferenceChangeListener.
            addPreferencesFromResource(R.xml.prefercences_ruler);
            bindPreferenceSummary(findPreference((CharSequence) "pref_leftruler"));
            bindPreferenceSummary(findPreference((CharSequence) "pref_rightruler"));
            bindPreferenceSummary(findPreference((CharSequence) "pref_anglemeasure"));
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {

            // The home button starts RulerSettingsActivity again and consumes the event; every
            // other item falls through to the default handling.
            if (item.getItemId() == android.R.id.home) {
                startActivity(new Intent(getActivity(), RulerSettingsActivity.class));
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
    }
}
