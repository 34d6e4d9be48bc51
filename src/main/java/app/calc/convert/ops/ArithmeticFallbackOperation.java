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
		if (!(sourceUnitFragment().getSelectedUnit() instanceof RateConverterBase)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof RateConverterBase)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}
		return CurrencyMath.convert(y, (RateConverterBase) sourceUnitFragment().getSelectedUnit(), (RateConverterBase) targetUnitFragment().getSelectedUnit());
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(sourceUnitFragment().getSelectedUnit() instanceof RateConverterBase)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof RateConverterBase)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}
		return CurrencyMath.convert(y, (RateConverterBase) targetUnitFragment().getSelectedUnit(), (RateConverterBase) sourceUnitFragment().getSelectedUnit());
	}
}
