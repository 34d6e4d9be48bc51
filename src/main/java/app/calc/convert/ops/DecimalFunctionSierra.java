/*
 * Converts a decimal between the source and target units when both hold an AreaUnit, using
 * AreaConverter.convert. Both directions check the source first and then the target. Failures call
 * the change hook for that unit and return null.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.area.AreaConverter;
import app.units.area.AreaUnit;

import java.math.BigDecimal;

public class DecimalFunctionSierra extends UnitConverterFragment {

    protected NoSuchMethodError noSuchMethod;

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        // Because this check comes first, a wrong source always wins over a wrong target.
        if (!(getSourceUnit().getConverter() instanceof AreaUnit)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof AreaUnit) {
            // The arguments are value, origin area unit, destination area unit.
            return AreaConverter.convert(value, (AreaUnit) getSourceUnit().getConverter(), (AreaUnit) getTargetUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSourceUnit().getConverter() instanceof AreaUnit)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof AreaUnit) {
            // The roles are reversed here: the target's AreaUnit is the origin and the source's is
            // the destination.
            return AreaConverter.convert(value, (AreaUnit) getTargetUnit().getConverter(), (AreaUnit) getSourceUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }
}
