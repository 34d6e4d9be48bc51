/*
 * Converts a BigDecimal between units whose converters are app.units.binary UnitConverter
 * instances, delegating to UnitMath.convertUnits. Forward and backward each check the source
 * converter and then the target converter; a mismatch passes that unit to onSourceUnitChanged or
 * onTargetUnitChanged and returns null. The two overrides differ only in argument order, so
 * UnitMath alone decides how values are converted.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.binary.UnitConverter;
import app.units.binary.UnitMath;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.Writer;
import java.math.BigDecimal;

public class WriterOperation extends UnitConverterFragment {

    protected NoSuchMethodError noSuchMethodError;
    public DataOutputStream dataOutput;

    private ArrayStoreException arrayStoreError;
    private InputStream inputStream;

    private static String staticLabel;

    private DataInputStream getDataInputStream() {
        return null;
    }

    private NoSuchMethodError getNoSuchMethodError() {
        return null;
    }

    private Exception getException() {
        return null;
    }

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal y) {
        // A failed source check returns at once, so the target is not examined and only the source
        // callback runs.
        if (!(getSourceUnit().getConverter() instanceof UnitConverter)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        }
        if (!(getTargetUnit().getConverter() instanceof UnitConverter)) {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
        return UnitMath.convertUnits(y, (UnitConverter)getSourceUnit().getConverter(), (UnitConverter)getTargetUnit().getConverter());
    }

    public Writer getWriter() {
        return null;
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal y) {
        if (!(getSourceUnit().getConverter() instanceof UnitConverter)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        }
        if (!(getTargetUnit().getConverter() instanceof UnitConverter)) {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
        // The target converter comes first: y is a target-side value and the result is in source
        // units.
        return UnitMath.convertUnits(y, (UnitConverter)getTargetUnit().getConverter(), (UnitConverter)getSourceUnit().getConverter());
    }
}
