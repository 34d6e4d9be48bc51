/*
 * Abstract base for calculation results that supplies default conversions between output forms.
 * Each conversion copies the compute context, changes one setting, and evaluates the result's
 * getParts() tokens again through Context2. toFraction, toStandardForm and toExtendedForm do this
 * directly. toMixedFraction and toDecimal go through toFraction and continue only when it returns
 * a FractionResult. The substitute helper reformats a lone number, or a number led by a label or
 * minus sign, and subclasses call it while building display lists. Unless a subclass overrides it,
 * the display ignores settings and returns getDefaultDisplay.
 */
package app.result;

import android.content.Context;

import app.matrix.TermList;
import app.config.CalculateType;
import app.config.ComputeContext;
import app.config.OutputFormat;
import app.evaluator.Context2;
import app.format.NumberFormatter;
import b.j.g.fraction.FractionResult;
import b.j.g.fraction.MixedFractionResult;
import expr.TokenUtils;
import app.settings.NumberFormatSettings;
import app.token.TokenType;
import app.value.NumberToken;
import app.term.StringToken;
import app.term.Token;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

public abstract class BaseResult implements Result {
    protected UnsupportedEncodingException encodingError;
    protected ClassFormatError formatError;

    private ByteArrayInputStream openBuffer() {
        return null;
    }

    /**
     * Formats a single number, optionally preceded by a label or a sign, with the given settings.
     *
     * @param terms  list to format
     * @param format settings to format with, or null to keep the list as it is
     * @return list
     */
    protected TermList substitute(TermList terms, NumberFormatSettings format) {
        // Null settings mean the tokens are shown as stored; getDefaultDisplay in the subclasses
        // relies on this by passing null.
        if (format == null) {
            return terms;
        }
        if (terms.size() == 1 && terms.get(0).isVariable()) {
            Token token = terms.get(0);

            NumberToken value = (NumberToken) token;
            // The single number is formatted with the settings' decimal format type, and the
            // returned list replaces the whole input.
            return NumberFormatter.formatResultWithContext(value, format.getDecimalFormatType(), format);
        } else if ((terms.size() == 2 && terms.get(0) instanceof StringToken && terms.get(1) instanceof NumberToken)
                || ((terms.size() == 2 && (terms.get(0).getType() == TokenType.OPERATOR_SUBTRACT || terms.get(0).getType() == TokenType.OPERATOR_NEGATIVE) && terms.get(1) instanceof NumberToken))) {
            // Two two-token shapes reach this branch: a StringToken label followed by a number, or
            // a subtract or negative operator followed by a number, such as [-, 2.5].
            NumberToken value = (NumberToken) terms.get(1);
            TermList substituted = NumberFormatter.formatResultWithContext(value, format.getDecimalFormatType(), format);
            // The label or sign is put back at index 0 so it stays in front of the formatted
            // digits, giving for example [-, formatted 2.5].
            substituted.add(0, terms.get(0));
            return substituted;
        }
        // Any other shape, such as a longer expression, is returned without formatting.
        return terms;
    }

    @Override
    public TermList toDisplayList(NumberFormatSettings format) {
        // Settings are ignored here; subclasses that format their values override this method.
        return getDefaultDisplay();
    }

    @Override
    public Result toAlternativeForm(NumberFormatSettings format, ComputeContext computeContext) {
        // The work is done on a copy, so the caller's context keeps its own output format.
        ComputeContext context = computeContext.copy();
        context.setComplexOutputType(OutputFormat.POLAR_COORDINATES);
        context.setOutputFormat(OutputFormat.POLAR_COORDINATES);

        // Inputs that would need an implicit operator inserted are not evaluated again, and null
        // tells the caller there is no alternative form.
        if (TokenUtils.needsImplicitOperator(getParts())) {
            return null;
        }
        try {
            // evaluate the input again with the changed settings
            return Context2.evaluate(getParts(), context);
        } catch (Exception e) {
            e.printStackTrace();
            // When evaluation fails, this result itself is returned, unlike the other conversions,
            // which return null.
            return this;
        }
    }

    @Override
    public String getLabel(Context context) {
        return "";
    }

    @Override
    public Result toFraction(NumberFormatSettings format, ComputeContext computeContext) {
        // SYMBOLIC calculation with numeric output off makes evaluateExact produce an exact form,
        // such as a fraction instead of a decimal.
        ComputeContext copy = ComputeContext.copyOf(computeContext);
        copy.setCalculateType(CalculateType.SYMBOLIC);
        copy.setNumericOutput(false);
        if (TokenUtils.needsImplicitOperator(getParts())) {
            return null;
        }
        try {
            return Context2.evaluateExact(getParts(), copy);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Result toMixedFraction(NumberFormatSettings format, ComputeContext computeContext) {
        // This sets numeric output on the caller's context itself, before toFraction works on its
        // own copy. Only a FractionResult is passed on; anything else gives null.
        computeContext.setNumericOutput(false);
        Result result = toFraction(format, computeContext);
        if (result instanceof FractionResult) {
            // The FractionResult's own toMixedFraction does the actual conversion.
            return result.toMixedFraction(format, computeContext);
        }
        return null;
    }

    @Override
    public boolean isExact() {
        return true;
    }

    @Override
    public Result toDecimal(NumberFormatSettings format, ComputeContext computeContext) {
        // Same rule as toMixedFraction: the caller's context is changed, and only a FractionResult is
        // passed on.
        computeContext.setNumericOutput(false);
        Result result = toFraction(format, computeContext);
        if (result instanceof FractionResult) {
            return result.toDecimal(format, computeContext);
        }
        return null;
    }

    @Override
    public Result toStandardForm(NumberFormatSettings format, ComputeContext computeContext) {
        // DECIMAL calculation with numeric output off is set on a copy, so the caller's context is
        // left as it was.
        ComputeContext copy = ComputeContext.copyOf(computeContext);
        copy.setNumericOutput(false);
        copy.setCalculateType(CalculateType.DECIMAL);
        if (TokenUtils.needsImplicitOperator(getParts())) {
            return null;
        }
        try {
            return Context2.evaluate(getParts(), copy);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Only class names are compared, so any two results of the same class are equal whatever
        // values they hold.
        return obj != null && obj.getClass().getName().equals(getClass().getName());
    }

    @Override
    public Result toExtendedForm(NumberFormatSettings format, ComputeContext computeContext) {
        ComputeContext context = ComputeContext.copyOf(computeContext);
        // Only the output format is switched to DMS; the calculation type stays as the caller set
        // it.
        context.setOutputFormat(OutputFormat.DMS);
        if (TokenUtils.needsImplicitOperator(getParts())) {
            return null;
        }
        try {
            return Context2.evaluate(getParts(), context);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean isEditable() {
        // True only when the runtime class is MixedFractionResult or one of its subclasses.
        return this instanceof MixedFractionResult;
    }

    @Override
    public boolean isCalculable() {
        // True only for DmsResult instances.
        return this instanceof DmsResult;
    }
}
