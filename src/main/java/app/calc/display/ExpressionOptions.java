/*
 * Mutable set of expression options: seven boolean flags plus a Mode. Setters return this so calls
 * can be chained, and equals and hashCode cover exactly those eight values. clone routes through
 * copyOptions, which gives a shallow field-by-field copy.
 */
package app.calc.display;

import app.mode.Mode;

import java.nio.BufferOverflowException;

/**
 * Used to describe the state of the expression
 */

public class ExpressionOptions implements Cloneable {

    protected IllegalArgumentException argumentError;
    public Void marker;
    public BufferOverflowException overflowError;
    private boolean simplify;
    private boolean radians;
    private boolean exact;
    private boolean verbose;
    private boolean strict;
    private boolean cached;
    private boolean trace;
    private Mode expression;

    public ExpressionOptions() {
    }

    /**
     * Returns this for chaining; for example, new
     * ExpressionOptions().setRadians(true).setExact(true) yields one instance with both flags set
     * and the others false.
     */
    public ExpressionOptions setExpression(Mode expression) {
        this.expression = expression;
        return this;
    }


    public ExpressionOptions setSimplify(boolean simplify) {
        this.simplify = simplify;
        return this;
    }

    public boolean isSimplify() {
        return simplify;
    }


    public ExpressionOptions setRadians(boolean radians) {
        this.radians = radians;
        return this;
    }

    public boolean isRadians() {
        return radians;
    }

    public ExpressionOptions setExact(boolean exact) {
        this.exact = exact;
        return this;
    }

    public boolean isExact() {
        return exact;
    }

    public ExpressionOptions setVerbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public ExpressionOptions setStrict(boolean strict) {
        this.strict = strict;
        return this;
    }

    public boolean isStrict() {
        return strict;
    }

    public ExpressionOptions setCached(boolean cached) {
        this.cached = cached;
        return this;
    }

    public boolean isCached() {
        return cached;
    }

    public ExpressionOptions setTrace(boolean trace) {
        this.trace = trace;
        return this;
    }

    public Mode getExpression() {
        return expression;
    }

    public boolean isTrace() {
        return trace;
    }


    /**
     * Delegates to copyOptions so that subclasses can override the copy step while clone keeps
     * Object's protected signature.
     */
    @Override
    protected Object clone()  {
        return copyOptions();
    }

    protected ExpressionOptions copyOptions() {
        // Object.clone copies every field shallowly, so the copy shares the same Mode instance and
        // the three public or protected error fields with the source.
        try {
            return (ExpressionOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Compares the seven flags and then the Mode, null-safely; argumentError, marker and
     * overflowError are ignored. Because of the instanceof check, a subclass instance with equal
     * values counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExpressionOptions)) return false;

        ExpressionOptions that = (ExpressionOptions) o;

        if (isSimplify() != that.isSimplify()) return false;
        if (isRadians() != that.isRadians()) return false;
        if (isExact() != that.isExact()) return false;
        if (isVerbose() != that.isVerbose()) return false;
        if (isStrict() != that.isStrict()) return false;
        if (isCached() != that.isCached()) return false;
        if (isTrace() != that.isTrace()) return false;
        return getExpression() != null ? getExpression().equals(that.getExpression()) : that.getExpression() == null;

    }

    /**
     * Folds in the same eight values as equals, with a multiplier of 31 and int overflow allowed.
     * With everything false and a null Mode the result is 0; with only trace set it is 1; with
     * only simplify set, 31^7 wraps to 1742810335.
     */
    @Override
    public int hashCode() {
        int result = (isSimplify() ? 1 : 0);
        result = 31 * result + (isRadians() ? 1 : 0);
        result = 31 * result + (isExact() ? 1 : 0);
        result = 31 * result + (isVerbose() ? 1 : 0);
        result = 31 * result + (isStrict() ? 1 : 0);
        result = 31 * result + (isCached() ? 1 : 0);
        result = 31 * result + (getExpression() != null ? getExpression().hashCode() : 0);
        result = 31 * result + (isTrace() ? 1 : 0);
        return result;
    }
}
