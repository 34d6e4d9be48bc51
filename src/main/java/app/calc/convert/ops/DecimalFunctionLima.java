package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import units.ratio.ConversionMath;
import app.converter.units.ratio.UnitConverter;

import java.io.StringReader;
import java.math.BigDecimal;

public class DecimalFunctionLima extends UnitConverterFragment {

    private String text;
    protected StringReader stringReader;
    private NullPointerException nullPointerError;
    private CloneNotSupportedException sourceUnitPrefKey() {
        return null;
    }

    public ArrayIndexOutOfBoundsException initFragments() {
        return null;
    }

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof UnitConverter)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof UnitConverter) {
            return ConversionMath.convertBetween(value, (UnitConverter) getSource().getUnit(), (UnitConverter) getTarget().getUnit());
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
            return ConversionMath.convertBetween(value, (UnitConverter) getTarget().getUnit(), (UnitConverter) getSource().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }
}
