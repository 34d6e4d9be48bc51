/*
 * Steps through the answer to a system in three unknowns, reading flags and roots from a
 * CubicResult model. When the model is flagged realOnly or negative, step 0 shows a fixed "No
 * Solution" or "Infinite Solution" message with a null result, and any later step finishes.
 * Otherwise steps 0, 1 and 2 show x, y and z, each also recorded as the result, and step 3
 * finishes. setModel stores the three roots' parts in the shared variables from variableR,
 * variableS and variableT.
 */
package app.calc.solver.linear;

import app.calc.solver.result.CubicResult;
import app.matrix.TermList;
import app.result.Result;
import app.result.StatLabel;
import app.solve.handler.base.BaseSolveResultHandler;
import app.symbol.Variables;
import app.term.StringToken;
import app.term.Token;

public class Linear3Solver extends BaseSolveResultHandler<CubicResult> {
    @Override
    public void showStep(int step) {
        // A model must be set before any step is shown; a missing one throws here.
        if (model == null) {
            throw new RuntimeException("Null result cubic");
        }
        // realOnly wins when both flags are set, giving "No Solution".
        if (model.isRealOnly()) {
            // Only step 0 has a case, so any other step falls out to finish() below.
            switch (step) {
                case 0: {
                    presenter.getView().setEditable(false);
                    presenter.getView().setLabel(new TermList());
                    presenter.getView().setOutput(new StatLabel(new TermList(new Token[]{new StringToken("No Solution")})));

                    setResult(null);
                    return;
                }
            }
        } else if (model.isNegative()) {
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
            switch (step) {
                case 0: {
                    presenter.getView().setEditable(false);
                    TermList terms = new TermList(new Token[]{new StringToken("x=")});
                    presenter.getView().setLabel(terms);
                    Result x1 = model.getX1();
                    presenter.getView().setOutput(x1);
                    setResult(x1);
                    return;
                }
                case 1: {
                    presenter.getView().setEditable(false);
                    TermList terms = new TermList(new Token[]{new StringToken("y=")});
                    presenter.getView().setLabel(terms);
                    Result x2 = model.getX2();
                    presenter.getView().setOutput(x2);
                    setResult(x2);
                    return;
                }
                case 2: {
                    presenter.getView().setEditable(false);
                    TermList terms = new TermList(new Token[]{new StringToken("z=")});
                    presenter.getView().setLabel(terms);
                    Result x3 = model.getX3();
                    presenter.getView().setOutput(x3);
                    setResult(x3);
                    return;
                }
                case 3:
                    // past the last root the handler finishes
                    break;
                // Steps above 3 or below 0 return without finishing. For example, steps 0 to 3
                // give x, y, z and then end.
                default:
                    return;
            }
        }
        finish();
    }

    @Override
    public void setModel(CubicResult result) {
        // The result must not be null: its getters are called right after the base setModel with
        // no null check.
        super.setModel(result);
        // All three roots must be present. A flag-only result, whose roots are null, writes none
        // of the three variables.
        if (result.getX1() != null && result.getX2() != null && result.getX3() != null) {
            Variables.variableR().setValue(result.getX1().getParts());
            Variables.variableS().setValue(result.getX2().getParts());
            Variables.variableT().setValue(result.getX3().getParts());
        }
    }
}
