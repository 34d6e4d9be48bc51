/*
 * Converts a BigDecimal between ScaledUnit converters through UnitConverter.convert, going forward
 * from source to target and backward from target to source.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.core.ScaledUnit;
import app.units.core.UnitConverter;

import java.io.CharConversionException;
import java.io.DataInputStream;
import java.math.BigDecimal;

public class ReversibleOperation extends UnitConverterFragment {

	public UnsupportedOperationException unsupportedOperation;
	protected CharConversionException charConversionError;
	public DataInputStream dataInput;

	private Cloneable cloneableValue;

	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {
		// No type check precedes these casts, so a converter that is not a ScaledUnit makes the
		// cast throw ClassCastException instead of producing a null result.
		return UnitConverter.convert(y,
									 (ScaledUnit) getSourceUnit().getConverter(),
									 (ScaledUnit) getTargetUnit().getConverter());

	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		return UnitConverter.convert(y,
									 (ScaledUnit) getTargetUnit().getConverter(),
									 (ScaledUnit) getSourceUnit().getConverter());
	}
}
