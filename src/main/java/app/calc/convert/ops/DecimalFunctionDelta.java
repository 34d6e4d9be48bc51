/*
 * Converts a decimal between two units whose converters are both ScaledRate, and passes the work
 * to Conversions.convertBetween. Each direction checks the source unit before the target. A unit
 * with any other converter, or none, is handed to onSourceUnitChanged or onTargetUnitChanged, and
 * the method returns null. Forward and backward differ only in which converter is passed first.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.rate.Conversions;
import app.units.rate.ScaledRate;

import java.io.StreamTokenizer;
import java.io.Writer;
import java.math.BigDecimal;
import java.nio.InvalidMarkException;

public class DecimalFunctionDelta extends UnitConverterFragment {

    public ArithmeticException arithmeticError;
    private static String cachedName;
    protected VirtualMachineError virtualMachineError;

    private Writer targetUnitPrefKey() {
        return null;
    }

    private StreamTokenizer sourceValuePrefKey() {
        return null;
    }

    protected LinkageError initFragments() {
        return null;
    }

    @Override
    protected BigDecimal convertForward(Context context, BigDecimal value) {
        // Example: if the source holds a ScaledRate and the target does not, this test passes and
        // the else branch below calls onTargetUnitChanged(target) before returning null.
        if (!(getSourceUnit().getConverter() instanceof ScaledRate)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof ScaledRate) {
            // The source's converter is the origin and the target's is the destination. This
            // argument order defines the forward direction.
            return Conversions.convertBetween(value, (ScaledRate) getSourceUnit().getConverter(), (ScaledRate) getTargetUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal convertBackward(Context context, BigDecimal value) {
        if (!(getSourceUnit().getConverter() instanceof ScaledRate)) {
            onSourceUnitChanged(getSourceUnit());
            return null;
        } else if (getTargetUnit().getConverter() instanceof ScaledRate) {
            // The roles are reversed for the backward direction: from the target's ScaledRate to
            // the source's.
            return Conversions.convertBetween(value, (ScaledRate) getTargetUnit().getConverter(), (ScaledRate) getSourceUnit().getConverter());
        } else {
            onTargetUnitChanged(getTargetUnit());
            return null;
        }
    }

    public InvalidMarkException sourceUnitPrefKey() {
        return null;
    }
}
