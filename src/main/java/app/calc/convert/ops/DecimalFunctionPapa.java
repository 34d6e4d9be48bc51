/*
 * Converts a decimal between two units whose converters are units.convert UnitConverter,
 * delegating to ConversionUtil.convert from the same package. Each direction validates the source
 * unit first and then the target. A rejected unit is handed to the base class's change hook and
 * the method returns null, which callers must handle as "no value".
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import units.convert.ConversionUtil;
import units.convert.UnitConverter;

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
        // A null converter fails this test too. Since the source is checked first, only its hook
        // runs when both units are wrong.
        if (!(getSourceUnit().getConverter() instanceof UnitConverter)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof UnitConverter) {
            // The value is converted from the source's converter to the target's.
            return ConversionUtil.convert(value, (UnitConverter) getSourceUnit().getConverter(), (UnitConverter) getTargetUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSourceUnit().getConverter() instanceof UnitConverter)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof UnitConverter) {
            // The backward direction reverses the two converters.
            return ConversionUtil.convert(value, (UnitConverter) getTargetUnit().getConverter(), (UnitConverter) getSourceUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }
}
