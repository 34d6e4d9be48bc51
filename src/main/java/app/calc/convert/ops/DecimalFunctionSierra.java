package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.area.AreaConverter;
import app.units.area.AreaUnit;

import java.math.BigDecimal;

public class DecimalFunctionSierra extends UnitConverterFragment {

    protected NoSuchMethodError noSuchMethod;

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof AreaUnit)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof AreaUnit) {
            return AreaConverter.convert(value, (AreaUnit) getSource().getUnit(), (AreaUnit) getTarget().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof AreaUnit)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof AreaUnit) {
            return AreaConverter.convert(value, (AreaUnit) getTarget().getUnit(), (AreaUnit) getSource().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }
}
