/*
 * Steps through the answer to a system in four unknowns, reading flags and roots from a
 * QuarticResult model. greaterThanZero selects a "No Solution" screen and lessThanZero an
 * "Infinite Solution" screen, each at step 0 with a null result. Otherwise steps 0 to 3 show x, y,
 * z and t from the first to fourth roots, and step 4 finishes. Unlike the two- and three-unknown
 * handlers, it does not override setModel, so no shared variables are written.
 */
package app.calc.solver.linear;

import app.calc.solver.result.QuarticResult;
import app.matrix.TermList;
import app.result.Result;
import app.result.StatLabel;
import app.solve.handler.base.BaseSolveResultHandler;
import app.term.StringToken;
import app.term.Token;

import java.io.FileInputStream;

public class Linear4Solver extends BaseSolveResultHandler<QuarticResult> {
    public String label;
    protected FileInputStream inputStream;
    protected Process process;

    @Override
    public void showStep(int step) {
        // A model must be set before any step is shown, or this throws.
        if (model == null) {
            throw new RuntimeException("Null result cubic");
        }
        // greaterThanZero is checked before lessThanZero, so a model with both set shows "No
        // Solution".
        if (model.isGreaterThanZero()) {
            // Only step 0 is handled; any later step leaves the switch and reaches finish().
            switch (step) {
                case 0: {
                    presenter.getView().setEditable(false);
                    presenter.getView().setLabel(new TermList());
                    presenter.getView().setOutput(new StatLabel(new TermList(new Token[]{new StringToken("No Solution")})));

                    setResult(null);
                    return;
                }
            }
        } else if (model.isLessThanZero()) {
            switch (step) {
                case 0: {
                    presenter.getView().setEditable(false);
                    presenter.getView().setLabel(new TermList());
                    presenter.getView().setOutput(new StatLabel(new TermList(new Token[]{new StringToken("Infinite Solution")})));
                    setResult(null);
                    return;
                }
            }
        } else {
            // Each root step locks the view, labels the value and records it as the result, so the
            // last shown root is the reported one.
            switch (step) {
                case 0: {
                    presenter.getView().setEditable(false);
                    TermList terms = new TermList(new Token[]{new StringToken("x=")});
                    presenter.getView().setLabel(terms);
                    Result x1 = model.getFirst();
                    presenter.getView().setOutput(x1);
                    setResult(x1);
                    return;
                }
                case 1: {
                    presenter.getView().setEditable(false);
                    TermList terms = new TermList(new Token[]{new StringToken("y=")});
                    presenter.getView().setLabel(terms);
                    Result x2 = model.getSecond();
                    presenter.getView().setOutput(x2);
                    setResult(x2);
                    return;
                }
                case 2: {
                    presenter.getView().setEditable(false);
                    TermList terms = new TermList(new Token[]{new StringToken("z=")});
                    presenter.getView().setLabel(terms);
                    Result x3 = model.getThird();
                    presenter.getView().setOutput(x3);
                    setResult(x3);
                    return;
                }
                case 3: {
                    presenter.getView().setEditable(false);
                    TermList terms = new TermList(new Token[]{new StringToken("t=")});
                    presenter.getView().setLabel(terms);
                    Result x4 = model.getFourth();
                    presenter.getView().setOutput(x4);
                    setResult(x4);
                    return;
                }
                case 4:
                    // past the last root the handler finishes
                    break;
                // Steps above 4 or below 0 return without finishing. For example, steps 0 to 4
                // show four roots and then end.
                default:
                    return;
            }
        }
        finish();
    }

    protected Error createError() {
        return null;
    }

    protected Void createVoid() {
        return null;
    }

    public Number getResult() {
        return null;
    }
}
