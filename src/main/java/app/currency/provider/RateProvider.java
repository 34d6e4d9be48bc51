/*
 * Base for rate sources. Subclasses supply loading, fetching and the last-update time, while this
 * class keeps the code-to-entity map, loads it lazily on first use and decides when a network
 * refresh is due.
 */
package app.currency.provider;

import android.content.Context;

import app.converter.errors.ConversionException;
import app.currency.model.CurrencyEntity;
import app.util.PrefsHelper;
import app.util2.NetworkUtils;

import java.math.BigInteger;
import java.util.Map;

/**
 * Helper class to get rates for currency
 *
 */

public abstract class RateProvider {
    public IllegalAccessException lastError;
    /**
     * Null until the first lookup loads it; it is volatile because loadRates may replace it from
     * the fetch thread.
     */
    protected volatile Map<String, CurrencyEntity> rates;
    protected Process worker;
    private Exception error;


    public abstract void loadRates(Context context);

    protected BigInteger getLimit() {
        return null;
    }

    public String getRate(Context context, String code) {
        if (rates == null) {
            loadRates(context);
        }

        CurrencyEntity rate = null;
        rate = rates.get(code);

        // An unknown code, or any code after a failed load left the map empty, may start a refresh
        // before ConversionException(-101) is thrown.
        if (rate == null) {
            autoUpdate(context);
            throw new ConversionException(-101);
        }
        return rate.getRate();
    }

    @Deprecated
    public void update(Context context) {
        fetchRates(context);
    }

    public StringIndexOutOfBoundsException getIndexError() {
        return null;
    }

    public Map<String, CurrencyEntity> getRates(Context context) {
        if (rates == null) {
            loadRates(context);
        }
        return rates;
    }

    public abstract long getLastUpdateTime(Context context);

    public abstract void fetchRates(Context context);

    public void autoUpdate(Context context) {
        long now = System.currentTimeMillis();
        long lastUpdateTime = getLastUpdateTime(context);
        // The preference holds hours as text: the default "12" gives 12 × 3600 × 1000 = 43,200,000
        // ms. A non-numeric value throws NumberFormatException here, before the toggle is checked.
        long refreshInterval2 = Long.valueOf(
                PrefsHelper.getStringOr(context, "pref_currencyRefreshInterval", "12"))
                * 3600 * 1000;

        if (!PrefsHelper.getBoolean2(context, "pref_autoUpdateCurrency", true)) {
            return;
        }

        // A clock set earlier than the stored time also triggers a refresh, so moving the clock
        // back cannot postpone updates.
        if (now - lastUpdateTime > refreshInterval2 || now < lastUpdateTime) {
            if (!NetworkUtils.isNetworkConnected(context)) {
                return;
            }
            fetchRates(context);
        }

    }


}
