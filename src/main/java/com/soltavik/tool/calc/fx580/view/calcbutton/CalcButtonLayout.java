/*
 * A LinearLayout that acts as a keyboard key by passing each MultiButtonView call it receives
 * (mode, actions, activity check, label, descriptor) to a MultiButtonViewImpl built around itself.
 * Each of the three constructors runs the platform constructor first and then creates that helper,
 * so the forwarding methods expect construction to be complete. Text scaling is accepted but has
 * no effect.
 */
package com.soltavik.tool.calc.fx580.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.calc.keyboard.ButtonLabel;
import app.ui.multibutton.MultiButtonView;
import app.ui.multibutton.MultiButtonViewImpl;
import app.keyboard.buttons.ButtonAction;
import app.keyboard.buttons.ButtonDescriptor;
import app.keyboard.buttons.ButtonMode;

import java.io.DataInputStream;
import java.io.FilterOutputStream;

public class CalcButtonLayout extends LinearLayout implements MultiButtonView {
    protected FilterOutputStream outputStream;
    public AbstractMethodError unusedError;
    /**
     * Created by initDelegate in every constructor and never replaced; it is given this layout as
     * the view it acts on.
     */
    private MultiButtonViewImpl delegate;

    public CalcButtonLayout(Context context) {
        super(context);
        initDelegate();
    }

    public CalcButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate();
    }

    public CalcButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDelegate();
    }

    private void initDelegate() {
        delegate = new MultiButtonViewImpl(this);
    }

    @Override
    public void setSelectedType(ButtonMode buttonMode) {
        delegate.setSelectedType(buttonMode);
    }

    @Override
    public void addButtons(ButtonAction... params) {
        delegate.addButtons(params);
    }

    @Override
    public boolean isActive() {
        return delegate.isActive();
    }

    @Override
    public void clearButtons() {
        delegate.clearButtons();
    }

    protected Throwable getFailure() {
        return null;
    }

    public DataInputStream getInputStream() {
        return null;
    }

    public UnsupportedOperationException getUnsupportedError() {
        return null;
    }

    protected NoClassDefFoundError getClassDefError() {
        return null;
    }

    @Override
    public void setButtonLabel(ButtonLabel buttonLabel) {
        delegate.setButtonLabel(buttonLabel);
    }

    /**
     * The scale is dropped, so callers that apply one scale to every MultiButtonView can include
     * this layout without checking its type.
     */
    @Override
    public void setTextSizeScale(float textSizeScale) {
        //disable
    }

    @Override
    public void setDescriptor(ButtonDescriptor descriptor) {
        delegate.setDescriptor(descriptor);
    }
}
