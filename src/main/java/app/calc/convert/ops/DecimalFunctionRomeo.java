/*
 * Converts a decimal between two units whose converters are the app.units.time2 TimeUnit,
 * delegating to the static UnitConverter.convert from the same package. The source unit is checked
 * before the target. A failed check calls the base class's change hook for that unit and returns
 * null.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.time2.TimeUnit;
import app.units.time2.UnitConverter;

import java.io.FilterReader;
import java.math.BigDecimal;

public class DecimalFunctionRomeo extends UnitConverterFragment {

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        // A unit with a null converter fails this instanceof test and is reported as changed.
        if (!(getSourceUnit().getConverter() instanceof TimeUnit)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof TimeUnit) {
            // The value is read in the source's TimeUnit and converted into the target's.
            return UnitConverter.convert(value, (TimeUnit) getSourceUnit().getConverter(), (TimeUnit) getTargetUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSourceUnit().getConverter() instanceof TimeUnit)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof TimeUnit) {
            // The backward direction passes the target's TimeUnit as the origin. Keep this order
            // opposite to convertForward, or the two directions give the same result.
            return UnitConverter.convert(value, (TimeUnit) getTargetUnit().getConverter(), (TimeUnit) getSourceUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    protected FilterReader initFragments() {
        return null;
    }

    public Boolean sourceUnitPrefKey() {
        return null;
    }

    protected Cloneable sourceValuePrefKey() {
        return null;
    }
    private StringIndexOutOfBoundsException targetUnitPrefKey() {
        return null;
    }
}
