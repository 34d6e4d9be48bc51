/*
 * Converts a decimal between two units whose converters are TemperatureScale, handing the
 * arithmetic to ScaleConverter.convert. Both conversion methods are declared public here. The
 * source unit is validated before the target. A unit with any other converter is passed to the
 * base class's change hook, and the method returns null.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.temperature.ScaleConverter;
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
        // Example: with a TemperatureScale source and a target of another type, this check passes,
        // the next one fails, and onTargetUnitChanged(target) runs before null is returned.
        if (!(getSourceUnit().getConverter() instanceof TemperatureScale)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof TemperatureScale) {
            // The scale passed first is the one the value is read in, and the second is the one it
            // is converted to.
            return ScaleConverter.convert(value, (TemperatureScale) getSourceUnit().getConverter(), (TemperatureScale) getTargetUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    @Override
    public BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSourceUnit().getConverter() instanceof TemperatureScale)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof TemperatureScale) {
            // The scales are reversed compared with convertForward, converting a target-scale
            // value back into the source scale.
            return ScaleConverter.convert(value, (TemperatureScale) getTargetUnit().getConverter(), (TemperatureScale) getSourceUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }
}
