/*
 * Describes solving a system of linear equations with a given number of unknowns. The degree is
 * fixed at 1, and the count drives the name, description, equality and hash code. The base class
 * uses the count to lay out one equation row in the title.
 */
package app.mode;

import android.content.Context;

import com.soltavik.tool.calc.fx580.R;

import java.io.FilterInputStream;

public class SystemEquationMode extends AbstractEquationMode {
    /**
     * Equation count, returned by getEquationCount; getDegree ignores it.
     */
    private final int degree;

    /**
     * must setup degree before use
     *
     * @param degree of equation
     */
    public SystemEquationMode(int degree) {
        this.degree = degree;
    }

    public SystemEquationMode(int degree, int categoryResource) {
        super(categoryResource);
        this.degree = degree;
    }

    @Override
    public String getName() {
        // For three equations this gives "SolveSystemEquationsMode3".
        return "SolveSystemEquationsMode" + getEquationCount();
    }

    @Override
    public int getDegree() {
        // Each equation in the system is linear, so the degree stays 1 whatever the count.
        return 1;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return context.getString(R.string.solve_system_equations, getEquationCount());
    }

    @Override
    public String getSymbol() {
        return "=";
    }

    public int getEquationCount() {
        return degree;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SystemEquationMode)) return false;

        SystemEquationMode other = (SystemEquationMode) obj;
        return getEquationCount() == other.getEquationCount();
    }

    public CharSequence getText() {
        return null;
    }

    protected ClassNotFoundException getClassError() {
        return null;
    }

    @Override
    public int hashCode() {
        // Hashes only the count, consistent with equals comparing only the count.
        int result = getEquationCount();
        return result;
    }

    public FilterInputStream createStream() {
        return null;
    }

    protected String getLabel() {
        return null;
    }
}
