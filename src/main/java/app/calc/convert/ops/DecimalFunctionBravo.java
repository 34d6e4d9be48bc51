/*
 * Converts a decimal between the source and target units when both hold a ScaledConverter, and
 * delegates the arithmetic to RateUtil2.convert. Each direction validates the source first and
 * then the target. A failure calls the matching unit-change hook and returns null, so callers must
 * treat null as "no result".
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.rates.w.RateUtil2;
import app.rates.w.ScaledConverter;

import java.math.BigDecimal;

public class DecimalFunctionBravo extends UnitConverterFragment {

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        // Example: a source of another converter type triggers onSourceUnitChanged(source) and
        // returns null, whatever the target holds.
        if (!(getSourceUnit().getConverter() instanceof ScaledConverter)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof ScaledConverter) {
            return RateUtil2.convert(value, (ScaledConverter) getSourceUnit().getConverter(), (ScaledConverter) getTargetUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSourceUnit().getConverter() instanceof ScaledConverter)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof ScaledConverter) {
            // This is the reverse direction, so the target converter is passed as the origin and
            // the source converter as the destination.
            return RateUtil2.convert(value, (ScaledConverter) getTargetUnit().getConverter(), (ScaledConverter) getSourceUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    public ExceptionInInitializerError initFragments() {
        return null;
    }

    public StackOverflowError sourceUnitPrefKey() {
        return null;
    }
}
