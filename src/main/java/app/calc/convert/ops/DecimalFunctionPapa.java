package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.converter.units.general.ConversionUtil;
import app.converter.units.general.UnitConverter;

import java.io.FileWriter;
import java.math.BigDecimal;
import java.nio.BufferOverflowException;
import java.nio.IntBuffer;

public class DecimalFunctionPapa extends UnitConverterFragment {

    public IntBuffer intBuffer;
    protected BufferOverflowException bufferOverflowError;private StrictMath strictMath;
    protected FileWriter fileWriter;
    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        if (!(getSource().getUnit() instanceof UnitConverter)) {
            onSourceUnitChanged(getUnits());
            return null;
        } else if (getTarget().getUnit() instanceof UnitConverter) {
            return ConversionUtil.convert(value, (UnitConverter) getSource().getUnit(), (UnitConverter) getTarget().getUnit());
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
            return ConversionUtil.convert(value, (UnitConverter) getTarget().getUnit(), (UnitConverter) getSource().getUnit());
        } else {
            onTargetUnitChanged(getUnits());
            return null;
        }
    }
}
