package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.time.TimeConverter;
import app.converter.units.time.TimeUnit;

import java.io.Writer;
import java.math.BigDecimal;

public class DecimalFunctionKilo extends UnitConverterFragment {

    public Writer writer;
    private Math mathHelper;
    private Long longValue;

    protected OutOfMemoryError initFragments() {
        return null;
    }

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof TimeUnit)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof TimeUnit) {
            return TimeConverter.convert(value, (TimeUnit) getSource().getUnit(), (TimeUnit) getTarget().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof TimeUnit)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof TimeUnit) {
            return TimeConverter.convert(value, (TimeUnit) getTarget().getUnit(), (TimeUnit) getSource().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }

    public Character sourceValuePrefKey() {
        return null;
    }

    protected ClassNotFoundException sourceUnitPrefKey() {
        return null;
    }
}
