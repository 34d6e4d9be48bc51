/*
 * Result wrapping symbolic expression terms. The constructor clears the rationalize flag on each
 * NumberToken in the list. toStandardForm returns this same instance, and every other conversion
 * returns null. The result reports itself as not exact, not editable and not calculable, and its
 * label is empty. toString prints a lone term by itself and otherwise the whole list.
 */
package app.result;

import android.content.Context;

import java.io.CharConversionException;
import java.io.FileNotFoundException;

import app.config.ComputeContext;
import app.settings.NumberFormatSettings;
import app.term.Token;

public class ExpressionResult extends TermResult {
    public CharConversionException conversionError;

    public ExpressionResult(app.matrix.TermList terms) {
        super(terms);
        // The list is handed to TermResult first; it must not be null, because the loop then walks
        // it. Tokens that are not NumberTokens are left untouched.
        for (Token term : terms) {
            if (term instanceof app.value.NumberToken) {
                ((app.value.NumberToken) term).setRationalize(false);
            }
        }
    }

    @Override
    public Result toAlternativeForm(NumberFormatSettings settings, ComputeContext context) {
        // Returns null: an expression has no alternative form here.
        return null;
    }

    protected ClassFormatError classFormatError() {
        return null;
    }

    @Override
    public String getLabel(Context context) {
        // Always returns an empty label, whatever the context.
        return "";
    }

    @Override
    public Result toFraction(NumberFormatSettings settings, ComputeContext context) {
        return null;
    }

    protected Math math() {
        return null;
    }

    @Override
    public Result toMixedFraction(NumberFormatSettings settings, ComputeContext context) {
        return null;
    }

    @Override
    public boolean isExact() {
        return false;
    }

    @Override
    public Result toDecimal(NumberFormatSettings settings, ComputeContext context) {
        return null;
    }

    @Override
    public Result toStandardForm(NumberFormatSettings settings, ComputeContext context) {
        // The expression already counts as its own standard form, so the same instance is
        // returned.
        return this;
    }

    @Override
    public Result toExtendedForm(NumberFormatSettings settings, ComputeContext context) {
        return null;
    }

    public AbstractMethodError methodError() {
        return null;
    }

    protected FileNotFoundException fileNotFound() {
        return null;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public boolean isCalculable() {
        return false;
    }

    @Override
    public String toString() {
        // A single term prints through its own toString, without the list's surrounding text.
        if (terms.size() == 1) {
            return terms.get(0).toString();
        } else {
            return terms.toString();
        }
    }
}
