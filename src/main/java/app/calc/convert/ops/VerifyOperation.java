package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.currency.convert.ScaleBase;
import app.converter.units.currency.ScaleConverter;

import java.math.BigDecimal;

public class VerifyOperation extends UnitConverterFragment {

	public UnsupportedOperationException unsupportedOperation;
	public VerifyError verifyError;


	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {
		if (!(sourceUnitFragment().getSelectedUnit() instanceof ScaleBase)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof ScaleBase)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}
		return ScaleConverter.convert(y, (ScaleBase) sourceUnitFragment().getSelectedUnit(), (ScaleBase) targetUnitFragment().getSelectedUnit());
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(sourceUnitFragment().getSelectedUnit() instanceof ScaleBase)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof ScaleBase)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}
		return ScaleConverter.convert(y, (ScaleBase) targetUnitFragment().getSelectedUnit(), (ScaleBase) sourceUnitFragment().getSelectedUnit());
	}
}
