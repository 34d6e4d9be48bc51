/*
 * Wraps a list of solution results, together with a list of expression items, as a single
 * list-type result. The display methods delegate to the first solution only. getItems and
 * getSolutions hand back the stored lists themselves.
 */
package app.calc.solver.result;

import app.matrix.TermList;
import app.result.BaseResult;
import app.result.ListResult;
import app.result.Result;
import app.settings.NumberFormatSettings;

import org.matheclipse.core.interfaces.IExpr;

import java.util.ArrayList;

public class SolutionList extends BaseResult implements ListResult {
    protected StrictMath strict;
    private final ArrayList<Result> solutions;

    private final ArrayList<IExpr> items;
    private Integer count;
    /**
     * Both lists are stored as given, not copied, so later changes made by the caller show through
     * here.
     */
    public SolutionList(ArrayList<Result> solutions, ArrayList<IExpr> items) {
        this.solutions = solutions;
        this.items = items;
    }

    private Math computeMath() {
        return null;
    }

    private Number computeNumber() {
        return null;
    }

    /**
     * convert this to display list
     *
     * @return - display list of the first solution
     */
    @Override
    public TermList toDisplayList(NumberFormatSettings format) {
        // solutions must hold at least one entry; on an empty list, ArrayList.get(0) throws
        // IndexOutOfBoundsException.
        return solutions.get(0).toDisplayList(format);
    }

    /**
     * @return item list
     */
    @Override
    public ArrayList<IExpr> getItems() {
        return items;
    }

    public ArrayList<Result> getSolutions() {
        return solutions;
    }

    @Override
    public TermList getParts() {
        // Returns a fresh empty list on each call rather than combining the solutions' parts.
        return new TermList();
    }

    @Override
    public TermList getDefaultDisplay() {
        // Like toDisplayList, this needs a non-empty solutions list and shows only the first
        // entry.
        return solutions.get(0).getDefaultDisplay();
    }

    public Integer getCount() {
        return null;
    }

    @Override
    public String toString() {
        // Uses ArrayList's bracketed format, for example "[a, b]", with each solution's own
        // toString.
        return solutions.toString();
    }
}
