/*
 * Drives a calculator screen from an Android activity by implementing CalculatorView. It links
 * itself to a CalculatorScreen and a CalculatorDisplay and turns their requests into evaluation
 * tasks, dialogs, activity launches and error text. Each evaluation cancels the task still held in
 * currentTask and starts a new one reporting to the caller's ResultListener, usually with a
 * ComputeContext rebuilt from the activity. Errors become user text through getErrorMessage and
 * are shown through the screen's animateResult. Navigation goes through the activity with fixed
 * request codes, and a few actions also log analytics events.
 */
package app.calc.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import app.calc.presenter.CalculatorContract.CalculatorDisplay;
import app.calc.presenter.CalculatorContract.CalculatorScreen;
import app.calc.presenter.CalculatorContract.CalculatorView;
import app.calc.task.AsyncCalcTask;
import app.calc.task.CalcTask;
import app.calc.task.SimpleCalcTask;
import app.calc.task.engine.CalcEvaluator;
import app.calc.ui.ConfigHolder;
import app.calc.ui.ConfigSource;
import app.config.ComputeContext;
import app.converter.errors.ConversionException;
import app.converter.errors.ErrorMessages;
import app.dialog.DecimalFormatDialog;
import app.dialog.RootsFragment;
import app.evaluator.Context2;
import app.graph2.GraphDocument;
import app.matrix.TermList;
import app.mode.Mode;
import app.result.ListResult;
import app.result.Result;
import app.settings.CalculatorSettings;
import app.settings.SettingsApi;
import app.term.StringToken;
import app.term.Token;
import app.value.NumberToken;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.converter.UnitConverterActivity;
import com.soltavik.tool.calc.fx580.document.DocumentActivity;
import com.soltavik.tool.calc.fx580.graph.GraphActivity;
import com.soltavik.tool.calc.fx580.main.ModeChangeListener;
import com.soltavik.tool.calc.fx580.settings.SettingsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.drasalio.parser.LatexParser;
import expr.ExpressionConverter;
import parser.errors.detail.CauseWrapperException;
import parser.errors.detail.EmptyBlockException;
import parser.errors.detail.MismatchException;
import parser.errors.detail.TokenErrorException;
import parser.errors.detail.UnbalancedBracketException;
import parser.errors.VariableErrorException;
import parser.errors.WrappedParseException;

public class CalculatorPresenter implements CalculatorView {
    private static final String TAG = "CalculatorPresenter";
    /**
     * Built once from the activity in the constructor; getStore and getHistory both return this
     * same instance.
     */
    protected final CalculatorSettings historyStore;
    private final CalculatorDisplay display;
    protected CalculatorScreen screen;
    protected final AppCompatActivity activity;
    /**
     * Replaced on every initHelper and refresh call, so it reflects the activity's settings as of
     * the most recent call.
     */
    protected ComputeContext computeContext;
    /**
     * Stored by setResultListener and read only when a constant is picked, so a later call
     * redirects picks from a picker that is still open.
     */
    private CalcTask.ResultListener resultListener;
    /**
     * Holds the last started task so the next evaluation can cancel it; it is null until the first
     * evaluation.
     */
    private CalcTask currentTask;

    private void cancelPending() {
        if (currentTask != null) {
            currentTask.cancel2();
        }
    }

    /**
     * Builds a new ComputeContext from the activity on every call instead of reusing the field,
     * and stores it before returning it; getHelper, evaluate, evaluateUsing and evaluateAsync all
     * obtain their context this way.
     */
    protected ComputeContext initHelper() {
        this.computeContext = ComputeContext.fromContext(activity);
        return computeContext;
    }

    public CalculatorSettings getStore() {
        return historyStore;
    }

    /**
     * Fields are assigned and the context built before the screen and display receive this
     * presenter, so any call they make back into it already finds activity, store and context set.
     */
    public CalculatorPresenter(AppCompatActivity activity, CalculatorScreen screen, CalculatorDisplay display) {
        this.activity = activity;
        this.screen = screen;
        this.display = display;
        this.historyStore = CalculatorSettings.create(activity);
        initHelper();
        screen.setDataSource(this);

        display.setView(this);
    }

    @Override
    public ComputeContext getHelper() {
        return initHelper();
    }

    @Override
    public String getString(int resId, Object... args) {
        return activity.getString(resId, args);
    }

    @Override
    public void showFragment(DialogFragment dialogFragment) {
        // The fragment's class name is used as the tag, so two dialogs of the same class share one
        // tag.
        dialogFragment.show(activity.getSupportFragmentManager(), dialogFragment.getClass().getName());
    }

    @Override
    public void attachScreen(CalculatorScreen screen) {
        // Re-linking the display as well keeps both views pointed at this presenter after the
        // screen changes.
        this.screen = screen;
        this.screen.setDataSource(this);
        this.display.setView(this);
    }

    @Override
    public void openMode(Mode mode) {
        // Only MainScreen can switch modes. With any other host the request is ignored.
        if (activity instanceof ModeChangeListener) {
            ((ModeChangeListener) activity).onModeChanged(mode, true);
        }
    }

    @Override
    public void showDecimalDialog(TermList evaluate) {
        // The dialog gets this fixed sample value unless the terms form a fraction list; in that
        // case the first term is cast to NumberToken and used instead.
        NumberToken token = new NumberToken(1231.1234567891124d);
        if (b.j.g.convert.ExpressionConverter.isFractionList(evaluate)) {
            token = (NumberToken) evaluate.get(0);
        }
        DecimalFormatDialog dialog = DecimalFormatDialog.newInstance(token);
        dialog.show(activity.getSupportFragmentManager(), "DecimalFormatDialog");
    }

    @Override
    public void evaluate(TermList items, CalcTask.ResultListener listener) {
        // Passes a freshly rebuilt context, so settings changed since the last call take effect.
        evaluateWith(items, listener, initHelper());
    }

    @Override
    public void evaluateWith(TermList items, CalcTask.ResultListener listener, ComputeContext helper) {
        // Wraps Context2.evaluate as the evaluator; unlike evaluate, the caller chooses the
        // ComputeContext.
        evaluateInternal(items, new CalcEvaluator() {
            @Override
            public Result evaluate(TermList items, ComputeContext computeContext) {
                return Context2.evaluate(items, computeContext);
            }
        }, helper, listener);
    }

    public void evaluateInternal(TermList items, CalcEvaluator evaluator, ComputeContext algebraHelper,
                                 CalcTask.ResultListener listener) {
        // Order matters: the old task is cancelled before progress is shown and the new
        // AsyncCalcTask replaces currentTask, so only the newest request remains the tracked,
        // cancellable task.
        cancelPending();
        screen.showProgress();
        currentTask = new AsyncCalcTask(this, algebraHelper, evaluator, listener);
        currentTask.evaluate(items);
    }

    @Override
    public void evaluateUsing(TermList evaluate, CalcEvaluator evaluator, CalcTask.ResultListener listener) {
        evaluateInternal(evaluate, evaluator, initHelper(), listener);
    }

    @Override
    public void showConstants(ConfigSource.OnConstantSelectedListener listener) {
        // The result of ConfigHolder.newInstance is cast to DialogFragment so it can go through
        // showFragment.
        showFragment((DialogFragment) ConfigHolder.newInstance(listener));
    }

    @Override
    public void showMathJax(ListResult engineSpecificResult) {
        RootsFragment newInstance = RootsFragment.newInstance(engineSpecificResult, activity);
        newInstance.show(activity.getSupportFragmentManager(), "MathJaxFragment");
    }

    @Override
    public void setResultListener(CalcTask.ResultListener resultListener) {
        this.resultListener = resultListener;
        // Picking a constant wraps that single token in a new one-item TermList and hands it to
        // the stored listener's onStart; nothing happens if the listener is null by then.
        ConfigSource select = ConfigSource.newInstance(new ConfigSource.OnConstantSelectedListener() {
            @Override
            public void onConstantSelected(Token constants) {
                if (CalculatorPresenter.this.resultListener != null) {
                    TermList list = new TermList();
                    list.add(constants);
                    CalculatorPresenter.this.resultListener.onStart(list);
                }
            }
        });

        // The analytics event is logged before the picker is shown, so it counts each opening of
        // the picker, not each pick.
        FirebaseAnalytics.getInstance(activity).logEvent("open_constant", new Bundle());

        showFragment(select);
    }

    @Override
    public void openGraph(GraphDocument graph) {
        GraphActivity.launchWithDocument(activity, graph);
    }

    @Override
    public void openActivity(Class<? extends Activity> aClass) {
        try {
            // Only DocumentActivity and UnitConverterActivity log an analytics event; every class
            // is then started with request code 0.
            if (aClass.equals(DocumentActivity.class)) {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(activity).logEvent("action_document", bundle);
            } else if (aClass.equals(UnitConverterActivity.class)) {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(activity).logEvent("action_open_unit_converter", bundle);
            }
            Intent intent = new Intent(activity, aClass);
            activity.startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(Exception expression) {
        // A TokenErrorException also resets and redraws the toolbar before the message appears.
        if (expression instanceof TokenErrorException) {
            screen.getToolbar().reset();
            screen.getToolbar().invalidate();
        }

        // The message from getErrorMessage is wrapped as a single StringToken so the screen can
        // show it in place of a result.
        screen.animateResult(new TermList(new StringToken(getErrorMessage(expression))));
    }

    @Override
    public void finishWithResult(String expression) {
        Log.d(TAG, "onFinishWithExpr() called with: expression = [" + expression + "]");
        Intent intent = new Intent();
        // The expression travels back under Intent.EXTRA_RETURN_RESULT with RESULT_OK, and then
        // the activity finishes.
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, expression);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void loadExpression(String input, String inputType) {
        try {
            TermList list;
            // Example: inputType "latex" or "LATEX" picks LatexParser, while null or "text" falls
            // through to ExpressionConverter.
            if (inputType != null && inputType.equalsIgnoreCase("LaTeX")) {
                LatexParser parser = new LatexParser();
                list = parser.parse(input);
            } else {
                list = ExpressionConverter.parse(input);
            }
            // The display and screen are updated only after parsing succeeds; on any exception the
            // stack trace is printed and both stay as they were.
            getDisplay().setItems(list);
            getScreen().setResult(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String[] getStringArray2(int resId) {
        return activity.getResources().getStringArray(resId);
    }

    @Override
    public String getErrorMessage(Exception e) {
        // The first matching instanceof branch decides, so the order of the checks sets the
        // message for an exception that matches several of them. A null e fails every instanceof
        // and reaches the null branch, giving invalid_input. An exception of no listed type with
        // message "x" yields the unknown_error text followed by ": x".
        if (e instanceof WrappedParseException) {
            return activity.getString(R.string.math_error) + ": " + e.getMessage();
        } else if (e instanceof CauseWrapperException) {
            return activity.getString(R.string.syntax_error);
        } else if (e instanceof EmptyBlockException) {
            return activity.getString(R.string.empty_place);
        } else if (e instanceof UnbalancedBracketException) {
            return activity.getString(R.string.non_balance_bracket);
        } else if (e instanceof MismatchException) {
            return activity.getString(R.string.input_empty);
        } else if (e instanceof VariableErrorException) {
            return "Variable ERROR";
        } else if (e instanceof TokenErrorException) {
            return activity.getString(R.string.syntax_error);
        } else if (e instanceof ConversionException) {
            return ErrorMessages.create().getErrorMessage((ConversionException) e, activity);
        } else if (e == null || e.getMessage() == null || e.getMessage().equals("")) {
            return activity.getString(R.string.invalid_input);
        } else {
            return activity.getString(R.string.unknown_error) + ": " + e.getMessage();
        }
    }

    @Override
    public void refresh() {
        // Performs the same rebuild as initHelper, followed by a text-size update and a cleared
        // display.
        this.computeContext = ComputeContext.fromContext(activity);
        this.screen.updateTextSize();

        this.display.clear();
    }

    @Override
    public void evaluateAsync(TermList items, CalcTask.ResultListener listener) {
        // Unlike evaluateInternal, this uses a SimpleCalcTask and does not call showProgress,
        // though it still cancels any pending task first.
        cancelPending();
        this.currentTask = new SimpleCalcTask(this, initHelper(), listener);
        this.currentTask.evaluate(items);
    }

    @Override
    public CalculatorScreen getScreen() {
        return screen;
    }

    @Override
    public void openSettings() {
        Intent intent = new Intent(activity, SettingsActivity.class);
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(activity).logEvent("open_setting", bundle);

        // Uses request code 1001, distinct from the 0 that openActivity uses.
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    public AppCompatActivity getActivity() {
        return activity;
    }

    @Override
    public CalculatorDisplay getDisplay() {
        return display;
    }

    @Override
    public SettingsApi getHistory() {
        return getStore();
    }

    @Override
    public boolean hasResult() {
        // The display's contents alone decide whether a result is reported.
        return !display.isEmpty();
    }

}
