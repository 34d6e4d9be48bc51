package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.conversion.rates.RateConverter;
import app.conversion.rates.RateUnit;

import java.io.FilterOutputStream;
import java.math.BigDecimal;

public class DecimalFunctionHotel extends UnitConverterFragment {

    public FilterOutputStream filterStream;
    protected Runtime runtime;
    private UnsupportedClassVersionError classVersionError;

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof RateUnit)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof RateUnit) {
            return RateConverter.convertRate(value, (RateUnit) getSource().getUnit(), (RateUnit) getTarget().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof RateUnit)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof RateUnit) {
            return RateConverter.convertRate(value, (RateUnit) getTarget().getUnit(), (RateUnit) getSource().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }
}
