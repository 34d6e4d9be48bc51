/*
 * Checked exception that MathWidgetApi wraps in a RuntimeException when reflective calls fail;
 * both methods return null.
 */
package com.soltavik.b.mathwidget;

public class MathWidgetException extends Exception {

    public InstantiationError instantiationError;

    protected Appendable createAppendable() {
        return null;
    }

    public ExceptionInInitializerError buildInitializerError() { return null; }
}
