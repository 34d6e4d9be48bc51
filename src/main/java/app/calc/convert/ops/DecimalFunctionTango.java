package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.distance.DistanceConverter;
import app.units.distance.DistanceUnit;

import java.math.BigDecimal;
import java.nio.BufferOverflowException;

public class DecimalFunctionTango extends UnitConverterFragment {

    private BufferOverflowException bufferOverflow;

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof DistanceUnit)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof DistanceUnit) {
            return DistanceConverter.convert(value, (DistanceUnit) getSource().getUnit(), (DistanceUnit) getTarget().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof DistanceUnit)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof DistanceUnit) {
            return DistanceConverter.convert(value, (DistanceUnit) getTarget().getUnit(), (DistanceUnit) getSource().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }
}
