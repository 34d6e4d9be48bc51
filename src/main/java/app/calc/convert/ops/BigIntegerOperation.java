/*
 * Converts a BigDecimal between units whose converters are DecimalUnitConverter instances,
 * delegating to DecimalUnitMath.convertUnits. Both overrides share the same guard: a source
 * converter of another type sends the source unit to onSourceUnitChanged and yields null, and then
 * the target is checked the same way. Forward converts source to target; backward swaps the two
 * converters so the value moves from target to source units.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.decimal.DecimalUnitConverter;
import app.units.decimal.DecimalUnitMath;

import java.math.BigDecimal;
import java.math.BigInteger;

public class BigIntegerOperation extends UnitConverterFragment {

	protected BigInteger bigInteger;

	public UnsupportedOperationException getUnsupportedOperationException() {
		return null;
	}

	private VirtualMachineError getVirtualMachineError() {
		return null;
	}

	protected StringBuilder getStringBuilder() {
		return null;
	}

	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof DecimalUnitConverter)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof DecimalUnitConverter)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}
		return DecimalUnitMath.convertUnits(y,
											(DecimalUnitConverter) getSourceUnit().getConverter(),
											(DecimalUnitConverter) getTargetUnit().getConverter());
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		// This is the same guard as the forward path, in the same source-then-target order, ahead
		// of the swapped casts below.
		if (!(getSourceUnit().getConverter() instanceof DecimalUnitConverter)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof DecimalUnitConverter)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}
		return DecimalUnitMath.convertUnits(y,
											(DecimalUnitConverter) getTargetUnit().getConverter(),
											(DecimalUnitConverter) getSourceUnit().getConverter());
	}
}
