package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.converter.units.time2.TimeUnit;
import app.converter.units.time2.UnitConverter;

import java.io.FilterReader;
import java.math.BigDecimal;

public class DecimalFunctionRomeo extends UnitConverterFragment {

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof TimeUnit)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof TimeUnit) {
            return UnitConverter.convert(value, (TimeUnit) getSource().getUnit(), (TimeUnit) getTarget().getUnit());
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
            return UnitConverter.convert(value, (TimeUnit) getTarget().getUnit(), (TimeUnit) getSource().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }

    protected FilterReader initFragments() {
        return null;
    }

    public Boolean sourceUnitPrefKey() {
        return null;
    }

    protected Cloneable sourceValuePrefKey() {
        return null;
    }
    private StringIndexOutOfBoundsException targetUnitPrefKey() {
        return null;
    }
}
