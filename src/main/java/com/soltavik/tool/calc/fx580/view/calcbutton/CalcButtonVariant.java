/*
 * A CalcTextButton with the same constructors, typeface setup, text scaling and forwarding; it
 * only redeclares the label setter, which passes the label to the inherited helper just as the
 * parent does.
 */
package com.soltavik.tool.calc.fx580.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;

import app.calc.keyboard.ButtonLabel;

import java.io.FilterInputStream;
import java.io.NotSerializableException;
import java.io.PrintStream;

public class CalcButtonVariant extends CalcTextButton {
    private static final String CLASS_NAME = "class_bZwsGqqytVSInDiWgPyWgZRDETAyzB";
    protected ClassFormatError stubError;
    private FilterInputStream inputStream;

    public CalcButtonVariant(Context context) {
        super(context);
    }

    public CalcButtonVariant(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalcButtonVariant(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected NotSerializableException getSerializationError() {
        return null;
    }

    public ArrayIndexOutOfBoundsException getIndexError() {
        return null;
    }

    public PrintStream getPrintStream() {
        return null;
    }

    @Override
    public void setButtonLabel(ButtonLabel buttonLabel) {
        // delegate is the protected field CalcTextButton assigns at the end of its own setup, so
        // it is already set when a label arrives.
        delegate.setButtonLabel(buttonLabel);
    }
}
