/*
 * Converts a decimal between two units when both hold a FactorConverter, with
 * FactorMath.convertBetween doing the arithmetic. Both directions use the same guards, source
 * first and then target. A mismatch is reported through the base class's change hook for the
 * failing unit, and null is returned instead of a value.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import units.factor.FactorConverter;
import units.factor.FactorMath;

import java.io.ObjectStreamException;
import java.math.BigDecimal;

public class DecimalFunctionNovember extends UnitConverterFragment {

    protected NoSuchFieldException noSuchField;

    private ObjectStreamException serializationError;

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        // A null converter is not an instance of FactorConverter, so it is treated as a wrong
        // type.
        if (!(getSourceUnit().getConverter() instanceof FactorConverter)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof FactorConverter) {
            // Forward passes the source's converter as the origin and the target's as the
            // destination.
            return FactorMath.convertBetween(value, (FactorConverter) getSourceUnit().getConverter(), (FactorConverter) getTargetUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSourceUnit().getConverter() instanceof FactorConverter)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof FactorConverter) {
            // The order is reversed here to undo the forward direction: from the target's
            // converter to the source's.
            return FactorMath.convertBetween(value, (FactorConverter) getTargetUnit().getConverter(), (FactorConverter) getSourceUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }
}
