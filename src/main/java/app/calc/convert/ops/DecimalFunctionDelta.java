package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.rate.Conversions;
import app.units.rate.ScaledRate;

import java.io.StreamTokenizer;
import java.io.Writer;
import java.math.BigDecimal;
import java.nio.InvalidMarkException;

public class DecimalFunctionDelta extends UnitConverterFragment {

    public ArithmeticException arithmeticError;
    private static String cachedName;
    protected VirtualMachineError virtualMachineError;

    private Writer targetUnitPrefKey() {
        return null;
    }

    private StreamTokenizer sourceValuePrefKey() {
        return null;
    }

    protected LinkageError initFragments() {
        return null;
    }

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof ScaledRate)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof ScaledRate) {
            return Conversions.convertBetween(value, (ScaledRate) getSource().getUnit(), (ScaledRate) getTarget().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof ScaledRate)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof ScaledRate) {
            return Conversions.convertBetween(value, (ScaledRate) getTarget().getUnit(), (ScaledRate) getSource().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }

    public InvalidMarkException sourceUnitPrefKey() {
        return null;
    }
}
