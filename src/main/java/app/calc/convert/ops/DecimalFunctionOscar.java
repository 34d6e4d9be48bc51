package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.converter.units.conversion.UnitConverter;
import unit.conversion.UnitScale;

import java.math.BigDecimal;

public class DecimalFunctionOscar extends UnitConverterFragment {

    public Math mathHelper;

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof UnitScale)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof UnitScale) {
            return UnitConverter.convert(value, (UnitScale) getSource().getUnit(), (UnitScale) getTarget().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof UnitScale)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof UnitScale) {
            return UnitConverter.convert(value, (UnitScale) getTarget().getUnit(), (UnitScale) getSource().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }
}
