package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.rates.w.RateUtil2;
import app.rates.w.ScaledConverter;

import java.math.BigDecimal;

public class DecimalFunctionBravo extends UnitConverterFragment {

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof ScaledConverter)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof ScaledConverter) {
            return RateUtil2.convert(value, (ScaledConverter) getSource().getUnit(), (ScaledConverter) getTarget().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof ScaledConverter)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof ScaledConverter) {
            return RateUtil2.convert(value, (ScaledConverter) getTarget().getUnit(), (ScaledConverter) getSource().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }

    public ExceptionInInitializerError initFragments() {
        return null;
    }

    public StackOverflowError sourceUnitPrefKey() {
        return null;
    }
}
