package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.converter.units.ConversionUtil;
import conv.stream.StreamConverter;

import java.math.BigDecimal;

public class ThreadOperation extends UnitConverterFragment {

	private Thread getThread() {
		return null;
	}

	protected ArrayIndexOutOfBoundsException getArrayIndexOutOfBoundsException() {
		return null;
	}

	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {
		if (!(sourceUnitFragment().getSelectedUnit() instanceof StreamConverter)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof StreamConverter)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}

		return ConversionUtil.convert(y, sourceUnitFragment().getSelectedUnit(), targetUnitFragment().getSelectedUnit());

	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(this.sourceUnitFragment().getSelectedUnit() instanceof StreamConverter)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof StreamConverter)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}

		return ConversionUtil.convert(y, this.targetUnitFragment().getSelectedUnit(), this.sourceUnitFragment().getSelectedUnit());

	}
}
