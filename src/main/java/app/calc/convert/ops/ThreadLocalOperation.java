/*
 * Converts a BigDecimal between units whose converters are LegacyUnit instances, delegating to
 * LegacyConverter.convert. Each override checks the source converter first and the target second;
 * a mismatch sends that unit to onSourceUnitChanged or onTargetUnitChanged and returns null.
 * Backward assigns the target side's converter to the sourceUnit local, so the same call runs from
 * target to source.
 */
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
		// A failure here returns before the target is looked at, so only the source callback fires
		// when both sides are wrong.
		if (!(getSourceUnit().getConverter() instanceof LegacyUnit)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof LegacyUnit)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}

		LegacyUnit sourceUnit = (LegacyUnit) getSourceUnit().getConverter();
		LegacyUnit targetUnit = (LegacyUnit) getTargetUnit().getConverter();
		return LegacyConverter.convert(y, sourceUnit, targetUnit);
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof LegacyUnit)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof LegacyUnit)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}

		LegacyUnit sourceUnit = (LegacyUnit) getTargetUnit().getConverter();
		LegacyUnit targetUnit = (LegacyUnit) getSourceUnit().getConverter();
		return LegacyConverter.convert(y, sourceUnit, targetUnit);
	}
}
