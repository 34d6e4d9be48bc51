/*
 * Converts a BigDecimal between units whose converters are ScaleBase instances, via
 * app.currency.convert ScaleConverter.convert. Both overrides check the source converter and then
 * the target converter, report a mismatch through the matching change callback and return null.
 * Forward passes the converters source then target; backward passes them target then source.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.currency.convert.ScaleBase;
import app.currency.convert.ScaleConverter;

import java.math.BigDecimal;

public class VerifyOperation extends UnitConverterFragment {

	public UnsupportedOperationException unsupportedOperation;
	public VerifyError verifyError;


	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {
		// Checking the source first means that when both sides are wrong only onSourceUnitChanged
		// runs.
		if (!(getSourceUnit().getConverter() instanceof ScaleBase)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof ScaleBase)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}
		return ScaleConverter.convert(y, (ScaleBase) getSourceUnit().getConverter(), (ScaleBase) getTargetUnit().getConverter());
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof ScaleBase)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof ScaleBase)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}
		return ScaleConverter.convert(y, (ScaleBase) getTargetUnit().getConverter(), (ScaleBase) getSourceUnit().getConverter());
	}
}
