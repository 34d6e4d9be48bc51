package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.area2.AreaConverter;
import app.units.area2.AreaUnit;

import java.io.BufferedWriter;
import java.math.BigDecimal;

public class MonitorOperation extends UnitConverterFragment {

	protected BufferedWriter bufferedWriter;

	public ArithmeticException getArithmeticException() {
		return null;
	}

	public IllegalMonitorStateException monitorStateError;

	public Runtime runtime;

	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {

		if (!(sourceUnitFragment().getSelectedUnit() instanceof AreaUnit)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof AreaUnit)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}

		AreaUnit sourceUnit = (AreaUnit) sourceUnitFragment().getSelectedUnit();
		AreaUnit targetUnit = (AreaUnit) targetUnitFragment().getSelectedUnit();
		return AreaConverter.convertValue(y, sourceUnit, targetUnit);
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(sourceUnitFragment().getSelectedUnit() instanceof AreaUnit)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof AreaUnit)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}

		AreaUnit sourceUnit = (AreaUnit) targetUnitFragment().getSelectedUnit();
		AreaUnit targetUnit = (AreaUnit) sourceUnitFragment().getSelectedUnit();
		return AreaConverter.convertValue(y, sourceUnit, targetUnit);
	}
}
