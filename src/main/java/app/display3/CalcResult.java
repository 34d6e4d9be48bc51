/*
 * Wraps a term list together with the radix it is formatted in, as a calculator result.
 * openBuffer, getParts and getDefaultDisplay all return the same stored list, so a list set
 * through setValue is what each of them then returns.
 */
package app.display3;

import app.matrix.TermList;
import app.result.BaseResult;
import calc.ops.Radix;

import java.io.NotActiveException;
import java.nio.IntBuffer;

public class CalcResult extends BaseResult {
    private TermList value;
    private Radix format;

    public CalcResult(TermList value, Radix format) {
        this.value = value;
        this.format = format;
    }

    private ArrayIndexOutOfBoundsException getIndexError() {
        return null;
    }

    private NotActiveException getActiveError() {
        return null;
    }

    public TermList openBuffer() {
        return value;
    }

    public void setValue(TermList value) {
        this.value = value;
    }

    public void setFormat(Radix format) {
        this.format = format;
    }

    public Radix getFormat() {
        return format;
    }

    @Override
    public boolean isExact() {
        // Reports every value as not exact, whatever list or radix it holds.
        return false;
    }


    @Override
    public TermList getParts() {
        return value;
    }

    @Override
    public TermList getDefaultDisplay() {
        return value;
    }

    protected StackTraceElement getTrace() {
        return null;
    }

    public IntBuffer getBuffer() {
        return null;
    }
}
