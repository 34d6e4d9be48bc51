/*
 * Describes solving a polynomial equation of a given degree. The name and description carry the
 * degree, the comparison symbol is fixed as '=', and two instances are equal exactly when their
 * degrees match. The base class builds the title from the degree.
 */
package app.mode;

import android.content.Context;

import com.soltavik.tool.calc.fx580.R;

import java.io.DataOutputStream;
import java.io.File;

public class PolynomialMode extends AbstractEquationMode implements EquationMode {
    private final int degree;
    /**
     * Category resource returned by getCategory. Only the two-argument constructor sets it, so it
     * is 0 otherwise; this class keeps its own copy instead of passing it to the base constructor.
     */
    private int titleRes;

    /**
     * must setup degree before use
     *
     * @param degree of equation
     */
    public PolynomialMode(int degree) {
        this.degree = degree;
    }

    public PolynomialMode(int degree, int categoryResource) {
        this.degree = degree;
        this.titleRes = categoryResource;
    }

    private File getCacheFile() {
        return null;
    }

    @Override
    public String getName() {
        // For degree 3 this gives "SolveEquationMode3", the name findMode looks up.
        return "SolveEquationMode" + getDegree();
    }

    @Override
    public int getCategory() {
        return titleRes;
    }

    @Override
    public int getDegree() {
        return degree;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return context.getString(R.string.solve_polynomial_degree, getDegree());
    }

    @Override
    public String getSymbol() {
        return "=";
    }

    public UnsupportedOperationException getUnsupportedError() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PolynomialMode)) return false;

        PolynomialMode other = (PolynomialMode) obj;
        return getDegree() == other.getDegree();
    }

    public InternalError getInternalError() {
        return null;
    }

    protected DataOutputStream getOutputStream() {
        return null;
    }
}
