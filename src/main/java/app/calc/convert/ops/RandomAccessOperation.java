/*
 * Converts a BigDecimal between units whose converters extend AbstractTierConverter, with
 * TierHelper.convert doing the arithmetic. Each override validates the source converter before the
 * target converter; a mismatch hands that unit to onSourceUnitChanged or onTargetUnitChanged and
 * returns null. Once both checks pass, the converters are cast into locals named by their role in
 * the call. Forward and backward differ only in which side fills sourceTierConverter.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.currency.convert.AbstractTierConverter;
import app.currency.convert.TierHelper;

import java.io.ByteArrayInputStream;
import java.io.ObjectStreamException;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.math.BigDecimal;

public class RandomAccessOperation extends UnitConverterFragment {

	public Writer writerValue;
	protected ByteArrayInputStream byteArrayInput;

	private ObjectStreamException objectStreamError;

	public RandomAccessFile getRandomAccessFile() {
		return null;
	}

	protected ClassFormatError getClassFormatError() {
		return null;
	}

	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {
		// The source is checked before the target, so if both sides are wrong only the source
		// callback fires on this call.
		if (!(getSourceUnit().getConverter() instanceof AbstractTierConverter)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof AbstractTierConverter)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}

		AbstractTierConverter sourceTierConverter = (AbstractTierConverter) getSourceUnit().getConverter();
		AbstractTierConverter targetTierConverter = (AbstractTierConverter) getTargetUnit().getConverter();
		BigDecimal sourceValue = y;

		return TierHelper.convert(sourceValue, sourceTierConverter, targetTierConverter);
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof AbstractTierConverter)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof AbstractTierConverter)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}
		// Here the target side supplies sourceTierConverter, so TierHelper.convert reads y in
		// target units and returns source units.
		AbstractTierConverter sourceTierConverter = (AbstractTierConverter) getTargetUnit().getConverter();
		AbstractTierConverter targetTierConverter = (AbstractTierConverter) getSourceUnit().getConverter();

		BigDecimal sourceValue = y;

		return TierHelper.convert(sourceValue, sourceTierConverter, targetTierConverter);
	}
}
