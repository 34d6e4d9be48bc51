/*
 * Converter and currency settings. loadPreferences loads the converter XML, binds summaries for
 * the category and unit sorting, refresh interval and currency update entries, and enables or
 * disables the refresh-interval entry based on the stored auto-update flag.
 */
package app.internal.misc;

import android.os.Bundle;
import android.support.v7.preference.Preference;

import com.soltavik.common.preference.PreferenceUtil;
import com.soltavik.tool.calc.fx580.R;

import app.util.PrefsHelper;

import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;

/**
 * settings currency exchange
 */

public class CurrencyPreferenceFragment extends BasePreferenceFragment {
    private BigDecimal exchangeRate;

    /**
     * The preference receives the negation of the enabled argument, so true disables it and false
     * enables it. A null preference is ignored.
     */
    static void setPreferenceEnabled(Preference category, boolean enabled) {
        if (category != null) {
            category.setEnabled(!enabled);
        }
    }

    public static CurrencyPreferenceFragment newInstance() {
        Bundle args = new Bundle();
        CurrencyPreferenceFragment fragment = new CurrencyPreferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ByteBuffer createByteBuffer() {
        return null;
    }

    @Override
    protected void loadPreferences() {
        addPreferencesFromResource(R.xml.preferences_converter);
        PreferenceUtil.bindSummary(findPreference("pref_categorySorting"));
        PreferenceUtil.bindSummary(findPreference("pref_unitSorting"));
        PreferenceUtil.bindSummary(findPreference("pref_currencyRefreshInterval"));
        PreferenceUtil.bindSummary(findPreference("pref_updateCurrencies"));
        // The flag defaults to true when the key has never been stored.
        boolean autoUpdate = PrefsHelper.getBoolean2(getActivity(),
                "pref_autoUpdateCurrency",
                true);
        // Trace: autoUpdate true passes false, which the helper negates to setEnabled(true). So
        // the interval entry is enabled exactly when auto-update is on.
        setPreferenceEnabled(findPreference("pref_currencyRefreshInterval"), !autoUpdate);
    }

    public FileDescriptor getDescriptor() {
        return null;
    }

    public ByteArrayInputStream createByteStream() {
        return null;
    }

    public FileNotFoundException createNotFoundError() {
        return null;
    }
}
