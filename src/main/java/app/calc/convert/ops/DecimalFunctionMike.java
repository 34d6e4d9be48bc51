/*
 * Converts a decimal between the source and target units when both carry a units.scale
 * ScaleConverter, using ConversionUtil.convert from app.units. The source is validated before the
 * target. A failed check calls the base class's change hook for that unit and returns null.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.ConversionUtil;
import units.scale.ScaleConverter;

import java.io.CharArrayReader;
import java.io.FileInputStream;
import java.math.BigDecimal;

public class DecimalFunctionMike extends UnitConverterFragment {

    protected CharArrayReader charReader;

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        // Example: a source whose converter is null fails here, so onSourceUnitChanged(source)
        // runs and null is returned.
        if (!(getSourceUnit().getConverter() instanceof ScaleConverter)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof ScaleConverter) {
            // The type checks gate this call, but the converters are passed uncast, as
            // getConverter() declares them.
            return ConversionUtil.convert(value, getSourceUnit().getConverter(), getTargetUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    protected FileInputStream initFragments() {
        return null;
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSourceUnit().getConverter() instanceof ScaleConverter)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof ScaleConverter) {
            // The backward direction passes the target's converter first and the source's second.
            return ConversionUtil.convert(value, getTargetUnit().getConverter(), getSourceUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }
}
