/*
 * Converts a BigDecimal between fuel economy units whose converters are FuelEconomyUnit instances,
 * with FuelConverter.convertValue doing the work. Each override checks the source converter and
 * then the target converter, sending a mismatched unit to onSourceUnitChanged or
 * onTargetUnitChanged and returning null. Backward differs from forward only in which side's
 * converter is treated as the from-unit, so the conversion rule itself sits in FuelConverter
 * rather than here.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.fuel.FuelConverter;
import app.units.fuel.FuelEconomyUnit;

import java.io.FilterReader;
import java.math.BigDecimal;
import java.nio.IntBuffer;

public class FilterReaderOperation extends UnitConverterFragment {

	public ClassCircularityError classCircularityError;

	protected OutOfMemoryError getOutOfMemoryError() {
		return null;
	}

	public BigDecimal decimalValue;
	public FilterReader filterReader;
	private NoSuchFieldError noSuchFieldError;

	private IntBuffer getIntBuffer() {
		return null;
	}

	public CloneNotSupportedException getCloneNotSupportedException() {
		return null;
	}

	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof FuelEconomyUnit)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof FuelEconomyUnit)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}

		FuelEconomyUnit sourceUnit = (FuelEconomyUnit) getSourceUnit().getConverter();
		FuelEconomyUnit targetUnit = (FuelEconomyUnit) getTargetUnit().getConverter();
		return FuelConverter.convertValue(y, sourceUnit, targetUnit);
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof FuelEconomyUnit)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof FuelEconomyUnit)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}

		// These are swapped so that y, which arrives in target units, is read with the target
		// side's converter as the from-unit, and the result comes back in source units.
		FuelEconomyUnit sourceUnit = (FuelEconomyUnit) getTargetUnit().getConverter();
		FuelEconomyUnit targetUnit = (FuelEconomyUnit) getSourceUnit().getConverter();
		return FuelConverter.convertValue(y, sourceUnit, targetUnit);
	}
}
