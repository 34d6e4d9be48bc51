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
		if (!(sourceUnitFragment().getSelectedUnit() instanceof VolumeUnit)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof VolumeUnit)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}

		VolumeUnit sourceUnit = (VolumeUnit) sourceUnitFragment().getSelectedUnit();
		VolumeUnit targetUnit = (VolumeUnit) targetUnitFragment().getSelectedUnit();
		return VolumeConverter.convert(y, sourceUnit, targetUnit);
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(sourceUnitFragment().getSelectedUnit() instanceof VolumeUnit)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof VolumeUnit)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}

		VolumeUnit sourceUnit = (VolumeUnit) targetUnitFragment().getSelectedUnit();
		VolumeUnit targetUnit = (VolumeUnit) sourceUnitFragment().getSelectedUnit();
		return VolumeConverter.convert(y, sourceUnit, targetUnit);
	}
}
