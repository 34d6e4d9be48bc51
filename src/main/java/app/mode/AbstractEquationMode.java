/*
 * Supplies the shared category and title logic for equation-style modes. The category is a
 * resource id passed to the constructor. The title is built as styled text by checking which
 * concrete subclass is running. Inequality and polynomial modes get a descending-power template
 * ending in their comparison symbol and zero. System modes get one row of coefficient-variable
 * terms ending in a constant, and any other subclass gets an empty title. The title relies on
 * getDegree, getSymbol and getEquationCount from the subclass.
 */
package app.mode;

import android.content.Context;
import android.text.SpannableStringBuilder;

import app.ui.StringUtils;

import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;

abstract class AbstractEquationMode implements EquationMode {
    protected IllegalAccessError extraError;
    private OutputStreamWriter writer;
    /**
     * Category resource id; it stays 0 when the no-argument constructor is used.
     */
    private int resId;

    public AbstractEquationMode() {
    }

    public AbstractEquationMode(int categoryResource) {
        this.resId = categoryResource;
    }

    @Override
    public int getCategory() {
        return resId;
    }

    @Override
    public CharSequence getTitle(Context context) {
        // Coefficient letters and variable names, seven of each, so the degree and the equation
        // count must both be at most 6 for the indexing below to stay in range.
        char[] chars = {'a', 'b', 'c', 'd', 'e', 'f', 'g'};
        String[] vars = {"x", "y", "z", "t", "u", "v", "w"};

        if (this instanceof InequalityMode || this instanceof PolynomialMode) {
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            int degree = getDegree();

            int i = 0;
            // Walks the power down from degree to 0, one coefficient letter per power. For degree
            // 2 this yields a x² + b x + c, with x in bold, an exponent only for powers of 2 or
            // more, and no plus after the constant.
            while (degree >= 0) {
                StringBuilder term = new StringBuilder();
                term.append(chars[i++]);
                if (degree >= 1) term.append("<b>x</b>");
                if (degree >= 2)
                    term.append(String.format("<sup><small>%s</small></sup>", "" + degree));
                spannable.append(StringUtils.fromHtml(term.toString()));
                if (degree != 0) spannable.append(" + ");
                degree--;
            }
            String symbol = getSymbol();
            spannable.append(" ");
            // Only the two non-strict comparators are swapped for their single-character math
            // signs; '<', '>' and '=' pass through unchanged.
            switch (symbol) {
                case ">=":
                    symbol = "≥";
                    break;
                case "<=":
                    symbol = "≤";
                    break;
            }
            spannable.append(symbol);
            spannable.append(" 0");
            return spannable;
        } else if (this instanceof SystemEquationMode) {
            int n = ((SystemEquationMode) this).getEquationCount();
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            String separator;
            // Emits n+1 coefficients, each subscripted with the letter n, for n unknowns. The
            // first n each carry a bold variable and are joined by ' + ', with ' = ' before the
            // last. For n = 2 this gives aₙx + bₙy = cₙ.
            for (int i = 0; i <= n; i++) {
                spannable.append(chars[i]).append(StringUtils.fromHtml("<sub><small>n</small></sub>"));
                if (i != n) spannable.append(StringUtils.fromHtml("<b>" + vars[i] + "</b>"));
                if (i < n - 1) {
                    separator = " + ";
                } else if (i == n - 1) {
                    separator = " = ";
                } else {
                    // The trailing constant takes no separator, so the append below is skipped for
                    // it.
                    continue;
                }
                spannable.append(separator);
            }
            return spannable;
        }
        return "";
    }

    protected RandomAccessFile openRandomAccess() {
        return null;
    }
}
