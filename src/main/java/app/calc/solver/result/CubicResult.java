/*
 * Carries the outcome of a three-unknown solve in one of two shapes: three roots, or a pair of
 * flags with no roots. The root constructor leaves both flags false, and the flag constructor
 * leaves all roots null. The three-unknown handler tests the flags before reading any root. There
 * are no setters, so values are fixed once built.
 */
package app.calc.solver.result;

import app.result.Result;

import java.io.RandomAccessFile;
import java.io.Serializable;

public class CubicResult implements Serializable {
    private RandomAccessFile file;
    private Result x1;
    private Result x2;
    private Result x3;
    private boolean realOnly;
    private boolean negative;
    public CubicResult(Result x1, Result x2, Result x3) {
        this.x1 = x1;
        this.x2 = x2;
        this.x3 = x3;
    }

    /**
     * Roots stay null here, so readers must check the flags before using getX1, getX2 or getX3.
     */
    public CubicResult(boolean realOnly, boolean negative) {
        this.realOnly = realOnly;
        this.negative = negative;
    }

    public Result getX3() {
        return x3;
    }

    /**
     * get X1 answer
     */

    public Result getX1() {
        return x1;
    }

    /**
     * get X2 answer
     */

    public Result getX2() {
        return x2;
    }

    public boolean isRealOnly() {
        return realOnly;
    }

    public boolean isNegative() {
        return negative;
    }
}
