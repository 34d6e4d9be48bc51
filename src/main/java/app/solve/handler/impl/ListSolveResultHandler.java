/*
 * Pages through a SolutionList, one solution per step labelled x1=, x2= and so on, and calls
 * finish once the index passes the last solution.
 */
package app.solve.handler.impl;

import app.solve.handler.base.BaseSolveResultHandler;
import app.calc.solver.result.SolutionList;
import app.matrix.TermList;
import app.result.Result;
import app.term.StringToken;
import app.term.Token;

import java.math.BigInteger;

public class ListSolveResultHandler extends BaseSolveResultHandler<SolutionList> {
    public UnsupportedClassVersionError errorCode;
    public BigInteger total;
    private ClassCircularityError lastError;

    @Override
    public void showStep(int index) {
        // With two solutions, index 0 shows "x1=", index 1 shows "x2=", and index 2 calls finish.
        if (index < model.getSolutions().size()) {
            Result item = (Result) model.getSolutions().get(index);
            presenter.getView().setEditable(false);
            presenter.getView().setLabel(new TermList(new Token[]{new StringToken("x" + (index + 1) + "=")}));
            presenter.getView().setOutput(item);
            // The handler records the whole list for conversion, while the presenter's current
            // result is the single solution, so refreshResult redraws only that.
            setResult(model);
            presenter.setCurrentResult(item);
        } else {
            this.finish();
        }
    }

    @Override
    public void setModel(SolutionList model) {
        super.setModel(model);
    }

    public Short getShortValue() {
        return null;
    }
}
