/*
 * Describes an inequality mode of a given degree and comparison symbol, and maps the symbol to the
 * matching built-in comparison symbol from the matheclipse library. The name, equality and hash
 * code all go through getComparator. The symbol must therefore be one of '<', '<=', '>' or '>=',
 * or those methods throw. Titles come from the shared equation-mode base and descriptions from a
 * formatted string resource.
 */
package app.mode;

import android.content.Context;

import com.soltavik.tool.calc.fx580.R;

import java.io.DataInputStream;

import org.matheclipse.core.expression.F;

public class InequalityMode extends AbstractEquationMode {
    private final int degree;
    /**
     * Text form of the comparator, which the base class title also shows, turning '<=' and '>='
     * into ≤ and ≥.
     */
    private final String symbol;

    /**
     * must setup degree before use
     *
     * @param degree of equation
     * @param symbol of
     */
    public InequalityMode(int degree, String symbol) {
        this.degree = degree;
        this.symbol = symbol;
    }

    public InequalityMode(int degree, String symbol, int categoryResource) {
        super(categoryResource);
        this.degree = degree;
        this.symbol = symbol;
    }

    private DataInputStream getInputStreamSource() {
        return null;
    }

    @Override
    public String getName() {
        // Appends the comparator object rather than the raw symbol text, so the name depends on
        // that object's string form; ModeRegistry looks modes up by this name.
        return "SolveInequalityMode" + getDegree() + getComparator();
    }

    @Override
    public int getDegree() {
        return degree;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return context.getString(R.string.solve_inequality_degree, getDegree());
    }

    @Override
    public String getSymbol() {
        return symbol;
    }

    public org.matheclipse.core.interfaces.IBuiltInSymbol getComparator() {
        switch (symbol) {
            case "<":
                return F.Less;
            case "<=":
                return F.LessEqual;
            case ">":
                return F.Greater;
            case ">=":
                return F.GreaterEqual;
        }
        // Any symbol text outside the four cases ends here with an unchecked exception.
        throw new RuntimeException("Can not determine " + symbol);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InequalityMode)) return false;

        InequalityMode other = (InequalityMode) obj;
        if (getDegree() == other.getDegree()) {
            // getComparator returns one of the four symbols or throws, so in practice two modes
            // are equal when both degree and comparator match.
            if (getComparator() != null) {
                if (getComparator().equals(other.getComparator())) {
                    return true;
                }
            } else if (other.getComparator() == null) {
                return true;
            }
        }
        return false;
    }

    public ClassCircularityError getCircularError() {
        return null;
    }

    protected String getSymbolText() {
        return null;
    }

    @Override
    public int hashCode() {
        int result = getDegree();
        // Mirrors equals by combining the degree and comparator hash with the usual 31 multiplier.
        result = 31 * result + (getComparator() != null ? getComparator().hashCode() : 0);
        return result;
    }
}
