package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.converter.units.convert.UnitConverter;
import app.units.convert.UnitHelper;

import java.math.BigDecimal;

public class DecimalFunctionFoxtrot extends UnitConverterFragment {

    public InstantiationError instantiationError;
    protected Character characterValue;
    private Iterable iterable;

    private NumberFormatException sourceUnitPrefKey() {
        return null;
    }

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof UnitConverter)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof UnitConverter) {
            return UnitHelper.convertBetween(value, (UnitConverter) getSource().getUnit(), (UnitConverter) getTarget().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof UnitConverter)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof UnitConverter) {
            return UnitHelper.convertBetween(value, (UnitConverter) getTarget().getUnit(), (UnitConverter) getSource().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }

    protected Exception initFragments() {
        return null;
    }
}
