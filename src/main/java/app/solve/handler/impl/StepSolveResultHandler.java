/*
 * Steps through a quadratic solution: index 0 shows x1, 1 shows x2, 2 and 3 show the x and y
 * values of the extremum, and 4 ends the display. showStep is driven by the base-class click
 * counter, while advance draws the same four screens from the index set through setIndex and
 * returns whether anything was drawn. After each screen the shown value is recorded with
 * setResult, so the s_to_d key converts that value. Loading a model also stores both roots through
 * Variables.variableR() and variableS().
 */
package app.solve.handler.impl;

import app.solve.handler.base.BaseSolveResultHandler;
import app.solve.handler.base.StepHandler;
import app.calc.solver.result.QuadraticResult;
import app.matrix.TermList;
import app.result.Result;
import app.term.StringToken;
import app.term.Token;
import app.symbol.Variables;

import java.io.CharArrayReader;

public class StepSolveResultHandler extends BaseSolveResultHandler<QuadraticResult> implements StepHandler {
    private CharArrayReader reader;


    @Override
    public void showStep(int index) {
        // With no model only the matrix is shown again; input visibility and display mode stay as
        // they are.
        if (model == null) {
            this.presenter.exitResultMode();
        } else {
            Result item = null;
            switch (index) {
                case 0: {
                    presenter.getView().setEditable(false);
                    presenter.getView().setLabel(new TermList(new Token[]{new StringToken("x1=")}));
                    presenter.getView().setOutput(model.getX1());
                    item = model.getX1();
                    break;
                }
                case 1: {
                    presenter.getView().setEditable(false);
                    presenter.getView().setLabel(new TermList(new Token[]{new StringToken("x2=")}));
                    presenter.getView().setOutput(model.getX2());
                    item = model.getX2();
                    break;
                }
                case 2: {
                    TermList title;
                    // When isLessThanZero() is true the extremum is labelled a maximum, otherwise
                    // a minimum; step 3 uses the same test for the y value.
                    if (model.isLessThanZero()) {
                        title = new TermList(new Token[]{new StringToken("x-VALUE MAXIMUM=")});
                    } else {
                        title = new TermList(new Token[]{new StringToken("x-VALUE MINIMUM=")});
                    }
                    presenter.getView().setLabel(title);
                    presenter.getView().setOutput(model.getXMinMax());
                    item = model.getXMinMax();
                    break;
                }
                case 3: {
                    TermList title;
                    if (model.isLessThanZero()) {
                        title = new TermList(new Token[]{new StringToken("y-VALUE MAXIMUM=")});
                    } else {
                        title = new TermList(new Token[]{new StringToken("y-VALUE MINIMUM=")});
                    }
                    presenter.getView().setLabel(title);
                    presenter.getView().setOutput(model.getYMinMax());
                    item = model.getYMinMax();
                    break;
                }
                // Step 4 closes the result view through finish and returns before setResult, so
                // nothing is recorded; indexes above 4 change nothing.
                case 4:
                    this.finish();
                    return;
                default:
                    return;
            }
            // Records the value just shown so the conversion key and refreshResult act on it.
            setResult(item);
        }
    }

    @Override
    public void setModel(QuadraticResult model) {
        // super.setModel already draws step 0 before the roots are stored; a null model gets
        // through the base setup and then throws NullPointerException at getX1.
        super.setModel(model);
        // The parts of x1 go to variable R and those of x2 to variable S.
        Variables.variableR().setValue((model.getX1().getParts()));
        Variables.variableS().setValue((model.getX2().getParts()));
    }

    @Override
    public boolean advance() {
        Result item = null;
        // Needs a non-null model. advance never changes the index it reads, so repeated calls
        // redraw the same step.
        switch (getIndex()) {
            case 0: {
                presenter.getView().setEditable(false);
                presenter.getView().setLabel(new TermList(new Token[]{new StringToken("x1=")}));
                presenter.getView().setOutput(model.getX1());
                item = model.getX1();
                break;
            }
            case 1: {
                presenter.getView().setEditable(false);
                presenter.getView().setLabel(new TermList(new Token[]{new StringToken("x2=")}));
                presenter.getView().setOutput(model.getX2());
                item = model.getX2();
                break;
            }
            case 2: {
                TermList title;
                if (model.isLessThanZero()) {
                    title = new TermList(new Token[]{new StringToken("x-VALUE MAXIMUM=")});
                } else {
                    title = new TermList(new Token[]{new StringToken("x-VALUE MINIMUM=")});
                }
                presenter.getView().setLabel(title);
                presenter.getView().setOutput(model.getXMinMax());
                item = model.getXMinMax();
                break;
            }
            case 3: {
                TermList title;
                if (model.isLessThanZero()) {
                    title = new TermList(new Token[]{new StringToken("y-VALUE MAXIMUM=")});
                } else {
                    title = new TermList(new Token[]{new StringToken("y-VALUE MINIMUM=")});
                }
                presenter.getView().setLabel(title);
                presenter.getView().setOutput(model.getYMinMax());
                item = model.getYMinMax();
                break;
            }

            // Unlike showStep, index 4 and any index outside 0 to 3 return false without calling
            // finish or setResult.
            default:
                return false;
        }

        setResult(item);
        return true;

    }

}
