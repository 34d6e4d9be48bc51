package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.converter.units.ConversionUtil;
import app.converter.units.scale.ScaleConverter;

import java.io.CharArrayReader;
import java.io.FileInputStream;
import java.math.BigDecimal;

public class DecimalFunctionMike extends UnitConverterFragment {

    protected CharArrayReader charReader;

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof ScaleConverter)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof ScaleConverter) {
            return ConversionUtil.convert(value, getSource().getUnit(), getTarget().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }

    protected FileInputStream initFragments() {
        return null;
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof ScaleConverter)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof ScaleConverter) {
            return ConversionUtil.convert(value, getTarget().getUnit(), getSource().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }
}
