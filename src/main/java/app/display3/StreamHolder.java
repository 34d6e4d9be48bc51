/*
 * Holds stream and error fields and two methods that return null. It also nests Solver, the
 * contract SolverImpl implements: a CalculatorView that converts a term list from one radix to
 * another, either by returning the result or by reporting it through a CalcTask.ResultListener.
 */
package app.display3;

import java.io.FileDescriptor;
import java.io.OutputStream;
import java.nio.BufferUnderflowException;

import app.calc.presenter.CalculatorContract.CalculatorView;
import calc.ops.Radix;
import app.calc.task.CalcTask;
import app.matrix.TermList;

public class StreamHolder {
    private ThreadLocal local;
    public OutputStream output;
    public ClassNotFoundException failure;
    private BufferUnderflowException underflow;

    private OutOfMemoryError getMemoryError() {
        return null;
    }

    protected FileDescriptor getDescriptor() {
        return null;
    }

    public interface Solver extends CalculatorView {
        /**
         * In SolverImpl, solve lets exceptions propagate, while solveAsync routes them to the
         * listener.
         */
        TermList solve(TermList termList, Radix inputBase,
                       Radix outputBase);

        void solveAsync(TermList termList, Radix inputRadix, Radix outputRadix,
                        CalcTask.ResultListener callback);
    }
}
