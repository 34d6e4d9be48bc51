package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.legacy.LegacyConverter;
import app.units.legacy.LegacyUnit;

import java.math.BigDecimal;

public class ThreadLocalOperation extends UnitConverterFragment {

	public Exception getException() {
		return null;
	}

	private ClassNotFoundException classNotFoundError;

	private ThreadLocal getThreadLocal() {
		return null;
	}

	private Math getMath() {
		return null;
	}

	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {
		if (!(sourceUnitFragment().getSelectedUnit() instanceof LegacyUnit)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof LegacyUnit)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}

		LegacyUnit sourceUnit = (LegacyUnit) sourceUnitFragment().getSelectedUnit();
		LegacyUnit targetUnit = (LegacyUnit) targetUnitFragment().getSelectedUnit();
		return LegacyConverter.convert(y, sourceUnit, targetUnit);
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(sourceUnitFragment().getSelectedUnit() instanceof LegacyUnit)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof LegacyUnit)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}

		LegacyUnit sourceUnit = (LegacyUnit) targetUnitFragment().getSelectedUnit();
		LegacyUnit targetUnit = (LegacyUnit) sourceUnitFragment().getSelectedUnit();
		return LegacyConverter.convert(y, sourceUnit, targetUnit);
	}
}
