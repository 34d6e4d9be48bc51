/*
 * Converts a BigDecimal between volume units whose converters are VolumeUnit instances, using
 * VolumeConverter.convert. Both overrides check the source converter and then the target
 * converter, passing a mismatched unit to onSourceUnitChanged or onTargetUnitChanged and returning
 * null. The backward path assigns the target side's converter to sourceUnit, so the same call runs
 * in reverse.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import conv.volume.VolumeConverter;
import conv.volume.VolumeUnit;

import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.nio.ShortBuffer;

public class RuntimeOperation extends UnitConverterFragment {

	public IllegalArgumentException illegalArgumentError;
	protected NotSerializableException notSerializableValue;
	protected Runtime runtime;

	private ShortBuffer shortBuffer;

	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {
		// Returning here skips the target check, so a request with both sides wrong reports only
		// the source unit.
		if (!(getSourceUnit().getConverter() instanceof VolumeUnit)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof VolumeUnit)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}

		VolumeUnit sourceUnit = (VolumeUnit) getSourceUnit().getConverter();
		VolumeUnit targetUnit = (VolumeUnit) getTargetUnit().getConverter();
		return VolumeConverter.convert(y, sourceUnit, targetUnit);
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof VolumeUnit)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof VolumeUnit)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}

		VolumeUnit sourceUnit = (VolumeUnit) getTargetUnit().getConverter();
		VolumeUnit targetUnit = (VolumeUnit) getSourceUnit().getConverter();
		return VolumeConverter.convert(y, sourceUnit, targetUnit);
	}
}
