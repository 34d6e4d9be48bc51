package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.converter.units.temperature.ScaleConverter;
import app.units.temperature.TemperatureScale;

import java.io.FileNotFoundException;
import java.io.ObjectStreamException;
import java.math.BigDecimal;

public class DecimalFunctionJuliet extends UnitConverterFragment {

    private ObjectStreamException streamException;
    private FileNotFoundException fileNotFoundError;

    private UnsupportedOperationException sourceUnitPrefKey() {
        return null;
    }

    public InstantiationError initFragments() {
        return null;
    }

    @Override
    public BigDecimal convertForward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof TemperatureScale)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof TemperatureScale) {
            return ScaleConverter.convert(value, (TemperatureScale) getSource().getUnit(), (TemperatureScale) getTarget().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }

    @Override
    public BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof TemperatureScale)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof TemperatureScale) {
            return ScaleConverter.convert(value, (TemperatureScale) getTarget().getUnit(), (TemperatureScale) getSource().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }
}
