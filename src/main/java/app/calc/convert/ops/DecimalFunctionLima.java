/*
 * Converts a decimal between two units whose converters are units.ratio UnitConverter, delegating
 * to ConversionMath.convertBetween. The source is tested before the target in both directions. Any
 * failure calls the change hook for that unit in the base class and returns null, so a null result
 * means the units were rejected.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import units.ratio.ConversionMath;
import units.ratio.UnitConverter;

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
        // If the source is rejected here, the target is never inspected, even when it is also
        // wrong.
        if (!(getSourceUnit().getConverter() instanceof UnitConverter)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof UnitConverter) {
            // This UnitConverter is the units.ratio type named in the imports, not a class from
            // another package. The argument order is value, origin, destination.
            return ConversionMath.convertBetween(value, (UnitConverter) getSourceUnit().getConverter(), (UnitConverter) getTargetUnit().getConverter());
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
            // The converters are swapped so that the value moves from the target unit to the
            // source unit.
            return ConversionMath.convertBetween(value, (UnitConverter) getTargetUnit().getConverter(), (UnitConverter) getSourceUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }
}
