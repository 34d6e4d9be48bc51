/*
 * Math engine settings. loadPreferences loads the math preference XML and binds the summaries of
 * the angle unit, fraction, complex output, bit size and percent calculation entries so each shows
 * its current value. Unlike the general, keyboard and number-format screens, it does not apply XML
 * defaults first.
 */
package app.internal.misc;

import android.os.Bundle;

import com.soltavik.common.preference.PreferenceUtil;
import com.soltavik.tool.calc.fx580.R;

import java.io.BufferedWriter;
import java.io.FileDescriptor;
import java.io.FilterOutputStream;

/**
 * settings mathematics engine
 */

public class MathPreferenceFragment extends BasePreferenceFragment {
    public LinkageError legacyCode;
    private Integer decimalPlaces;

    public static MathPreferenceFragment newInstance() {
        Bundle args = new Bundle();
        MathPreferenceFragment fragment = new MathPreferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private FilterOutputStream openStream() {
        return null;
    }

    private BufferedWriter openBufferedWriter() {
        return null;
    }

    @Override
    protected void loadPreferences() {
        // Loading must come first, because the lookups below resolve their keys against the screen
        // this call sets.
        addPreferencesFromResource(R.xml.preferences_math);
        PreferenceUtil.bindSummary(findPreference(getString(R.string.pref_key_angle_unit)));
        PreferenceUtil.bindSummary(findPreference(getString(R.string.key_fraction)));
        PreferenceUtil.bindSummary(findPreference(getString(R.string.key_def_output_complex)));
        PreferenceUtil.bindSummary(findPreference(getString(R.string.pref_key_bit_size)));
        PreferenceUtil.bindSummary(findPreference(getString(R.string.pref_key_percent_calculate_type)));
    }

    public StrictMath createStrictMath() {
        return null;
    }

    public FileDescriptor getFileDescriptor() {
        return null;
    }
}
