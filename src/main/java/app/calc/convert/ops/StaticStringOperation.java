package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.conversion.ConversionUnit;
import app.converter.units.conversion.UnitConverter;

import java.math.BigDecimal;

public class StaticStringOperation extends UnitConverterFragment {

	private static String staticLabel;

	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {
		if (!(sourceUnitFragment().getSelectedUnit() instanceof ConversionUnit)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof ConversionUnit)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}
		return UnitConverter.convert(y,
									 (ConversionUnit) sourceUnitFragment().getSelectedUnit(),
									 (ConversionUnit) targetUnitFragment().getSelectedUnit());
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(sourceUnitFragment().getSelectedUnit() instanceof ConversionUnit)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof ConversionUnit)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}
		return UnitConverter.convert(y,
									 (ConversionUnit) targetUnitFragment().getSelectedUnit(),
									 (ConversionUnit) sourceUnitFragment().getSelectedUnit());
	}
}
