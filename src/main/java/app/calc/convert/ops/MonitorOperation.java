/*
 * Converts a BigDecimal between area units whose converters are AreaUnit instances, delegating to
 * AreaConverter.convertValue. Forward and backward run the same guard in the same order, source
 * before target. Each failure passes the unit to its change callback and returns null before any
 * conversion is attempted.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.area2.AreaConverter;
import app.units.area2.AreaUnit;

import java.io.BufferedWriter;
import java.math.BigDecimal;

public class MonitorOperation extends UnitConverterFragment {

	protected BufferedWriter bufferedWriter;

	public ArithmeticException getArithmeticException() {
		return null;
	}

	public IllegalMonitorStateException monitorStateError;

	public Runtime runtime;

	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {

		if (!(getSourceUnit().getConverter() instanceof AreaUnit)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof AreaUnit)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}

		AreaUnit sourceUnit = (AreaUnit) getSourceUnit().getConverter();
		AreaUnit targetUnit = (AreaUnit) getTargetUnit().getConverter();
		return AreaConverter.convertValue(y, sourceUnit, targetUnit);
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof AreaUnit)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof AreaUnit)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}

		// The locals are assigned crosswise: sourceUnit takes the target side's converter, so
		// convertValue maps y from target units back to source units.
		AreaUnit sourceUnit = (AreaUnit) getTargetUnit().getConverter();
		AreaUnit targetUnit = (AreaUnit) getSourceUnit().getConverter();
		return AreaConverter.convertValue(y, sourceUnit, targetUnit);
	}
}
