/*
 * Evaluates base-N expressions for the calculator presenter using a single MathEvaluator built in
 * the constructor. solve converts the given list directly and stamps the current word size on
 * every number in the output. solveAsync copies the input, completes and validates the copy
 * through prepare, and evaluates it to one number token at the current word size. It then reports
 * that token or the error through the listener, from the calling thread.
 */
package app.display3;

import app.calc.presenter.CalculatorContract.CalculatorDisplay;
import app.calc.presenter.CalculatorContract.CalculatorScreen;
import app.calc.presenter.CalculatorPresenter;
import app.calc.task.CalcTask;
import app.matrix.TermList;
import app.parse.ExpressionConverter;
import app.util4.ExpressionUtils;
import app.value.NumberToken;
import calc.ops.MathEvaluator;
import calc.ops.Radix;
import com.soltavik.tool.calc.fx580.main.MainScreen;
import parser.errors.BlockValidator;

public class SolverImpl extends CalculatorPresenter implements StreamHolder.Solver {
    private IllegalMonitorStateException monitorError;
    private final MathEvaluator engine;

    public SolverImpl(MainScreen mainActivity, CalculatorScreen view,
                      CalculatorDisplay display) {
        super(mainActivity, view, display);
        engine = new MathEvaluator();
    }

    /**
     * The three steps run in order: parentheses are appended, then BlockValidator checks the list,
     * and only the list returned by splitSpecialTokens is passed on.
     */
    private TermList prepare(TermList termList) {
        ExpressionUtils.appendMissingCloseParens(termList);
        BlockValidator.validate(termList);
        return ExpressionConverter.splitSpecialTokens(termList);
    }

    @Override
    public TermList solve(TermList input, Radix inputBase,
                          Radix outputBase) {
        // This skips prepare, and any exception reaches the caller. The numbers show in the word size.
        TermList output = engine.evaluateConverted(input, inputBase, outputBase);
        for (app.term.Token token : output) {
            // The width is read from the helper's word size for each NumberToken; tokens of other
            // types are left as they are.
            if (token instanceof NumberToken) ((NumberToken) token).setBitWidth(getHelper().getWordSize().getBits());
        }
        return output;
    }

    @Override
    public void solveAsync(TermList input, Radix inputRadix, Radix outputRadix,
                           CalcTask.ResultListener callback) {
        try {
            // prepare hands the list to the helpers, so working on a copy keeps the caller's list
            // out of their reach.
            input = input.copy();
            input = prepare(input);
            // evaluateBits yields one NumberToken, which is wrapped in a one-element TermList so
            // CalcResult can hold it.
            NumberToken output = engine.evaluateBits(input, inputRadix, outputRadix,
                    getHelper().getWordSize());
            TermList solution = new TermList(output);
            callback.onSuccess(new CalcResult(solution, outputRadix));
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    public AbstractMethodError cancelPending() {
        return null;
    }

    protected IndexOutOfBoundsException getBoundsError() {
        return null;
    }

    /**
     * Declares no methods.
     */
    public interface Marker {
    }
}
