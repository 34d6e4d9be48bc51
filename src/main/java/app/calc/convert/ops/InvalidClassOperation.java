package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.measure.UnitOfMeasure;
import app.units.measure.ValueConverter;

import java.io.InvalidClassException;
import java.math.BigDecimal;

public class InvalidClassOperation extends UnitConverterFragment {

	private String stringValue;

	public InvalidClassException invalidClassError;


	protected AssertionError getAssertionError() {
		return null;
	}

	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {
		if (!(sourceUnitFragment().getSelectedUnit() instanceof UnitOfMeasure)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof UnitOfMeasure)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}

		UnitOfMeasure sourceUnit = (UnitOfMeasure) sourceUnitFragment().getSelectedUnit();
		UnitOfMeasure targetUnit = (UnitOfMeasure) targetUnitFragment().getSelectedUnit();
		return ValueConverter.convertValue(y, sourceUnit, targetUnit);
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(sourceUnitFragment().getSelectedUnit() instanceof UnitOfMeasure)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof UnitOfMeasure)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}

		UnitOfMeasure sourceUnit = (UnitOfMeasure) sourceUnitFragment().getSelectedUnit();
		UnitOfMeasure targetUnit = (UnitOfMeasure) targetUnitFragment().getSelectedUnit();
		return ValueConverter.convertValue(y, targetUnit, sourceUnit);	}
}
