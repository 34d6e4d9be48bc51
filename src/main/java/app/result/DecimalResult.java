/*
 * Result for a plain double value. The display list formats the value in NORMAL mode through
 * NumberFormatter. The parts and the default display wrap the raw value in a single unformatted
 * NumberToken, each built anew per call. The fraction, mixed-fraction and decimal conversions
 * return null, and the alternative form switches the context to DECIMAL before delegating to
 * BaseResult.
 */
package app.result;

import android.content.Context;

import com.soltavik.tool.calc.fx580.R;

import java.io.DataInputStream;
import java.math.BigInteger;

import app.format.DisplayMode;
import app.config.ComputeContext;
import app.config.CalculateType;
import app.settings.NumberFormatSettings;

public class DecimalResult extends BaseResult {
    public DataInputStream inputStream;
    protected IllegalArgumentException argumentError;
    private ArrayStoreException storeError;

    /**
     * The only numeric state; every token list below is derived from it.
     */
    private final double value;

    public DecimalResult(double value) {
        this.value = value;
    }

    private BigInteger bigInteger() {
        return null;
    }

    private CloneNotSupportedException cloneError() {
        return null;
    }

    @Override
    public Result toAlternativeForm(NumberFormatSettings settings, ComputeContext context) {
        // The context is put into DECIMAL mode before the base class computes the alternative
        // form.
        context.setMode(CalculateType.DECIMAL);
        return super.toAlternativeForm(settings, context);
    }

    protected IllegalThreadStateException threadStateError() {
        return null;
    }

    @Override
    public String getLabel(Context context) {
        // Requires a non-null context, unlike the other results here, which fall back to the
        // resource name.
        return context.getString(R.string.output_format_decimal);
    }

    /**
     * Returns null, so this result offers no fraction form.
     */
    @Override
    public Result toFraction(NumberFormatSettings settings, ComputeContext context) {
        return null;
    }

    public StrictMath strictMath() {
        return null;
    }

    @Override
    public Result toMixedFraction(NumberFormatSettings settings, ComputeContext context) {
        return null;
    }

    @Override
    public app.matrix.TermList getParts() {
        // Builds a new single-token list on each call, so callers never receive a shared list.
        return new app.matrix.TermList(new app.term.Token[]{new app.value.NumberToken(Double.valueOf(this.value))});
    }

    @Override
    public Result toDecimal(NumberFormatSettings settings, ComputeContext context) {
        return null;
    }


    @Override
    public app.matrix.TermList toDisplayList(NumberFormatSettings settings) {
        // The settings may be null. In NORMAL mode the formatter ignores the precisions and
        // reformats the token text, capped at eleven fraction digits.
        return app.format.NumberFormatter.formatResultWithContext(new app.value.NumberToken(Double.valueOf(value)),
                DisplayMode.NORMAL, settings);
    }

    @Override
    public app.matrix.TermList getDefaultDisplay() {
        // Shows the raw value without any formatting, in contrast to toDisplayList.
        return new app.matrix.TermList(new app.term.Token[]{new app.value.NumberToken(Double.valueOf(value))});
    }
}
