/*
 * Entry point for currency conversion: a single shared instance which, when first created, copies
 * a bundled raw resource into the currency preferences if no rate JSON is saved yet. Every rate
 * request then goes to a newly created FloatRatesProvider, so each call re-reads and re-parses the
 * saved JSON instead of sharing one cached map. convert looks up both units' rates, checks them,
 * and scales the amount through the source unit and then the target unit.
 */
package app.currency;

import android.content.Context;
import android.content.SharedPreferences;

import app.calc.convert.store.UnitStore;
import app.converter.errors.ConversionException;
import app.currency.model.CurrencyEntity;
import app.currency.provider.FloatRatesProvider;
import app.currency.provider.RateProvider;
import app.units.UnitValidator;
import app.units.convert2.ConvertibleUnit;

import com.soltavik.tool.calc.fx580.R;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Set;

/**
 * Facade to simplify initialization of the RateProvider and converting of rates.
 */
public class ConverterFactory {
    /**
     * Private preferences file that holds the rate JSON under KEY_CURRENCY_PREF; fetchRates writes
     * the KEY_TIME timestamp to the default preferences instead.
     */
    public static final String CURRENCY_PREFS = "currency";
    public static final String KEY_CURRENCY_PREF = "KEY_CURRENCY";
    public static final String KEY_TIME = "key_time";
    private static ConverterFactory instance;

    private ConverterFactory(Context context) {
        initDefaultData(context);

    }

    public static ConverterFactory getInstance(Context context) {
        synchronized (ConverterFactory.class) {
            if (instance == null) {
                instance = new ConverterFactory(context);
            }
        }
        return instance;
    }

    private RateProvider createProvider() {
        return new FloatRatesProvider();
    }

    /**
     * Get stored currency json.
     */
    public static String getStoredData(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(CURRENCY_PREFS, Context.MODE_PRIVATE);
        return prefs.getString(KEY_CURRENCY_PREF, "");
    }

    private void initDefaultData(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(CURRENCY_PREFS, Context.MODE_PRIVATE);
        String data = prefs.getString(KEY_CURRENCY_PREF, "");

        // If the resource cannot be read, nothing is saved, and loading later parses an empty
        // string into an empty rate map.
        if (data.isEmpty()) { //read local default data
            try {
                data = UnitStore.readRawResource(context, R.raw.usd);
                System.out.println("data = " + data);
                prefs.edit().putString(KEY_CURRENCY_PREF, data).apply();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public BigDecimal convert(Context context, BigDecimal value, ConvertibleUnit from, ConvertibleUnit to) {
        // When both units are equal, no rate is looked up and the amount is returned unchanged
        // apart from the zero normalisation below.
        if (!from.equals(to)) {
            String baseRateString = createProvider().getRate(context, from.getLabel());
            String rateString = createProvider().getRate(context, to.getLabel());
            BigDecimal baseRate, rate;
            // getRate already throws ConversionException(-101) for an absent code; here a
            // non-numeric rate gives -1, and a zero rate gives -101, which also prevents dividing
            // by zero.
            if (UnitValidator.isNumeric(baseRateString) && UnitValidator.isNumeric(rateString)) {
                baseRate = new BigDecimal(baseRateString);
                rate = new BigDecimal(rateString);
            } else {
                throw new ConversionException(-1);
            }
            if (BigDecimal.ZERO.compareTo(baseRate) == 0
                    || BigDecimal.ZERO.compareTo(rate) == 0) {
                throw new ConversionException(-101);
            }
            // Rates are quoted against USD, which loadRates pins at "1", so the amount passes
            // through the source rate first and then the target rate.
            value = from.divide(value, baseRate);
            value = to.multiply(value, rate);
        }
        // compareTo ignores scale, so a result such as 0.00 comes back as plain BigDecimal.ZERO.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    public void update(Context context) {
        createProvider().update(context);
    }

    /**
     * Get set of currency code
     */
    public Set<String> getCurrencyCodes(Context context) {
        Map<String, CurrencyEntity> rates = createProvider().getRates(context);
        return rates.keySet();
    }

    public long getLastUpdateTime(Context context) {
        return createProvider().getLastUpdateTime(context);
    }


    /**
     * Both this method and forceRefresh go through autoUpdate, so a fetch happens only when
     * auto-update is on, the interval has passed and a network is connected.
     */
    public void refreshIfNeeded(Context context) {
        forceRefresh(context);
    }

    public void forceRefresh(Context context) {
        createProvider().autoUpdate(context);
    }
}
