package app.calc.solver.linear;

import app.calc.solver.result.QuarticResult;
import app.matrix.TermList;
import app.result.Result;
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
        if (model == null) {
            throw new RuntimeException("Null result cubic");
        }
        if (model.isGreaterThanZero()) {
            switch (step) {
                case 0: {
                    presenter.getSolveView().setEditable(false);
                    presenter.getSolveView().setTitle(new TermList());
                    presenter.getSolveView().showResultTerms(new TermList(new Token[]{new StringToken("No Solution")}));

                    setResult(null);
                    return;
                }
            }
        } else if (model.isLessThanZero()) {
            switch (step) {
                case 0: {
                    presenter.getSolveView().setEditable(false);
                    presenter.getSolveView().setTitle(new TermList());
                    presenter.getSolveView().showResultTerms(new TermList(new Token[]{new StringToken("Infinite Solution")}));
                    setResult(null);
                    return;
                }
            }
        } else {
            switch (step) {
                case 0: {
                    presenter.getSolveView().setEditable(false);
                    TermList terms = new TermList(new Token[]{new StringToken("x=")});
                    presenter.getSolveView().setTitle(terms);
                    Result x1 = model.getFirst();
                    presenter.getSolveView().showResult(x1);
                    setResult(x1);
                    return;
                }
                case 1: {
                    presenter.getSolveView().setEditable(false);
                    TermList terms = new TermList(new Token[]{new StringToken("y=")});
                    presenter.getSolveView().setTitle(terms);
                    Result x2 = model.getSecond();
                    presenter.getSolveView().showResult(x2);
                    setResult(x2);
                    return;
                }
                case 2: {
                    presenter.getSolveView().setEditable(false);
                    TermList terms = new TermList(new Token[]{new StringToken("z=")});
                    presenter.getSolveView().setTitle(terms);
                    Result x3 = model.getThird();
                    presenter.getSolveView().showResult(x3);
                    setResult(x3);
                    return;
                }
                case 3: {
                    presenter.getSolveView().setEditable(false);
                    TermList terms = new TermList(new Token[]{new StringToken("t=")});
                    presenter.getSolveView().setTitle(terms);
                    Result x4 = model.getFourth();
                    presenter.getSolveView().showResult(x4);
                    setResult(x4);
                    return;
                }
                case 4:
                    // past the last root the handler finishes
                    break;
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
