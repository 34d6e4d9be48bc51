/*
 * Converts a BigDecimal between units whose converters are ScaleConverter instances, using
 * ConversionUtil.convert. Each override checks the source converter, then the target converter,
 * reporting a mismatch to onSourceUnitChanged or onTargetUnitChanged and returning null. The
 * converters are passed to ConversionUtil uncast, so the instanceof checks are the only place this
 * class constrains their type.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.ConversionUtil;
import app.units.base.ScaleConverter;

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
		if (!(getSourceUnit().getConverter() instanceof ScaleConverter)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof ScaleConverter)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}
		return ConversionUtil.convert(y, getSourceUnit().getConverter(), getTargetUnit().getConverter());
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof ScaleConverter)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof ScaleConverter)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}
		// The order is target first, source second: the backward direction turns a target-side
		// value into source units.
		return ConversionUtil.convert(y, getTargetUnit().getConverter(), getSourceUnit().getConverter());
	}
}
