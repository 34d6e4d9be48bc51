package app.calc.convert.ops;

import android.content.Context;
import android.support.v4.app.Fragment;

import app.converter.ui.UnitConverterFragment;
import app.units.catalog.UnitConversion;
import app.converter.units.catalog.UnitConverter;

import java.io.BufferedReader;
import java.math.BigDecimal;

public class ShortOperation extends UnitConverterFragment {

	public Short shortValue;
	private BufferedReader bufferedReader;
	private Fragment.SavedState fragmentBundle;

	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {
		if (!(sourceUnitFragment().getSelectedUnit() instanceof UnitConverter)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof UnitConverter)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}
		UnitConverter sourceUnit = (UnitConverter) sourceUnitFragment().getSelectedUnit();
		UnitConverter targetUnit = (UnitConverter) targetUnitFragment().getSelectedUnit();
		return UnitConversion.convert(y, sourceUnit, targetUnit);
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(sourceUnitFragment().getSelectedUnit() instanceof UnitConverter)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof UnitConverter)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}
		UnitConverter sourceUnit = (UnitConverter) targetUnitFragment().getSelectedUnit();
		UnitConverter targetUnit = (UnitConverter) sourceUnitFragment().getSelectedUnit();
		return UnitConversion.convert(y, sourceUnit, targetUnit);
	}
}
