package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.rates.x.BufferConverter;
import app.rates.x.BufferRateUtil;

import java.io.IOException;
import java.math.BigDecimal;

public class DecimalFunctionCharlie extends UnitConverterFragment {

    private Number numberValue;

    private IOException initFragments() {
        return null;
    }

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof BufferConverter)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof BufferConverter) {
            return BufferRateUtil.convert(value, (BufferConverter) getSource().getUnit(), (BufferConverter) getTarget().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof BufferConverter)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof BufferConverter) {
            return BufferRateUtil.convert(value, (BufferConverter) getTarget().getUnit(), (BufferConverter) getSource().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }
}
