/*
 * Converts a BigDecimal between units whose converters are app.units.catalog UnitConverter
 * instances, with UnitConversion.convert doing the arithmetic. Each override validates the source
 * converter and then the target converter, handing a mismatched unit to onSourceUnitChanged or
 * onTargetUnitChanged and returning null. Backward fills the sourceUnit local from the target
 * side, so the same call converts in reverse.
 */
package app.calc.convert.ops;

import android.content.Context;
import android.support.v4.app.Fragment;

import app.converter.ui.UnitConverterFragment;
import app.units.catalog.UnitConversion;
import app.units.catalog.UnitConverter;

import java.io.BufferedReader;
import java.math.BigDecimal;

public class ShortOperation extends UnitConverterFragment {

	public Short shortValue;
	private BufferedReader bufferedReader;
	private Fragment.SavedState fragmentBundle;

	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof UnitConverter)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof UnitConverter)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}
		UnitConverter sourceUnit = (UnitConverter) getSourceUnit().getConverter();
		UnitConverter targetUnit = (UnitConverter) getTargetUnit().getConverter();
		return UnitConversion.convert(y, sourceUnit, targetUnit);
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof UnitConverter)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof UnitConverter)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}
		// The assignment is crosswise: in this direction the local sourceUnit is the screen's
		// target converter.
		UnitConverter sourceUnit = (UnitConverter) getTargetUnit().getConverter();
		UnitConverter targetUnit = (UnitConverter) getSourceUnit().getConverter();
		return UnitConversion.convert(y, sourceUnit, targetUnit);
	}
}
