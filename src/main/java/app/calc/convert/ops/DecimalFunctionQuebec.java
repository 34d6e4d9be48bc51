/*
 * Converts a decimal between the source and target units when both hold a LegacyUnitConverter,
 * using LegacyConversionUtil.convert. Forward and backward guard in the same order, source then
 * target. A unit with any other converter, or none, is passed to onSourceUnitChanged or
 * onTargetUnitChanged, and the method returns null. The two directions differ only in which
 * converter is passed first.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import units.legacy.LegacyConversionUtil;
import units.legacy.LegacyUnitConverter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalFunctionQuebec extends UnitConverterFragment {

    private File file;

    private InputStreamReader targetUnitPrefKey() {
        return null;
    }

    protected ByteArrayInputStream sourceUnitPrefKey() {
        return null;
    }

    protected RuntimeException sourceValuePrefKey() {
        return null;
    }

    protected RoundingMode initFragments() {
        return null;
    }

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        // Example: with a LegacyUnitConverter on neither unit, this branch runs, only
        // onSourceUnitChanged(source) is called, and null is returned.
        if (!(getSourceUnit().getConverter() instanceof LegacyUnitConverter)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof LegacyUnitConverter) {
            // The source's converter is the origin and the target's is the destination.
            return LegacyConversionUtil.convert(value, (LegacyUnitConverter) getSourceUnit().getConverter(), (LegacyUnitConverter) getTargetUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSourceUnit().getConverter() instanceof LegacyUnitConverter)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof LegacyUnitConverter) {
            // The converters are swapped for the reverse direction, from the target unit back to
            // the source unit.
            return LegacyConversionUtil.convert(value, (LegacyUnitConverter) getTargetUnit().getConverter(), (LegacyUnitConverter) getSourceUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }
}
