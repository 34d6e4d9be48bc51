/*
 * Converts a decimal between source and target units whose converters are LegacyRateUnit, using
 * ConversionUtil.convert. The source is tested before the target. A failed test calls the base
 * class's change hook for that unit and returns null.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.conversion.legacy.LegacyRateUnit;
import app.units.ConversionUtil;

import java.io.StreamTokenizer;
import java.math.BigDecimal;

public class DecimalFunctionGolf extends UnitConverterFragment {


    private ArrayIndexOutOfBoundsException arrayIndexError;
    protected StreamTokenizer tokenizer;
    private StringIndexOutOfBoundsException stringIndexError;
    public Throwable throwable;

    public VerifyError initFragments() {
        return null;
    }

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        // Example: a source without a LegacyRateUnit calls onSourceUnitChanged(source) and returns
        // null, even if the target is valid.
        if (!(getSourceUnit().getConverter() instanceof LegacyRateUnit)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof LegacyRateUnit) {
            // The instanceof checks only gate this call. The converters are passed as
            // getConverter() returns them, without a cast, so ConversionUtil.convert receives the
            // declared type rather than LegacyRateUnit.
            return ConversionUtil.convert(value, getSourceUnit().getConverter(), getTargetUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSourceUnit().getConverter() instanceof LegacyRateUnit)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof LegacyRateUnit) {
            // The backward direction swaps the converters so that the target's is the origin.
            return ConversionUtil.convert(value, getTargetUnit().getConverter(), getSourceUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }
}
