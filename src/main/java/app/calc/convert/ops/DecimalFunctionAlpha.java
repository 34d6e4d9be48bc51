package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.converter.units.operand.OperandTypeAlpha;
import app.converter.units.operand.OperationHelperAlpha;

import java.math.BigDecimal;
import java.nio.ByteBuffer;

public class DecimalFunctionAlpha extends UnitConverterFragment {

    public TypeNotPresentException presentError;
    protected Math mathHelper;
    protected ByteBuffer buffer;
    private Short shortValue;

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof OperandTypeAlpha)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof OperandTypeAlpha) {
            return OperationHelperAlpha.convert(value, (OperandTypeAlpha) getSource().getUnit(), (OperandTypeAlpha) getTarget().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof OperandTypeAlpha)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof OperandTypeAlpha) {
            return OperationHelperAlpha.convert(value, (OperandTypeAlpha) getTarget().getUnit(), (OperandTypeAlpha) getSource().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }
}
