/*
 * A linear layout that acts as a calculator button. Every constructor creates a ButtonController
 * bound to this view. The CalcButton methods (initializer, listeners, active state, reset, label,
 * descriptor) pass straight through to that controller, so the button's behaviour lives there and
 * not in the layout. A text size scale is accepted but has no effect.
 */
package com.soltavik.calc.casio.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import calc.keyboard.key.label.ButtonLabel;
import calc.widget.button.ButtonController;
import calc.widget.button.CalcButton;
import calc.widget.button.action.ButtonDescriptor;
import calc.widget.button.action.ButtonInitializer;
import calc.widget.button.action.ButtonListener;

/**
 * A [LinearLayout] that acts as a [CalcButton] by delegating to a single
 * [ButtonController].
 */
public class CalcButtonLinearLayout extends LinearLayout implements CalcButton {
    /**
     * Set by every constructor through initController, so it is non-null before any forwarding
     * method can be called; the forwarding methods do not check for null.
     */
    private ButtonController controller;

    public CalcButtonLinearLayout(Context context) {
        super(context);
        initController();
    }

    public CalcButtonLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initController();
    }

    public CalcButtonLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initController();
    }

    private void initController() {
        // The controller is given this view, so any calls it makes back on the button land on this
        // layout.
        controller = new ButtonController(this);
    }

    /**
     * Just delegates to [controller].
     */
    @Override
    public void setInitializer(ButtonInitializer initializer) {
        controller.setInitializer(initializer);
    }

    /**
     * Just delegates to [controller].
     */
    @Override
    public void addListeners(ButtonListener... listeners) {
        controller.addListeners(listeners);
    }

    /**
     * Just delegates to [controller].
     */
    @Override
    public boolean isActive() {
        return controller.isActive();
    }

    /**
     * Just delegates to [controller].
     */
    @Override
    public void reset() {
        controller.reset();
    }

    /**
     * Just delegates to [controller].
     */
    @Override
    public void setButtonLabel(ButtonLabel label) {
        controller.setButtonLabel(label);
    }

    /**
     * The scale is dropped, so a keyboard that rescales its keys leaves this layout's size and
     * content unchanged.
     */
    @Override
    public void setTextSizeScale(float scale) {
        //no text size
    }

    /**
     * Just delegates to [controller].
     */
    @Override
    public void setDescriptor(ButtonDescriptor descriptor) {
        controller.setDescriptor(descriptor);
    }
}
