package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.core.ScaledUnit;
import app.converter.units.core.UnitConverter;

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
		return UnitConverter.convert(y,
									 (ScaledUnit) sourceUnitFragment().getSelectedUnit(),
									 (ScaledUnit) targetUnitFragment().getSelectedUnit());

	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		return UnitConverter.convert(y,
									 (ScaledUnit) targetUnitFragment().getSelectedUnit(),
									 (ScaledUnit) sourceUnitFragment().getSelectedUnit());
	}
}
