/*
 * Converts a decimal between two units when both hold a RateUnit, with RateConverter.convertRate
 * doing the calculation. Forward and backward use the same guards in the same order, source then
 * target. On a mismatch they call the base class's hook for the failing unit and return null.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.conversion.rates.RateConverter;
import app.conversion.rates.RateUnit;

import java.io.FilterOutputStream;
import java.math.BigDecimal;

public class DecimalFunctionHotel extends UnitConverterFragment {

    public FilterOutputStream filterStream;
    protected Runtime runtime;
    private UnsupportedClassVersionError classVersionError;

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        // A null converter also fails this test, so callers receive null and the source hook is
        // notified.
        if (!(getSourceUnit().getConverter() instanceof RateUnit)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof RateUnit) {
            // Forward means the source's rate is the origin and the target's rate is the
            // destination.
            return RateConverter.convertRate(value, (RateUnit) getSourceUnit().getConverter(), (RateUnit) getTargetUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSourceUnit().getConverter() instanceof RateUnit)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof RateUnit) {
            // The arguments are swapped here to convert from the target unit back to the source
            // unit.
            return RateConverter.convertRate(value, (RateUnit) getTargetUnit().getConverter(), (RateUnit) getSourceUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }
}
