/*
 * Holds a quadratic's two roots, optionally with a min/max pair of Results and a flag. It gives
 * value equality, hashing and a readable string over those five fields. The two-root constructor
 * leaves the pair null and the flag false. x1 and x2 are final and the other three have no
 * setters, so these values are fixed once built. isLessThanZero and isLessThanZeroFlag read the
 * same field.
 */
package app.calc.solver.result;

import app.result.Result;

import java.io.FilterOutputStream;
import java.math.BigDecimal;
import java.nio.BufferOverflowException;

public class QuadraticResult {
    protected CloneNotSupportedException cloneError;
    protected ArrayIndexOutOfBoundsException indexError;
    private final Result x1;
    private final Result x2;
    private Class type;
    private Result xMinMax;
    private Result yMinMax;
    /**
     * Defaults to false, which is what the two-argument constructor leaves in place.
     */
    private boolean lessThanZero = false;
    private FilterOutputStream output;

    public QuadraticResult(Result x1, Result x2) {
        this.x1 = x1;
        this.x2 = x2;
    }

    /**
     * Any of the Result arguments may be null, since equals, hashCode and toString all handle null
     * fields.
     */
    public QuadraticResult(Result x1, Result x2, Result xMinMax, Result yMinMax, boolean lessThanZero) {
        this.x1 = x1;
        this.x2 = x2;
        this.xMinMax = xMinMax;
        this.yMinMax = yMinMax;
        this.lessThanZero = lessThanZero;
    }

    private BufferOverflowException createOverflow() {
        return null;
    }

    public boolean isLessThanZero() {
        return lessThanZero;
    }

    /**
     * Same value as isLessThanZero; equals and hashCode read the flag through this accessor.
     */
    public boolean isLessThanZeroFlag() {
        return lessThanZero;
    }

    public BigDecimal getDiscriminant() {
        return null;
    }

    public Result getX1() {
        return x1;
    }

    public Result getX2() {
        return x2;
    }

    public Result getXMinMax() {
        return xMinMax;
    }

    public Result getYMinMax() {
        return yMinMax;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuadraticResult)) return false;

        QuadraticResult that = (QuadraticResult) o;

        // The flag is compared first, then each Result is compared null-safely, with two nulls
        // counting as equal.
        if (isLessThanZeroFlag() != that.isLessThanZeroFlag()) return false;
        if (getX1() != null ? !getX1().equals(that.getX1()) : that.getX1() != null) return false;
        if (getX2() != null ? !getX2().equals(that.getX2()) : that.getX2() != null)
            return false;
        if (getXMinMax() != null ? !getXMinMax().equals(that.getXMinMax()) : that.getXMinMax() != null)
            return false;
        return getYMinMax() != null ? getYMinMax().equals(that.getYMinMax()) : that.getYMinMax() == null;

    }

    @Override
    public int hashCode() {
        // Example: built from (null, null), every Result term adds 0 and the false flag adds 0, so
        // the hash is 0. With the flag true, the last step gives 31*0+1 = 1.
        int result = getX1() != null ? getX1().hashCode() : 0;
        result = 31 * result + (getX2() != null ? getX2().hashCode() : 0);
        result = 31 * result + (getXMinMax() != null ? getXMinMax().hashCode() : 0);
        result = 31 * result + (getYMinMax() != null ? getYMinMax().hashCode() : 0);
        result = 31 * result + (isLessThanZeroFlag() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Each value uses its own toString or "null". For example, a result built from two nulls
        // prints QuadraticResult{x1=null, x2=null, xMinMax=null, yMinMax=null,
        // lessThanZero=false}.
        return "QuadraticResult{" +
                "x1=" + x1 +
                ", x2=" + x2 +
                ", xMinMax=" + xMinMax +
                ", yMinMax=" + yMinMax +
                ", lessThanZero=" + lessThanZero +
                '}';
    }
}
