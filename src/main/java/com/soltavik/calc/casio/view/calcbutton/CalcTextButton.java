/*
 * A CalcTextView whose setButtonLabel sends the label to the inherited controller field.
 */
package com.soltavik.calc.casio.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;

import calc.keyboard.key.label.ButtonLabel;

/**
 * A [CalcTextView] that also forwards its button label to the controller.
 */
public class CalcTextButton extends CalcTextView {
    private static final String TAG = "CalcTextButton";

    public CalcTextButton(Context context) {
        super(context);
    }

    public CalcTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalcTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does not call super, so the controller is the only receiver of the label.
     */
    @Override
    public void setButtonLabel(ButtonLabel label) {
        controller.setButtonLabel(label);
    }
}
