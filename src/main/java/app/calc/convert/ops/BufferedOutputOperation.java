/*
 * Converts a BigDecimal between units backed by AbstractRateConverter, leaving the calculation to
 * RateHelper.convert. Each override rejects a mismatched source converter by passing the source
 * unit to onSourceUnitChanged and returning null, and only then checks the target in the same way.
 * The forward path maps source to target; the backward path reverses the argument order so a
 * target-side value is expressed in source units.
 */
package app.calc.convert.ops;

import android.content.Context;

import app.converter.ui.UnitConverterFragment;
import app.currency.convert.AbstractRateConverter;
import app.currency.convert.RateHelper;

import java.io.BufferedOutputStream;
import java.io.FileReader;
import java.io.FilterWriter;
import java.io.InputStreamReader;
import java.math.BigDecimal;

public class BufferedOutputOperation extends UnitConverterFragment {

	public BufferedOutputStream bufferedOutput;


	public InputStreamReader getInputStreamReader() {
		return null;
	}

	public InternalError getInternalError() {
		return null;
	}

	public FilterWriter getFilterWriter() {
		return null;
	}

	private FileReader getFileReader() {
		return null;
	}

	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof AbstractRateConverter)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof AbstractRateConverter)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}
		return RateHelper.convert(y,
								  (AbstractRateConverter) getSourceUnit().getConverter(),
								  (AbstractRateConverter) getTargetUnit().getConverter());

	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof AbstractRateConverter)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof AbstractRateConverter)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}
		// The target converter is passed first: the input y is taken to be in target units, and
		// the result comes back in source units.
		return RateHelper.convert(y,
								  (AbstractRateConverter) getTargetUnit().getConverter(),
								  (AbstractRateConverter) getSourceUnit().getConverter());

	}

}
