package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.converter.units.ConversionUtil;
import app.converter.units.base.ScaleConverter;

import java.math.BigDecimal;
import java.nio.CharBuffer;

public class LongOperation extends UnitConverterFragment {

	private BigDecimal decimalValue;
	private RuntimeException runtimeError;
	public Long longValue;

	public CloneNotSupportedException getCloneNotSupportedException() {
		return null;
	}

	public CharBuffer getCharBuffer() {
		return null;
	}

	protected String getStringValue() {
		return null;
	}

	public ProcessBuilder getProcessBuilder() {
		return null;
	}

	private System systemValue;

	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {
		if (!(sourceUnitFragment().getSelectedUnit() instanceof ScaleConverter)) {
			onSourceUnitChanged(getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof ScaleConverter)) {
			onTargetUnitChanged(getUnitSelection());
			return null;
		}
		return ConversionUtil.convert(y, sourceUnitFragment().getSelectedUnit(), targetUnitFragment().getSelectedUnit());
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(this.sourceUnitFragment().getSelectedUnit() instanceof ScaleConverter)) {
			onSourceUnitChanged(this.getUnitSelection());
			return null;
		}
		if (!(targetUnitFragment().getSelectedUnit() instanceof ScaleConverter)) {
			onTargetUnitChanged(this.getUnitSelection());
			return null;
		}
		return ConversionUtil.convert(y, targetUnitFragment().getSelectedUnit(), this.sourceUnitFragment().getSelectedUnit());
	}
}
