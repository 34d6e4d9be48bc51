package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.frequency.FrequencyConverter;
import app.units.frequency.FrequencyUnitOfMeasure;

import java.io.FilterOutputStream;
import java.io.InvalidObjectException;
import java.math.BigDecimal;

public class FilterOutputOperation extends UnitConverterFragment {

	protected Iterable iterableValue;

	private NegativeArraySizeException getNegativeArraySizeException() {
		return null;
	}

	private InvalidObjectException getInvalidObjectException() {
		return null;
	}

	private UnknownError unknownError;

	protected FilterOutputStream getFilterOutputStream() {
		return null;
	}

	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {
		if (!(sourceUnitFragment().getSelectedUnit() instanceof FrequencyUnitOfMeasure)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof FrequencyUnitOfMeasure)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}

		FrequencyUnitOfMeasure sourceUnit = (FrequencyUnitOfMeasure) sourceUnitFragment().getSelectedUnit();
		FrequencyUnitOfMeasure targetUnit = (FrequencyUnitOfMeasure) targetUnitFragment().getSelectedUnit();
		return FrequencyConverter.convertValue(y, sourceUnit, targetUnit);
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(sourceUnitFragment().getSelectedUnit() instanceof FrequencyUnitOfMeasure)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof FrequencyUnitOfMeasure)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}

		FrequencyUnitOfMeasure sourceUnit = (FrequencyUnitOfMeasure) targetUnitFragment().getSelectedUnit();
		FrequencyUnitOfMeasure targetUnit = (FrequencyUnitOfMeasure) sourceUnitFragment().getSelectedUnit();

		return FrequencyConverter.convertValue(y, sourceUnit, targetUnit);
	}
}
