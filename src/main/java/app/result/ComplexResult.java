/*
 * Result for a complex number, holding real and imaginary doubles plus a token list of parts.
 * Without a given list, the constructor builds the tokens real + imaginary × i. The display
 * formats each part in NORMAL mode and adds a plus sign only when the imaginary part is not
 * negative, because a negative formatted value already carries its minus. The default display uses
 * null settings, so the default precisions apply.
 */
package app.result;

import android.content.Context;

import com.soltavik.tool.calc.fx580.R;

import app.config.ComputeContext;
import app.config.CalculateType;
import app.settings.NumberFormatSettings;
import app.symbol.Constants;
import app.token2.ArithmeticOperators;

public class ComplexResult extends BaseResult {
    private final double real;
    private final double imaginary;
    private final app.matrix.TermList components;

    public ComplexResult(double real, double imaginary) {
        this(null, real, imaginary);
    }

    /**
     * A null tokenList is replaced with a generated one; either list is then wrapped in a new
     * TermList and stored as the parts.
     */
    public ComplexResult(app.matrix.TermList tokenList, double real, double imaginary) {
        if (tokenList == null) {
            tokenList = new app.matrix.TermList();
            tokenList.add(new app.value.NumberToken(Double.valueOf(real)));
            tokenList.add(ArithmeticOperators.plusOperator());
            tokenList.add(new app.value.NumberToken(Double.valueOf(imaginary)));
            tokenList.add(ArithmeticOperators.multiplyOperator());
            tokenList.add(Constants.imaginary());
        }

        this.components = new app.matrix.TermList(tokenList);
        this.real = real;
        this.imaginary = imaginary;
    }


    @Override
    public app.matrix.TermList toDisplayList(NumberFormatSettings settings) {
        app.matrix.TermList result = new app.matrix.TermList();
        app.matrix.TermList formattedTokens = app.format.NumberFormatter.formatResultWithContext(
                new app.value.NumberToken(Double.valueOf(this.real)),
                app.format.DisplayMode.NORMAL, settings);
        result.addAll(formattedTokens);
        // Zero counts as non-negative: 3 and 2 display as "3 + 2 i", 3 and 0 as "3 + 0 i", and 3
        // and -2 as "3 -2 i", with no extra plus. Unlike the parts list, no multiply token stands
        // before i.
        if (this.imaginary >= 0) {
            result.add(ArithmeticOperators.plusOperator());
        }
        formattedTokens = app.format.NumberFormatter.formatResultWithContext(
                new app.value.NumberToken(Double.valueOf(this.imaginary)),
                app.format.DisplayMode.NORMAL,
                settings);
        result.addAll(formattedTokens);
        result.add(Constants.imaginary());
        return result;
    }

    @Override
    public Result toAlternativeForm(NumberFormatSettings settings, ComputeContext context) {
        // Switches the given context to DECIMAL mode before delegating to BaseResult, so the
        // alternative form is computed in decimal mode.
        context.setMode(CalculateType.DECIMAL);
        return super.toAlternativeForm(settings, context);
    }

    @Override
    public String getLabel(Context context) {
        // With a null context the resource name itself is returned as the label, so no Android
        // Context is needed.
        return context == null ? "output_format_numeric_complex"
                : context.getString(R.string.output_format_numeric_complex);
    }

    @Override
    public app.matrix.TermList getParts() {
        return components;
    }

    @Override
    public app.matrix.TermList getDefaultDisplay() {
        return toDisplayList((NumberFormatSettings) null);
    }
}
