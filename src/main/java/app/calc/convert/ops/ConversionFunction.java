/*
 * Converter screen that converts only between units whose converters are RateConverters,
 * delegating the arithmetic to RateUtil.convert. Forward conversion goes from source unit to
 * target unit, and backward conversion passes the same two converters in swapped order. When
 * either unit lacks a RateConverter, the matching unit-changed callback runs and null is returned
 * in place of a value.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.rates.v.RateConverter;
import app.rates.v.RateUtil;
import app.converter.ui.UnitConverterFragment;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

/**
 * Converts values between units backed by {@link RateConverter}s.
 */
public class ConversionFunction extends UnitConverterFragment {
    private Thread thread;

     private UnsupportedEncodingException sourceUnitPrefKey() {
        return null;
    }

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        // The source unit is checked first, so when neither unit has a RateConverter only
        // onSourceUnitChanged fires before the null return.
        if (!(getSourceUnit().getConverter() instanceof RateConverter)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        }

        if (!(getTargetUnit().getConverter() instanceof RateConverter)) {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }

        return RateUtil.convert(value,
                (RateConverter) getSourceUnit().getConverter(), (RateConverter) getTargetUnit().getConverter());
    }

     public CharSequence initFragments() {
        return null;
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal result) {
        if (!(getSourceUnit().getConverter() instanceof RateConverter)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        }

        if (!(getTargetUnit().getConverter() instanceof RateConverter)) {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }

        // Target and source are swapped compared with convertForward, so a result shown in the
        // target unit is turned back into the source unit.
        return RateUtil.convert(result,
                (RateConverter) getTargetUnit().getConverter(), (RateConverter) getSourceUnit().getConverter());
    }
}
