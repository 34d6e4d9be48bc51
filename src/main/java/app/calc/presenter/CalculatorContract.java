/*
 * Defines the contract between a calculator presenter and its two views. CalculatorScreen receives
 * results, keypad and history state, toolbar and progress. CalculatorDisplay holds the editable
 * input terms. CalculatorView is the presenter side that both of them call back into. The
 * presenter links itself by passing itself to CalculatorScreen.setDataSource and
 * CalculatorDisplay.setView, and hands both views back out through getScreen and getDisplay.
 * Evaluation requests enter through CalculatorView and deliver their outcome to a
 * CalcTask.ResultListener, and the enclosing abstract class also holds a PrintStream field and
 * three methods whose bodies return null.
 */
package app.calc.presenter;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;

import app.calc.basic.CalculatorEngine;
import app.calc.display.ExpressionOptions;
import app.calc.task.CalcTask;
import app.calc.task.engine.CalcEvaluator;
import app.calc.ui.ConfigSource;
import app.config.ComputeContext;
import app.graph2.GraphDocument;
import app.matrix.TermList;
import app.mode.Mode;
import app.result.ListResult;
import app.result.Result;
import app.settings.SettingsApi;
import app.ui.base.BaseView;
import app.ui.base.ToolbarView;
import app.keyboard.buttons.ButtonMode;
import app.ui.multibutton.MultiButtonView;

import java.io.CharArrayReader;
import java.io.PrintStream;
import java.nio.ReadOnlyBufferException;

@SuppressWarnings("unused")
public abstract class CalculatorContract {
    private PrintStream logStream;

    public interface CalculatorScreen extends BaseView {
        int getInputCursorIndex();

        /**
         * CalculatorPresenter calls this from its constructor and from attachScreen, passing
         * itself, so the screen knows which view to call back.
         */
        void setDataSource(CalculatorView view);

        void setResult(TermList evaluate);

        void setExpressionOptions(ExpressionOptions options);

        void setKeypadState(Result lastResult);

        void setTitle(CharSequence title);

        void setEnabled(boolean enable);

        void setIconRes(int resId);

        void setSubtitle(String resultString);

        void updateCursor();

        @Deprecated
        void animateResult(TermList result);

        void setHistoryState(Result result);

        void setMenuRes(int res);

        void showKeypad();

        void hideKeypad();

        void updateTextSize();

        ToolbarView getToolbar();

        boolean setupInputView();

        boolean clearInput();

        void showProgress();

        /** A line of text above the input, e.g. the base and word size of BASE-N. */
        void showHint(CharSequence hint);
    }

    protected ThreadDeath getThreadDeath() {
        return null;
    }

    private ReadOnlyBufferException getBufferError() {
        return null;
    }

    public CharArrayReader getCharReader() {
        return null;
    }

    public interface CalculatorView {
        ComputeContext getHelper();

        String getString(int resId, Object... args);

        void showFragment(DialogFragment dialogFragment);

        void attachScreen(CalculatorScreen screen);

        void openMode(Mode mode);

        void showDecimalDialog(TermList evaluate);

        /**
         * In CalculatorPresenter this evaluates with a freshly built ComputeContext; evaluateWith
         * instead takes the context from the caller, and evaluateUsing takes the evaluator from
         * the caller.
         */
        void evaluate(TermList items, CalcTask.ResultListener listener);

        void evaluateWith(TermList items, CalcTask.ResultListener listener, ComputeContext helper);

        void evaluateUsing(TermList evaluate, CalcEvaluator evaluator, CalcTask.ResultListener listener);

        void showConstants(ConfigSource.OnConstantSelectedListener listener);

        void showMathJax(ListResult engineSpecificResult);

        void setResultListener(CalcTask.ResultListener resultListener);

        void openGraph(GraphDocument graph);

        void openActivity(Class<? extends Activity> aClass);

        void showError(Exception expression);

        void finishWithResult(String expression);

        /**
         * CalculatorPresenter treats inputType "LaTeX", in any letter case, as LaTeX source and
         * anything else, null included, as plain expression text.
         */
        void loadExpression(String input, String inputType);

        String[] getStringArray2(int resId);

        /**
         * CalculatorPresenter maps known parse and conversion exception types to string resources;
         * null or message-less exceptions get the invalid-input text.
         */
        String getErrorMessage(Exception e);

        void refresh();

        void evaluateAsync(TermList items, CalcTask.ResultListener listener);

        CalculatorScreen getScreen();

        void openSettings();

        AppCompatActivity getActivity();

        CalculatorDisplay getDisplay();

        SettingsApi getHistory();

        /**
         * CalculatorPresenter answers true whenever the display is not empty.
         */
        boolean hasResult();
    }

    public interface CalculatorDisplay {
        void setZoom(float zoom);

        /**
         * Called with the presenter by its constructor and by attachScreen, so a display learns
         * which view to call back.
         */
        void setView(CalculatorView view);

        void setRenderer(CalculatorEngine context);

        void setItems(TermList items);

        void setTouchListener(MultiButtonView calculatorText);

        void setButtonMode(ButtonMode mode);

        void clear();

        void attachRenderer(CalculatorEngine context);

        CalculatorEngine getLayer();

        void setCursor(int cursor);

        boolean isEmpty();

        CalculatorEngine getRenderer();

        /**
         * Puts back the key handler that attachRenderer replaced for a while, and returns it.
         */
        CalculatorEngine restoreDefaultPresenter();
    }

}
