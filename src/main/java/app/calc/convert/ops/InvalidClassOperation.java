/*
 * Converts a BigDecimal between units whose converters are UnitOfMeasure instances, handing the
 * arithmetic to ValueConverter.convertValue. Both overrides guard the source converter and then
 * the target converter, reporting a mismatch through the matching change callback and returning
 * null. The backward path keeps the locals named after the screen sides and swaps the arguments in
 * the call instead.
 */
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
		if (!(getSourceUnit().getConverter() instanceof UnitOfMeasure)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof UnitOfMeasure)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}

		UnitOfMeasure sourceUnit = (UnitOfMeasure) getSourceUnit().getConverter();
		UnitOfMeasure targetUnit = (UnitOfMeasure) getTargetUnit().getConverter();
		return ValueConverter.convertValue(y, sourceUnit, targetUnit);
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof UnitOfMeasure)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof UnitOfMeasure)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}

		UnitOfMeasure sourceUnit = (UnitOfMeasure) getSourceUnit().getConverter();
		UnitOfMeasure targetUnit = (UnitOfMeasure) getTargetUnit().getConverter();
		// The arguments are reversed here: targetUnit is the from-unit, so y is read in target
		// units and the result is in source units.
		return ValueConverter.convertValue(y, targetUnit, sourceUnit);	}
}
