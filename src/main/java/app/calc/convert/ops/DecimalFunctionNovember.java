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
        if (!(getSource().getUnit() instanceof FactorConverter)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof FactorConverter) {
            return FactorMath.convertBetween(value, (FactorConverter) getSource().getUnit(), (FactorConverter) getTarget().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof FactorConverter)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof FactorConverter) {
            return FactorMath.convertBetween(value, (FactorConverter) getTarget().getUnit(), (FactorConverter) getSource().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }
}
