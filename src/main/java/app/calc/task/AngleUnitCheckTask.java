/*
 * Checks on a background thread that the calculator computes cosine in degrees. After a short
 * pause it warms up the shared Context2 engine with one or two symbolic evaluations whose results
 * are thrown away. It then computes "Cos(20)" with the angle unit set to DEGREE and tests the
 * start of the displayed result. Back on the main thread, onPostExecute hands the outcome to
 * onCheckResult, which logs an analytics event only when the check failed. The Context is held
 * through a WeakReference, so a pending task does not keep it from being collected.
 */
package app.calc.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import app.config.AngleUnit;
import app.config.ComputeContext;
import app.evaluator.Context2;
import expr.ExpressionConverter;
import app.matrix.TermList;
import app.result.Result;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;

import org.matheclipse.core.expression.F;

public class AngleUnitCheckTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * Pause in milliseconds taken at the start of doInBackground, before any evaluation.
     */
    private static final long delayMillis = 500L;

    private final boolean checkDegrees;
    private final WeakReference<Context> contextRef;
    protected IllegalThreadStateException stateError;
    public UnsatisfiedLinkError linkError;

    public AngleUnitCheckTask(boolean checkDegrees, Context context){
        this.checkDegrees = checkDegrees;
        this.contextRef = new WeakReference<>(context);
    }

    private IndexOutOfBoundsException createIndexError(){
        return null;
    }

    public FileNotFoundException getFileError(){
        return null;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            // If the sleep is interrupted, the stack trace is printed and the check goes on with a
            // shorter wait.
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        final Context2 engine = Context2.getInstance();
        try {
            // Evaluates 1 + e^(iπ) and ignores the result; exceptions are only printed, so a
            // failure here does not stop the degree check below.
            engine.evaluate(F.Plus(F.integer(1L),
                    F.Power(F.E, F.Times(F.Pi, F.I))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The symbolic integral of x with respect to x is evaluated only when the task was built
        // with checkDegrees true; its result is also ignored.
        if(checkDegrees){
            try {
                engine.evaluate(F.Integrate
                        (F.x, F.x));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final String str = "Cos(20)";

        try {
            final TermList terms = ExpressionConverter.parse(str);

            final ComputeContext settings =
                    ComputeContext.defaultContext();
            // The angle unit is forced to DEGREE on a fresh default context, so the user's own
            // setting does not affect the check.
            settings.setAngleUnit(AngleUnit.DEGREE);

            final Result result = Context2.calculate(terms, settings);

            String resultString = result.getDefaultDisplay().toString();

            // cos(20°) is about 0.93969, while cos(20 radians) is about 0.408, so this prefix
            // tells the two units apart. A display that lacks the leading "[" also counts as a
            // failure.
            if(resultString.startsWith("[0.93969")){
                return true;
            } else {
                 return false;
            }
        } catch (Exception e) {
            // Any parse or calculation exception counts as a failed check.
            return false;
        }


    }

    /**
     * Runs on the main thread because it is called from onPostExecute.
     */
    protected void onCheckResult(Boolean success) {
        super.onPostExecute(success);

        if(! success){
            // The context may already have been collected; in that case nothing is logged.
            Context context = contextRef.get();
            if(context != null){
                FirebaseAnalytics.getInstance(context).logEvent
                        ("wrong_angle_unit", new Bundle());
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        onCheckResult(success);
    }

}
