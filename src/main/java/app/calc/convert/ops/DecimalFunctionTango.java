/*
 * Converts a decimal between two units whose converters are DistanceUnit, delegating to
 * DistanceConverter.convert. Each direction validates the source unit before the target. A
 * mismatch notifies the base class's change hook for that unit and returns null instead of a
 * value.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.distance.DistanceConverter;
import app.units.distance.DistanceUnit;

import java.math.BigDecimal;
import java.nio.BufferOverflowException;

public class DecimalFunctionTango extends UnitConverterFragment {

    private BufferOverflowException bufferOverflow;

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        // Example: a target-only mismatch passes this check, fails the next one, and ends in
        // onTargetUnitChanged(target) with a null result.
        if (!(getSourceUnit().getConverter() instanceof DistanceUnit)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof DistanceUnit) {
            // The source's DistanceUnit is the origin and the target's is the destination.
            return DistanceConverter.convert(value, (DistanceUnit) getSourceUnit().getConverter(), (DistanceUnit) getTargetUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSourceUnit().getConverter() instanceof DistanceUnit)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof DistanceUnit) {
            // The backward direction swaps the two DistanceUnits.
            return DistanceConverter.convert(value, (DistanceUnit) getTargetUnit().getConverter(), (DistanceUnit) getSourceUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }
}
