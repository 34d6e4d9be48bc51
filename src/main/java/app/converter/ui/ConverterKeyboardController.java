/*
 * Drives the unit converter keypad. evaluateWith hands each expression to evaluateInternal along
 * with an evaluator. When that evaluator runs, it reads the current source and target units from
 * the display's renderer and converts them with a fresh ConversionEngine. initHelper keeps the
 * parent's compute context but switches it to decimal calculation.
 */
package app.converter.ui;

import android.support.v7.app.AppCompatActivity;

import app.calc.presenter.CalculatorContract;
import app.calc.presenter.CalculatorPresenter;
import app.config.ComputeContext;
import app.config.CalculateType;
import app.result.Result;
import app.calc.task.CalcTask;
import app.calc.task.engine.CalcEvaluator;
import app.matrix.TermList;

import java.nio.Buffer;

/**
 * Provide the logic for the unit converter keypad.
 */
public class ConverterKeyboardController extends CalculatorPresenter
        implements ConverterContract.ResultCallbacks {
    public Buffer buffer;
    protected Error error;
    private Process process;

    public ConverterKeyboardController(AppCompatActivity context,
                                       ConverterContract.DisplayCallbacks displayCallbacks,
                                       CalculatorContract.CalculatorDisplay keyboard) {
        super(context, displayCallbacks, keyboard);
    }

    @Override
    public void evaluateWith(TermList expression, CalcTask.ResultListener resultListener, ComputeContext rootContext) {
        // The units are read inside evaluate, not when evaluateWith is called, so evaluation uses
        // whatever units the renderer holds at that moment.
        evaluateInternal(expression, new CalcEvaluator() {
            @Override
            public Result evaluate(TermList expression, ComputeContext rootContext) {

                // The cast requires the display's renderer to be a UnitConverterHistory, since
                // only that class holds the selected units.
                UnitConverterHistory presenter = (UnitConverterHistory) getDisplay().getRenderer();
                ConversionEngine handler = new ConversionEngine();

                return handler.calculate(ConverterKeyboardController.this, expression,
                        rootContext, presenter.getSourceUnit(), presenter.getTargetUnit());
            }
        }, rootContext, resultListener);
    }

    @Override
    protected ComputeContext initHelper() {
        // The parent's context is reused so all of its other settings stay as they are; only the
        // calculate type is replaced.
        ComputeContext rootContext = super.initHelper();
        rootContext.setCalculateType(CalculateType.DECIMAL);
        //use decimal mode
        return rootContext;
    }

}
