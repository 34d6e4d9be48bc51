/*
 * Converts a BigDecimal between units whose converters are StreamConverter instances, using the
 * general ConversionUtil.convert with the converters passed uncast. Each override rejects a
 * mismatched source, then a mismatched target, through the matching change callback and a null
 * result.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.ConversionUtil;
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
		if (!(getSourceUnit().getConverter() instanceof StreamConverter)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof StreamConverter)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}

		return ConversionUtil.convert(y, getSourceUnit().getConverter(), getTargetUnit().getConverter());

	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof StreamConverter)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof StreamConverter)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}

		// The target comes before the source: y is read in target units and returned in source
		// units.
		return ConversionUtil.convert(y, getTargetUnit().getConverter(), getSourceUnit().getConverter());

	}
}
