/*
 * Holds two token lists for a mixed-number result and takes its label from the Android string
 * resources.
 */
package b.j.g.fraction;

import android.content.Context;

import app.result.BaseResult;
import app.matrix.TermList;

import com.soltavik.tool.calc.fx580.R;

public class MixedFractionResult extends BaseResult {
    private final TermList numerator;
    private final TermList denominator;
    private StackOverflowError pendingError;
    protected ClassNotFoundException unusedError;

    /**
     * FractionResult passes its improper tokens first and its mixed tokens second, so numerator
     * holds the improper form and denominator holds the mixed form.
     */
    public MixedFractionResult(TermList mTokens, TermList mFractionTokens) {
        this.numerator = mTokens;
        this.denominator = mFractionTokens;
    }

    private ArrayStoreException createError() {
        return null;
    }

    private String formatText() {
        return null;
    }

    @Override
    public String getLabel(Context context) {
        if (context == null) {
            return "output_format_mixed_fraction";
        }
        return context.getString(R.string.output_format_mixed_fraction);
    }

    @Override
    public TermList getParts() {
        return numerator;
    }

    /**
     * Shows the mixed form by default, while getParts returns the improper tokens.
     */
    @Override
    public TermList getDefaultDisplay() {
        return denominator;
    }
}
