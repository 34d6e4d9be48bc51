/*
 * Converts a BigDecimal between units whose converters are ConversionUnit instances, via
 * app.units.conversion UnitConverter.convert. Both overrides check the source converter and then
 * the target converter, report a mismatch through the matching change callback and return null.
 * Forward passes the converters source then target; backward passes them target then source.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.conversion.ConversionUnit;
import app.units.conversion.UnitConverter;

import java.math.BigDecimal;

public class StaticStringOperation extends UnitConverterFragment {

	private static String staticLabel;

	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof ConversionUnit)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof ConversionUnit)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}
		return UnitConverter.convert(y,
									 (ConversionUnit) getSourceUnit().getConverter(),
									 (ConversionUnit) getTargetUnit().getConverter());
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof ConversionUnit)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof ConversionUnit)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}
		// The reversed order converts a target-side y back into source units.
		return UnitConverter.convert(y,
									 (ConversionUnit) getTargetUnit().getConverter(),
									 (ConversionUnit) getSourceUnit().getConverter());
	}
}
