/*
 * Converts a decimal between the source and target units when both hold a TimeUnit from
 * app.units.time, not the standard library's TimeUnit, using TimeConverter. Each direction
 * validates the source first and then the target. Failures notify the base class's change hook for
 * that unit and yield null.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.time.TimeConverter;
import app.units.time.TimeUnit;

import java.io.Writer;
import java.math.BigDecimal;

public class DecimalFunctionKilo extends UnitConverterFragment {

    public Writer writer;
    private Math mathHelper;
    private Long longValue;

    protected OutOfMemoryError initFragments() {
        return null;
    }

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        // A missing converter also fails instanceof, so a unit without one is reported through the
        // source hook.
        if (!(getSourceUnit().getConverter() instanceof TimeUnit)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof TimeUnit) {
            // The source's TimeUnit is the origin and the target's is the destination.
            return TimeConverter.convert(value, (TimeUnit) getSourceUnit().getConverter(), (TimeUnit) getTargetUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSourceUnit().getConverter() instanceof TimeUnit)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof TimeUnit) {
            // This is the reverse direction, so the target's TimeUnit is the origin.
            return TimeConverter.convert(value, (TimeUnit) getTargetUnit().getConverter(), (TimeUnit) getSourceUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    public Character sourceValuePrefKey() {
        return null;
    }

    protected ClassNotFoundException sourceUnitPrefKey() {
        return null;
    }
}
