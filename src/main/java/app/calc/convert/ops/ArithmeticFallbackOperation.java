/*
 * Converts a BigDecimal between two rate-based units for a UnitConverterFragment screen, leaving
 * the arithmetic to CurrencyMath.convert. Each direction first requires both the source and target
 * unit converters to be RateConverterBase instances. Forward passes them as source then target,
 * and backward swaps them, so a value typed on the target side maps back to source units.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.currency.convert.CurrencyMath;
import app.currency.convert.RateConverterBase;

import java.math.BigDecimal;

public class ArithmeticFallbackOperation extends UnitConverterFragment {

	public UnknownError unknownError;
	protected NoSuchMethodError noSuchMethodError;

	protected IllegalArgumentException getIllegalArgumentException() {
		return null;
	}

	protected Boolean getBooleanValue() {
		return null;
	}

	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {
		// The source is checked before the target, so when both converters are the wrong type only
		// onSourceUnitChanged runs and null comes back.
		if (!(getSourceUnit().getConverter() instanceof RateConverterBase)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof RateConverterBase)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}
		return CurrencyMath.convert(y, (RateConverterBase) getSourceUnit().getConverter(), (RateConverterBase) getTargetUnit().getConverter());
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof RateConverterBase)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof RateConverterBase)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}
		return CurrencyMath.convert(y, (RateConverterBase) getTargetUnit().getConverter(), (RateConverterBase) getSourceUnit().getConverter());
	}
}
