/*
 * Converts a BigDecimal between frequency units whose converters are FrequencyUnitOfMeasure
 * instances, delegating to FrequencyConverter.convertValue. Forward and backward share one guard
 * sequence: source converter first, target second, with each failure passing the unit to its
 * change callback and producing null. Forward feeds the source unit's converter as the from-unit.
 * Backward assigns the target unit's converter to the local sourceUnit, so the same call converts
 * in the reverse direction.
 */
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
		if (!(getSourceUnit().getConverter() instanceof FrequencyUnitOfMeasure)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof FrequencyUnitOfMeasure)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}

		FrequencyUnitOfMeasure sourceUnit = (FrequencyUnitOfMeasure) getSourceUnit().getConverter();
		FrequencyUnitOfMeasure targetUnit = (FrequencyUnitOfMeasure) getTargetUnit().getConverter();
		return FrequencyConverter.convertValue(y, sourceUnit, targetUnit);
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof FrequencyUnitOfMeasure)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof FrequencyUnitOfMeasure)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}

		// The local names describe this call's direction, not the screen: sourceUnit holds the
		// target side's converter and targetUnit holds the source side's.
		FrequencyUnitOfMeasure sourceUnit = (FrequencyUnitOfMeasure) getTargetUnit().getConverter();
		FrequencyUnitOfMeasure targetUnit = (FrequencyUnitOfMeasure) getSourceUnit().getConverter();

		return FrequencyConverter.convertValue(y, sourceUnit, targetUnit);
	}
}
