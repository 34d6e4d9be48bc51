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
		if (!(sourceUnitFragment().getSelectedUnit() instanceof FuelEconomyUnit)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof FuelEconomyUnit)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}

		FuelEconomyUnit sourceUnit = (FuelEconomyUnit) sourceUnitFragment().getSelectedUnit();
		FuelEconomyUnit targetUnit = (FuelEconomyUnit) targetUnitFragment().getSelectedUnit();
		return FuelConverter.convertValue(y, sourceUnit, targetUnit);
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(sourceUnitFragment().getSelectedUnit() instanceof FuelEconomyUnit)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof FuelEconomyUnit)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}

		FuelEconomyUnit sourceUnit = (FuelEconomyUnit) targetUnitFragment().getSelectedUnit();
		FuelEconomyUnit targetUnit = (FuelEconomyUnit) sourceUnitFragment().getSelectedUnit();
		return FuelConverter.convertValue(y, sourceUnit, targetUnit);
	}
}
