/*
 * Holds the roots of an equation in one variable as two lists, exact (fraction) roots and numeric
 * roots. A symbolic flag selects which list is shown, as a one-column matrix of "variable = root"
 * rows. addRoot appends one entry to each list. The conversions do not evaluate anything again.
 * toFraction and toMixedFraction return this object when it is already symbolic, otherwise a new
 * instance sharing the same lists with the flag set; toStandardForm and toDecimal do the same for
 * numeric. An empty active list displays "No solution".
 */
package app.result;

import android.content.Context;

import com.soltavik.tool.calc.fx580.R;

import app.matrix.TermList;
import app.config.ComputeContext;
import app.settings.NumberFormatSettings;
import app.linalg.matrix.MatrixFactory;
import app.token2.OperatorFactory;
import app.symbol.SymbolToken;
import app.term.StringToken;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class RootsResult extends BaseResult {
    private final SymbolToken variable;
    public ByteArrayOutputStream buffer;
    private boolean symbolic;
    private Runtime runtime;
    private ArrayList<TermList> fractionRoots = new ArrayList<TermList>();
    private ArrayList<TermList> numericRoots = new ArrayList<TermList>();
    /**
     * activeRoots points at one of the two lists and starts on the numeric one. setNumericRoots
     * and setFractionRoots replace the fields but do not repoint activeRoots until setSymbolic is
     * called again.
     */
    private ArrayList<TermList> activeRoots = numericRoots;

    public RootsResult(SymbolToken variable) {
        this.variable = variable;

    }

    public RootsResult(SymbolToken variable, ArrayList<TermList> mFraction, ArrayList<TermList> mNumeric) {
        this.variable = variable;
        this.numericRoots = mNumeric;
        this.fractionRoots = mFraction;
        // Instances built with this constructor start in numeric mode, since symbolic defaults to
        // false.
        this.activeRoots = mNumeric;
    }

    @Override
    public TermList toDisplayList(NumberFormatSettings format) {
        if (hasNoSolution())
            return new TermList(new StringToken("No solution"));
        //display as list
        TermList[][] matrix = new TermList[fractionRoots.size()][1];

        for (int row = 0; row < activeRoots.size(); row++) {
            TermList root = activeRoots.get(row);
            // Each row starts with the variable and an equals operator, so a root [2] of x is
            // shown as x = 2.
            TermList list = new TermList(variable, OperatorFactory.equalOperator());
            list.addAll(substitute(root, format));
            matrix[row][0] = list;
        }

        // The whole column is wrapped as one matrix token inside a single-element list.
        return new TermList(MatrixFactory.wrap(matrix));
    }

    @Override
    public Result toAlternativeForm(NumberFormatSettings format, ComputeContext computeContext) {
        // Roots have no alternative form, so null is returned.
        return null;
    }

    @Override
    public String getLabel(Context context) {
        if (context == null) {
            // Without a Context, plain English text stands in for the string resource.
            if (symbolic) {
                return "symbolic roots";
            } else {
                return "numeric roots";
            }
        } else {
            return context.getString(symbolic ? R.string.symbolic_roots : R.string.numeric_roots);
        }
    }


    public ArrayList<TermList> getNumericRoots() {
        return numericRoots;
    }

    public void addRoot(TermList mFraction, TermList mNumeric) {
        fractionRoots.add(mFraction);
        numericRoots.add(mNumeric);
    }

    public void setNumericRoots(ArrayList<TermList> mNumeric) {
        this.numericRoots = mNumeric;
    }

    public void setSymbolic(boolean symbolic) {
        this.symbolic = symbolic;
        // Changing the mode also repoints activeRoots, which is the only place after construction
        // where that happens.
        activeRoots = symbolic ? fractionRoots : numericRoots;
    }

    @Override
    public Result toFraction(NumberFormatSettings format, ComputeContext computeContext) {
        // Switches to a symbolic copy that shares both lists with this one. toStandardForm is the
        // mirror and switches to numeric.
        if (isSymbolic()) {
            return this;
        }
        RootsResult result = new RootsResult(variable, fractionRoots, numericRoots);
        result.setSymbolic(true);
        return result;
    }

    public SymbolToken getVariable() {
        return variable;
    }

    public void setFractionRoots(ArrayList<TermList> fractionRoots) {
        this.fractionRoots = fractionRoots;
    }

    @Override
    public Result toMixedFraction(NumberFormatSettings format, ComputeContext computeContext) {
        return toFraction(format, computeContext);
    }

    @Override
    public TermList getParts() {
        // The roots are not backed by an input expression, so the parts are empty.
        return new TermList();
    }


    @Override
    public Result toDecimal(NumberFormatSettings format, ComputeContext computeContext) {
        return toStandardForm(format, computeContext);
    }

    @Override
    public TermList getDefaultDisplay() {
        return toDisplayList(null);
    }

    @Override
    public Result toStandardForm(NumberFormatSettings format, ComputeContext computeContext) {
        if (!isSymbolic()) {
            return this;
        }
        RootsResult result = new RootsResult(variable, fractionRoots, numericRoots);
        result.setSymbolic(false);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the class and the mode are compared, so the symbolic and numeric views of the same
        // roots are unequal, while any two numeric RootsResults are equal.
        return obj instanceof RootsResult && ((RootsResult) obj).symbolic == symbolic;
    }

    @Override
    public Result toExtendedForm(NumberFormatSettings format, ComputeContext computeContext) {
        return null;
    }

    public ArrayList<TermList> getFractionRoots() {
        return fractionRoots;
    }

    public boolean hasNoSolution() {
        // This depends on the active list, so one mode can report no solution while the other list
        // holds entries.
        return activeRoots.isEmpty();
    }

    public boolean isSymbolic() {
        return symbolic;
    }

    public UnsupportedOperationException unsupportedOperation() {
        return null;
    }

    public OutputStream outputStream() {
        return null;
    }

    public Double doubleValue() {
        return null;
    }

    @Override
    public String toString() {
        return "RootsResult{" +
                "mFraction=" + fractionRoots +
                ", mNumeric=" + numericRoots +
                ", variable=" + variable +
                '}';
    }
}
