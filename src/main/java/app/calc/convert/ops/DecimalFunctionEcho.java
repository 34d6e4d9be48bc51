/*
 * Converts a decimal between the selected source and target units when both carry a FactorUnit,
 * delegating to Converter.convertBetween. The source unit is validated before the target. Failing
 * either check invokes the base class's change hook for that unit and returns null rather than
 * converting.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.factor.Converter;
import app.units.factor.FactorUnit;

import java.math.BigDecimal;
import java.nio.ReadOnlyBufferException;

public class DecimalFunctionEcho extends UnitConverterFragment {

    public Thread thread;

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        // This is checked first, so when both units hold the wrong type only the source hook
        // fires.
        if (!(getSourceUnit().getConverter() instanceof FactorUnit)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof FactorUnit) {
            // Converter here is the helper class imported from app.units.factor; it takes the
            // value, then the origin unit, then the destination unit.
            return Converter.convertBetween(value, (FactorUnit) getSourceUnit().getConverter(), (FactorUnit) getTargetUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSourceUnit().getConverter() instanceof FactorUnit)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof FactorUnit) {
            // The backward direction passes the target as the origin and the source as the
            // destination.
            return Converter.convertBetween(value, (FactorUnit) getTargetUnit().getConverter(), (FactorUnit) getSourceUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    protected ReadOnlyBufferException sourceUnitPrefKey() {
        return null;
    }

    protected ArithmeticException initFragments() {
        return null;
    }
}
