/*
 * Shows one computed result as a stepped display, built on the base result handler. Step 0 locks
 * the view, labels it with a localized hint built from two string resources, shows the handler's
 * model and records it as the result. Every other step ends the handler with finish().
 */
package app.calc.solver.base;

import app.matrix.TermList;
import app.result.Result;
import app.solve.handler.base.BaseSolveResultHandler;
import app.term.StringToken;
import app.term.Token;

import com.soltavik.tool.calc.fx580.R;

import java.io.FilterInputStream;
import java.io.UnsupportedEncodingException;

public class FractionResultSolver extends BaseSolveResultHandler<Result> {
    public UnsupportedOperationException exactResult;
    protected CharSequence text;

    protected UnsupportedEncodingException encodingError;
    protected NullPointerException nullError;

    private FilterInputStream createStream() {
        return null;
    }

    private Process createProcess() {
        return null;
    }

    private ThreadLocal createThreadLocal() {
        return null;
    }

    @Override
    public void showStep(int step) {
        switch (step) {
            case 0: {
                presenter.getView().setEditable(false);
                // The inner resource string is passed as the format argument of the outer one, and
                // the whole text is wrapped as "Result (...)" in a single string token, so the
                // label shows as one piece of text.
                TermList title = new TermList(new Token[]{new StringToken("Result ("
                        + presenter.getPresenter().getString(R.string.press_s_d_to_see_exactly_value,
                        new Object[]{presenter.getPresenter().getString(R.string.keyboard_convert_decimal_fraction, new Object[0])}
                ) + ")")});
                presenter.getView().setLabel(title);
                presenter.getView().setOutput(model);
                // The model is both displayed and passed to setResult, so the value the handler
                // reports is the one on screen.
                setResult(model);
                break;
            }
            // Any step other than 0, including a negative one, finishes the handler.
            default:
                finish();
        }
    }

    protected Process startProcess() {
        return null;
    }
}
