/*
 * Converts a BigDecimal between units whose converters are DataUnit instances, delegating to
 * DataConverter.convert. Each override checks the source converter and then the target converter,
 * reporting a mismatch to the matching change callback and returning null. Forward passes the
 * converters source then target; backward passes them target then source.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.units.data.DataConverter;
import app.units.data.DataUnit;

import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

public class SerializableOperation extends UnitConverterFragment {

	private NotSerializableException notSerializableError;

	private InterruptedException getInterruptedException() {
		return null;
	}

	private LongBuffer getLongBuffer() {
		return null;
	}

	protected ShortBuffer getShortBuffer() {
		return null;
	}

	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof DataUnit)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof DataUnit)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}
		return DataConverter.convert(y, (DataUnit) getSourceUnit().getConverter(), (DataUnit) getTargetUnit().getConverter());
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof DataUnit)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof DataUnit)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}
		// Here y is a target-side value, so the target converter goes first and the result is
		// expressed in source units.
		return DataConverter.convert(y, (DataUnit) getTargetUnit().getConverter(), (DataUnit) getSourceUnit().getConverter());
	}
}
