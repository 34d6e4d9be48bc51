/*
 * Converts a decimal between two units when both hold an app.units.convert UnitConverter, using
 * UnitHelper.convertBetween. Each direction validates the source and then the target. A failing
 * unit is passed to its change hook in the base class, and null is returned instead of a value.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.convert.UnitConverter;
import app.units.convert.UnitHelper;

import java.math.BigDecimal;

public class DecimalFunctionFoxtrot extends UnitConverterFragment {

    public InstantiationError instantiationError;
    protected Character characterValue;
    private Iterable iterable;

    private NumberFormatException sourceUnitPrefKey() {
        return null;
    }

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        // A source without a converter fails this test as well, because instanceof is false for
        // null.
        if (!(getSourceUnit().getConverter() instanceof UnitConverter)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof UnitConverter) {
            // The argument order is value, origin, destination, so forward means source to target.
            return UnitHelper.convertBetween(value, (UnitConverter) getSourceUnit().getConverter(), (UnitConverter) getTargetUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSourceUnit().getConverter() instanceof UnitConverter)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof UnitConverter) {
            // This is the reverse of convertForward: the converters swap places, so the value goes
            // from the target unit back to the source unit.
            return UnitHelper.convertBetween(value, (UnitConverter) getTargetUnit().getConverter(), (UnitConverter) getSourceUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    protected Exception initFragments() {
        return null;
    }
}
