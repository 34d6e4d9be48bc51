/*
 * Simple result that keeps an input expression and its computed result as separate token lists;
 * the one-argument constructor fills both from the same expression. With settings, the result is
 * passed through substitute. With null settings, BaseResult's default returns getDefaultDisplay,
 * which is the stored result. getParts hands the input to the base-class conversions for
 * evaluation.
 */
package app.result;

import android.content.Context;

import com.soltavik.tool.calc.fx580.R;

import app.matrix.TermList;
import app.settings.NumberFormatSettings;

import java.io.CharArrayReader;
import java.io.FilterOutputStream;

public class StatLabel extends BaseResult {
    public FilterOutputStream stream;
    protected final TermList result;
    protected final TermList input;
    private CharArrayReader reader;

    public StatLabel(TermList expr) {
        this.result = new TermList(expr);
        this.input = new TermList(expr);
    }

    public StatLabel(TermList raw, TermList result) {
        this.input = new TermList(raw);
        this.result = new TermList(result);
    }

    @Override
    public TermList toDisplayList(NumberFormatSettings settings) {
        // Both branches show the same tokens; only the settings branch can reformat a lone or
        // signed number.
        return settings != null ? substitute(result, settings) : super.toDisplayList(null);
    }

    @Override
    public String getLabel(Context context) {
        if (context == null) {
            // Without a Context, the resource name is returned as the label text.
            return "output_format_fraction";
        } else {
            return context.getString(R.string.output_format_fraction);
        }
    }


    @Override
    public TermList getParts() {
        return input;
    }

    @Override
    public TermList getDefaultDisplay() {
        return result;
    }

    protected InternalError internalError() {
        return null;
    }

    @Override
    public String toString() {
        return "SimpleResult{" +
                "mResult=" + result +
                ", mInput=" + input +
                "}";
    }
}
