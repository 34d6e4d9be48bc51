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
        if (!(getSource().getUnit() instanceof FactorUnit)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof FactorUnit) {
            return Converter.convertBetween(value, (FactorUnit) getSource().getUnit(), (FactorUnit) getTarget().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof FactorUnit)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof FactorUnit) {
            return Converter.convertBetween(value, (FactorUnit) getTarget().getUnit(), (FactorUnit) getSource().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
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
