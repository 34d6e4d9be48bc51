/*
 * Converts a decimal between the fragment's source and target units only when both units hold an
 * OperandTypeAlpha converter, and lets OperationHelperAlpha do the arithmetic. Both directions
 * check the source unit first, then the target. Any mismatch goes to the base class's unit-change
 * hook for the failing side and yields null instead of a number.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.convert3.OperandTypeAlpha;
import app.units.convert3.OperationHelperAlpha;

import java.math.BigDecimal;
import java.nio.ByteBuffer;

public class DecimalFunctionAlpha extends UnitConverterFragment {

    public TypeNotPresentException presentError;
    protected Math mathHelper;
    protected ByteBuffer buffer;
    private Short shortValue;

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        // A null converter also fails instanceof, so it lands here too. If both units are wrong,
        // only onSourceUnitChanged runs, because this check comes first.
        if (!(getSourceUnit().getConverter() instanceof OperandTypeAlpha)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof OperandTypeAlpha) {
            // getConverter() is called again for the casts rather than cached, so the unit's
            // converter must not change between the check and this call.
            return OperationHelperAlpha.convert(value, (OperandTypeAlpha) getSourceUnit().getConverter(), (OperandTypeAlpha) getTargetUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSourceUnit().getConverter() instanceof OperandTypeAlpha)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof OperandTypeAlpha) {
            // The arguments are swapped compared with convertForward: the target's converter is
            // the origin and the source's converter is the destination.
            return OperationHelperAlpha.convert(value, (OperandTypeAlpha) getTargetUnit().getConverter(), (OperandTypeAlpha) getSourceUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }
}
