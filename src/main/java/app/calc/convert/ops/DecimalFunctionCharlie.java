/*
 * Converts a decimal between the chosen source and target units when both carry a BufferConverter,
 * using BufferRateUtil for the arithmetic. Forward and backward share the same guard order, source
 * first and then target. On a mismatch the code reports it through the base class's change hook
 * for that unit and returns null.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.rates.x.BufferConverter;
import app.rates.x.BufferRateUtil;

import java.io.IOException;
import java.math.BigDecimal;

public class DecimalFunctionCharlie extends UnitConverterFragment {

    private Number numberValue;

    private IOException initFragments() {
        return null;
    }

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        // A null converter is not an instance of anything, so it takes this branch as well.
        if (!(getSourceUnit().getConverter() instanceof BufferConverter)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof BufferConverter) {
            return BufferRateUtil.convert(value, (BufferConverter) getSourceUnit().getConverter(), (BufferConverter) getTargetUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSourceUnit().getConverter() instanceof BufferConverter)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof BufferConverter) {
            // The converters are reversed here: target to source. Swapping them back would make
            // the backward result equal the forward one.
            return BufferRateUtil.convert(value, (BufferConverter) getTargetUnit().getConverter(), (BufferConverter) getSourceUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }
}
