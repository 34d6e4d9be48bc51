/*
 * Forwards calculation events to a progress indicator and to a BaseCalcListener from
 * app.calc.basic, which is not the class of the same name in this package. Start and success
 * events replace whatever the indicator shows, and success also stores the result on that
 * listener. Errors hide the indicator and pass the exception on to showError.
 */
package app.calc.task;

import app.calc.ProgressHost;
import app.calc.ProgressIndicator;
import app.calc.basic.BaseCalcListener;
import app.matrix.TermList;
import app.result.Result;

import java.io.ObjectOutputStream;

public class CalcResultListener implements CalcTask.ResultListener {

    private final BaseCalcListener<?, ?> listener;
    private final ProgressIndicator indicator;
    public ObjectOutputStream output;
    public IllegalStateException exceptionInfo;

    public CalcResultListener(BaseCalcListener<?, ?> listener, ProgressHost host) {
        this.listener = listener;
        // The indicator is fetched once, at construction, so host must not be null.
        indicator = host.getIndicator();
    }

    @Override
    public void onStart(TermList terms) {
        indicator.hide();
        indicator.show(terms);
    }

    @Override
    public void onSuccess(Result result) {
        indicator.hide();
        indicator.show(result);
        listener.setLastResult(result);
    }

    @Override
    public void onError(Exception e) {
        indicator.hide();
        listener.showError(e);
    }
}
