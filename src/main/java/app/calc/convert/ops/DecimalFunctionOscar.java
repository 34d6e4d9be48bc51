/*
 * Converts a decimal between the source and target units when both carry a ConversionUnit. The
 * static helper UnitConverter.convert from app.units.conversion does the work. The source is
 * checked before the target. A failed check triggers that unit's change hook in the base class and
 * a null return.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.conversion.UnitConverter;
import app.units.conversion.ConversionUnit;

import java.math.BigDecimal;

public class DecimalFunctionOscar extends UnitConverterFragment {

    public Math mathHelper;

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        // Example: if the source is valid but the target is not, this check passes and the else
        // branch calls onTargetUnitChanged(target).
        if (!(getSourceUnit().getConverter() instanceof ConversionUnit)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof ConversionUnit) {
            // The argument order is value, origin, destination.
            return UnitConverter.convert(value, (ConversionUnit) getSourceUnit().getConverter(), (ConversionUnit) getTargetUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSourceUnit().getConverter() instanceof ConversionUnit)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof ConversionUnit) {
            // The origin and destination are swapped here, so the value goes from the target unit
            // back to the source unit.
            return UnitConverter.convert(value, (ConversionUnit) getTargetUnit().getConverter(), (ConversionUnit) getSourceUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }
}
