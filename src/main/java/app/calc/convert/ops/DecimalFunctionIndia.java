package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.conversion.fees.RateConverterFees;
import app.conversion.fees.RateUnitBase;

import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;

public class DecimalFunctionIndia extends UnitConverterFragment {

    public OutputStreamWriter outputWriter;
    private OutOfMemoryError memoryError;
    private LineNumberReader lineReader;

    public IllegalThreadStateException initFragments() {
        return null;
    }

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof RateUnitBase)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof RateUnitBase) {
            return RateConverterFees.convertBetween(value, (RateUnitBase) getSource().getUnit(), (RateUnitBase) getTarget().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof RateUnitBase)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof RateUnitBase) {
            return RateConverterFees.convertBetween(value, (RateUnitBase) getTarget().getUnit(), (RateUnitBase) getSource().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }
}
