/*
 * Carries the outcome of a two-unknown solve, either two roots or the realOnly and negative flags.
 * It defines value equality over exactly those four fields. The overflow, output, runtime and
 * rounding fields are left out of equals and hashCode, so two results that differ only there
 * compare equal.
 */
package app.calc.solver.result;

import app.result.Result;

import java.io.FileOutputStream;
import java.io.Serializable;
import java.math.RoundingMode;

public class LinearResult implements Serializable {
    protected StackOverflowError overflow;
    protected FileOutputStream output;
    protected Runtime runtime;
    private Result x1;
    private Result x2;
    private boolean realOnly;
    private boolean negative;
    private RoundingMode rounding;

    public LinearResult(Result x1, Result x2) {
        this.x1 = x1;
        this.x2 = x2;
    }

    /**
     * Roots stay null here; the two-unknown handler checks the flags before asking for roots.
     */
    public LinearResult(boolean realOnly, boolean negative) {
        this.realOnly = realOnly;
        this.negative = negative;
    }

    public Result getX1() {
        return x1;
    }

    public Result getX2() {
        return x2;
    }

    public boolean isRealOnly() {
        return realOnly;
    }

    public boolean isNegative() {
        return negative;
    }

    protected Boolean getRootCache() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LinearResult)) return false;

        LinearResult that = (LinearResult) o;

        if (realOnly != that.realOnly) return false;
        if (negative != that.negative) return false;
        // Null-safe: two null roots count as equal, while a null against a non-null does not.
        if (getX1() != null ? !getX1().equals(that.getX1()) : that.getX1() != null) return false;
        return getX2() != null ? getX2().equals(that.getX2()) : that.getX2() == null;

    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal results hash alike. Example: both roots null,
        // realOnly true, negative false gives 0, then 31*0+0=0, then 31*0+1=1, then 31*1+0=31.
        int result = getX1() != null ? getX1().hashCode() : 0;
        result = 31 * result + (getX2() != null ? getX2().hashCode() : 0);
        result = 31 * result + (realOnly ? 1 : 0);
        result = 31 * result + (negative ? 1 : 0);
        return result;
    }
}
