/*
 * Number format settings keep the thousand and thousandth separator choices consistent with the
 * chosen decimal separator and show a live example. loadPreferences applies defaults, loads the
 * XML and creates the CalculatorSettings used to read the separators. It then runs
 * updateSeparatorOptions once and registers this fragment on the default SharedPreferences, so a
 * change to any of the three separator keys runs the update again. onDestroy unregisters the
 * fragment. A click on the decimal-format entry opens a DecimalFormatDialog that previews a fixed
 * sample number.
 */
package app.internal.misc;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;
import android.view.View;

import com.soltavik.common.preference.PreferenceUtil;
import com.soltavik.tool.calc.fx580.R;

import app.dialog.DecimalFormatDialog;
import app.settings.CalculatorSettings;
import app.value.NumberToken;

import java.io.FilterReader;
import java.nio.ByteOrder;

/**
 * settings number format
 * digit separator
 * number of output
 */

public class NumberFormatFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    private CalculatorSettings formatHelper;
    protected ByteOrder byteOrder;
    private FilterReader reader;

    public static NumberFormatFragment newInstance() {
        Bundle args = new Bundle();
        NumberFormatFragment fragment = new NumberFormatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * change symbol when users change decimal separator
     */
    private void updateSeparatorOptions() {
        // All three lookups are cast and used without null checks, so the XML must define each key
        // as a ListPreference.
        ListPreference decimalSep = (ListPreference) findPreference(getString(R.string.key_pref_decimal_separator));
        ListPreference thousandSep = (ListPreference) findPreference(getString(R.string.key_pref_thousand_separator));
        ListPreference thousandthSep = (ListPreference) findPreference(getString(R.string.key_pref_thousandth_separator));
        String value = decimalSep.getValue();
        // When the decimal value is null or "0", the grouping options carry the values 0, 2, 3 and
        // 4. Any other decimal value swaps 2 for 1. In each case, a stored grouping value that
        // dropped out of the list is moved to the one that replaced it.
        if (value == null || value.equals("0")) {
            String[] entries = new String[]{
                    getString(R.string.thousand_sep_none),
                    getString(R.string.thousand_sep_comma),
                    getString(R.string.thousand_sep_space),
                    getString(R.string.thousand_sep_apostrophe)
            };
            String[] values = new String[]{"0", "2", "3", "4"};
            thousandSep.setEntries(entries);
            thousandSep.setEntryValues(values);
            if (thousandSep.getValue().equals("1")) {
                // Trace: decimal "0" with a thousand separator stored as "1" rewrites it to "2".
                // That write fires onSharedPreferenceChanged again, but the second pass finds the
                // value already valid and changes nothing.
                thousandSep.setValue("2");
            }
            thousandthSep.setEntries(entries);
            thousandthSep.setEntryValues(values);
            if (thousandthSep.getValue().equals("1")) {
                thousandthSep.setValue("2");
            }
        } else {
            String[] entries = new String[]{
                    getString(R.string.thousand_sep_none),
                    getString(R.string.thousand_sep_point),
                    getString(R.string.thousand_sep_space),
                    getString(R.string.thousand_sep_apostrophe)
            };
            String[] values = new String[]{"0", "1", "3", "4"};
            thousandSep.setEntries(entries);
            thousandSep.setEntryValues(values);
            if (thousandSep.getValue().equals("2")) {
                thousandSep.setValue("1");
            }
            thousandthSep.setEntries(entries);
            thousandthSep.setEntryValues(values);
            if (thousandthSep.getValue().equals("2")) {
                thousandthSep.setValue("1");
            }
        }
        // Summaries are bound again after the entry lists change, so they show labels from the new
        // lists.
        PreferenceUtil.bindSummary(thousandSep);
        PreferenceUtil.bindSummary(thousandthSep);

        // The separators are read back from CalculatorSettings, not from the list preferences, so
        // the example reflects the stored values.
        Character thousandSeparator = formatHelper.getThousandSeparator();
        String example = "";
        if (thousandSeparator != null) {
            // Example: with ',' for thousands, '.' for decimals and no thousandth separator, the
            // summary reads 123,456,789.123456789.
            example += "123" + thousandSeparator + "456" + thousandSeparator + "789";
        } else {
            example += "" + "123456789";
        }
        // The decimal separator is concatenated as text between the integer and fractional halves
        // of the example.
        example += formatHelper.getDecimalSeparator();
        Character thousandthSeparator = formatHelper.getThousandthSeparator();
        if (thousandthSeparator != null) {
            example += "123" + thousandthSeparator + "456" + thousandthSeparator + "789";
        } else {
            example += "123456789";
        }
        Preference preference = findPreference(getString(R.string.pref_key_number_format_example));
        if (preference != null) {
            preference.setSummary(example);
        }
    }

    private ProcessBuilder createProcessBuilder() {
        return null;
    }

    @Override
    public void onDestroy() {
        // This undoes the registration made in loadPreferences, so the fragment stops receiving
        // preference changes once destroyed.
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    protected void loadPreferences() {
        PreferenceManager.setDefaultValues(getContext(), R.xml.preferences_format, false);
        addPreferencesFromResource(R.xml.preferences_format);
        formatHelper = new CalculatorSettings(getContext());
        ListPreference decimalSeparatorPref = (ListPreference) findPreference(getString(R.string.key_pref_decimal_separator));
        ListPreference thousandSepPre = (ListPreference) findPreference(getString(R.string.key_pref_thousand_separator));
        updateSeparatorOptions();

        PreferenceUtil.bindSummary(decimalSeparatorPref);
        PreferenceUtil.bindSummary(thousandSepPre);
        PreferenceUtil.bindSummary(findPreference(getString(R.string.key_precision_fix_mode)));
        PreferenceUtil.bindSummary(findPreference(getString(R.string.key_precision_science_mode)));
        PreferenceUtil.bindSummary(findPreference(getString(R.string.key_precision_eng_mode)));

        // Registration comes after the first update, so writes made during initial setup do not
        // call back into this fragment.
        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);

        Preference numberFormatDialogPref = findPreference(getString(R.string.pref_key_select_decimal_format_mode));
        numberFormatDialogPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The same fixed sample value is passed to the dialog on every click, with a null
                // anchor view.
                NumberToken numberValue = new NumberToken(1231.1234567891124);
                DecimalFormatDialog.newInstance(numberValue).showWithAnchor(getActivity(), (View) null);
                return false;
            }
        });
    }

    protected AbstractMethodError getAbstractError() {
        return null;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Changes come from anything writing the default preferences while the fragment is
        // registered. Keys other than the three separators are ignored.
        if (getString(R.string.key_pref_decimal_separator).equals(key)
                || getString(R.string.key_pref_thousand_separator).equals(key)
                || getString(R.string.key_pref_thousandth_separator).equals(key)) {
            updateSeparatorOptions();
        }
    }
}
