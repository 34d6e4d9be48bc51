package app.converter.ui;

import android.support.v7.app.AppCompatActivity;

import app.calc.BaseKeyboardController;
import app.calc.CalculatorContract;
import app.config.ComputeContext;
import app.math.config.NumberMode;
import app.result.Result;
import app.calc.task.CalcTask;
import app.calc.task.engine.CalcEvaluator;
import app.matrix.TermList;

import java.nio.Buffer;

/**
 * Provide the logic for the unit converter keypad.
 */
public class ConverterKeyboardController extends BaseKeyboardController
        implements ConverterContract.ResultCallbacks {
    public Buffer buffer;
    protected Error error;
    private Process process;

    public ConverterKeyboardController(AppCompatActivity context,
                                       ConverterContract.DisplayCallbacks displayCallbacks,
                                       CalculatorContract.KeyboardView keyboard) {
        super(context, displayCallbacks, keyboard);
    }

    @Override
    public void evaluate(TermList expression, CalcTask.ResultListener resultListener, ComputeContext rootContext) {
        evaluateWith(expression, new CalcEvaluator() {
            @Override
            public Result evaluate(TermList expression, ComputeContext rootContext) {

                UnitConverterHistory presenter = (UnitConverterHistory) getKeyboard().getEngine();
                ConversionEngine handler = new ConversionEngine();

                return handler.calculate(ConverterKeyboardController.this, expression,
                        rootContext, presenter.getSourceUnit(), presenter.getTargetUnit());
            }
        }, rootContext, resultListener);
    }

    @Override
    public ComputeContext getComputeContext() {
        ComputeContext rootContext = super.getComputeContext();
        rootContext.setNumberMode(NumberMode.DECIMAL);
        //use decimal mode
        return rootContext;
    }

}
