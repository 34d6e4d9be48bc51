/*
 * Backs a unit converter screen whose units carry ConvertibleUnit converters, routing both
 * conversion directions through the shared ConverterFactory instance. Before the view is built,
 * onCreateView asks the factory to refresh if needed. Each conversion override validates the
 * source converter and then the target converter, and returns null after reporting a mismatch.
 * Otherwise it calls factory.convert with the two converters, in forward or swapped order.
 */
package app.calc.convert.ops;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.converter.ui.UnitConverterFragment;
import app.currency.ConverterFactory;
import app.units.convert2.ConvertibleUnit;

import java.io.FileNotFoundException;
import java.io.FilterWriter;
import java.math.BigDecimal;

public class FragmentOperation extends UnitConverterFragment {

	public FileNotFoundException fileNotFoundError;
	public String label;
	public Runnable runnableTask;

	private FilterWriter writer;

	private static final BigDecimal ONE_VALUE = BigDecimal.ONE;

	protected Void getVoidValue() {
		return null;
	}

	public String getStringValue() {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The factory is obtained from the fragment's own context. refreshIfNeeded is called
		// before super.onCreateView, so any refresh happens ahead of the view's creation.
		ConverterFactory factory = ConverterFactory.getInstance(getContext());
		factory.refreshIfNeeded(getContext());
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected BigDecimal convertForward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof ConvertibleUnit)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof ConvertibleUnit)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}
		// The factory is looked up with getContext(), while the context parameter is the one
		// handed on to convert.
		ConverterFactory factory = ConverterFactory.getInstance(getContext());
		return factory.convert(context,
							   y,
							   (ConvertibleUnit) getSourceUnit().getConverter(),
							   (ConvertibleUnit) getTargetUnit().getConverter());
	}

	@Override
	protected BigDecimal convertBackward(Context context, BigDecimal y) {
		if (!(getSourceUnit().getConverter() instanceof ConvertibleUnit)) {
			onSourceUnitChanged(getSourceUnit());
			return null;
		}
		if (!(getTargetUnit().getConverter() instanceof ConvertibleUnit)) {
			onTargetUnitChanged(getTargetUnit());
			return null;
		}
		ConverterFactory factory = ConverterFactory.getInstance(getContext());
		// For the backward direction the target converter is passed first, so y is read in target
		// units and returned in source units.
		return factory.convert(context,
							   y,
							   (ConvertibleUnit) getTargetUnit().getConverter(),
							   (ConvertibleUnit) getSourceUnit().getConverter());
	}
}
