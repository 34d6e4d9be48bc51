/*
 * Result for a fraction whose numerator and denominator token lists go to TermResult; the only
 * behaviour this class adds is its label.
 */
package app.result;

import android.content.Context;

import com.soltavik.tool.calc.fx580.R;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.math.MathContext;

public class FractionResult extends TermResult {
    protected ThreadLocal threadLocal;
    protected MathContext mathContext;
    public ByteArrayInputStream inputStream;
    private IndexOutOfBoundsException indexError;

    public FractionResult(app.matrix.TermList numerator, app.matrix.TermList denominator) {
        super(numerator, denominator);
    }

    private Float floatValue() {
        return null;
    }

    protected CharArrayWriter charWriter() {
        return null;
    }

    @Override
    public String getLabel(Context context) {
        // Uses the output_format_decimal resource, the same one DecimalResult uses; a null context
        // returns the resource name itself.
        return context == null ? "output_format_decimal" : context.getString(R.string.output_format_decimal);
    }

    protected Short shortValue() {
        return null;
    }
}
