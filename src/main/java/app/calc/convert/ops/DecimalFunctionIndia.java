/*
 * Converts a decimal between the source and target units when both carry a RateUnitBase,
 * delegating to RateConverterFees.convertBetween. Each direction checks the source converter first
 * and the target converter second. If either check fails, the base class's change hook for that
 * unit runs and the method returns null.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.conversion.fees.RateConverterFees;
import app.conversion.fees.RateUnitBase;

import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;

public class DecimalFunctionIndia extends UnitConverterFragment {

    public OutputStreamWriter outputWriter;
    private OutOfMemoryError memoryError;
    private LineNumberReader lineReader;

    public IllegalThreadStateException initFragments() {
        return null;
    }

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        // Because this check comes first, a bad source hides a bad target: only
        // onSourceUnitChanged runs in that case.
        if (!(getSourceUnit().getConverter() instanceof RateUnitBase)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof RateUnitBase) {
            // The arguments are value, origin, destination, so the source's RateUnitBase is
            // converted to the target's.
            return RateConverterFees.convertBetween(value, (RateUnitBase) getSourceUnit().getConverter(), (RateUnitBase) getTargetUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSourceUnit().getConverter() instanceof RateUnitBase)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof RateUnitBase) {
            // The converters are swapped for the reverse direction: target to source. Reordering
            // them would make both directions give the same result.
            return RateConverterFees.convertBetween(value, (RateUnitBase) getTargetUnit().getConverter(), (RateUnitBase) getSourceUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }
}
