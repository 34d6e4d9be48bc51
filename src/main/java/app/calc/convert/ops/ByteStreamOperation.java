/*
 * Converts a BigDecimal between currency units whose converters extend AbstractCurrencyConverter,
 * with ConvertUtil.convert doing the arithmetic. Both overrides validate the source converter,
 * then the target converter. A failed check hands the mismatched unit to onSourceUnitChanged or
 * onTargetUnitChanged and returns null instead of a value. After validation the converters go into
 * locals named for their role in this call, which in the backward direction means the target unit
 * supplies the source converter.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.currency.convert.AbstractCurrencyConverter;
import app.currency.convert.ConvertUtil;

import java.io.ByteArrayInputStream;
import java.io.InterruptedIOException;
import java.math.BigDecimal;
import java.nio.ByteOrder;

public class ByteStreamOperation extends UnitConverterFragment {

	public ThreadLocal threadLocalValue;
	protected Exception exceptionField;
	protected ByteArrayInputStream byteArrayInput;

	private Long longValue;

	public InterruptedIOException getInterruptedIOException() {
		return null;
	}

	private ByteOrder getByteOrder() {
		return null;
	}

	public StringBuffer getStringBuffer() {
		return null;
	}

	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {
		// A failed check here returns before the target is examined, so a request where both units
		// are wrong reports only the source.
		if (!(getSourceUnit().getConverter() instanceof AbstractCurrencyConverter)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof AbstractCurrencyConverter)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}
		AbstractCurrencyConverter sourceCurrencyConverter = (AbstractCurrencyConverter) getSourceUnit().getConverter();
		AbstractCurrencyConverter targetCurrencyConverter = (AbstractCurrencyConverter) getTargetUnit().getConverter();
		BigDecimal sourceValue = y;

		return ConvertUtil.convert(sourceValue, sourceCurrencyConverter, targetCurrencyConverter);
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof AbstractCurrencyConverter)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof AbstractCurrencyConverter)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}
		// The roles are swapped here: the target unit's converter becomes sourceCurrencyConverter,
		// so ConvertUtil.convert receives a target-unit amount and returns it in source units.
		AbstractCurrencyConverter sourceCurrencyConverter = (AbstractCurrencyConverter) getTargetUnit().getConverter();
		AbstractCurrencyConverter targetCurrencyConverter = (AbstractCurrencyConverter) getSourceUnit().getConverter();
		BigDecimal sourceValue = y;

		return ConvertUtil.convert(sourceValue, sourceCurrencyConverter, targetCurrencyConverter);
	}
}
