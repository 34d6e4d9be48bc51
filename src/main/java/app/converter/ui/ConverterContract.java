/*
 * Groups the converter's view contracts. ResultCallbacks and DisplayCallbacks extend the
 * calculator's view and screen interfaces without adding methods, so converter screens get their
 * own types while keeping the calculator's callbacks. The outer class also carries stream and
 * error fields, and its getters return null.
 */
package app.converter.ui;

import app.calc.presenter.CalculatorContract;

import java.io.DataOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.BufferUnderflowException;

public class ConverterContract {
    protected DataOutputStream output;
    public ObjectInputStream input;
    public Throwable failure;
    private ClassFormatError formatError;

    public BufferUnderflowException getBufferError() {
        return null;
    }

    private ObjectOutputStream getObjectOutput() {
        return null;
    }

    public RuntimeException getRuntimeError() {
        return null;
    }

    public SecurityException getSecurityError() {
        return null;
    }

    public interface ResultCallbacks extends CalculatorContract.CalculatorView {

    }


    public interface DisplayCallbacks extends CalculatorContract.CalculatorScreen {

    }
}
