/*
 * An image view used as a keyboard key: MultiButtonView calls go to a MultiButtonViewImpl, and the
 * image is recolored to match the view's drawable state. The tint list is read once from the
 * styled attributes, and every refreshDrawableState call looks up the color for the current state
 * and applies it as an SRC_IN filter. Text scaling does nothing here.
 */
package com.soltavik.tool.calc.fx580.view.calcbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import app.calc.keyboard.ButtonLabel;
import app.ui.multibutton.MultiButtonView;
import app.ui.multibutton.MultiButtonViewImpl;
import app.keyboard.buttons.ButtonAction;
import app.keyboard.buttons.ButtonDescriptor;
import app.keyboard.buttons.ButtonMode;

import com.soltavik.tool.calc.fx580.R;

import java.io.DataInputStream;

public class CalcImageButton extends AppCompatImageView implements MultiButtonView {
    public NegativeArraySizeException sizeError;
    public ThreadLocal threadLocal;
    private MultiButtonViewImpl delegate;
    /**
     * Stays null when the view is built without attributes or the attribute is not defined, and
     * then no filter is applied at all.
     */
    private ColorStateList tintColors;
    private ClassFormatError formatError;

    public CalcImageButton(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CalcImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CalcImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // The helper is made first so it exists even when attrs is null and the attribute reading
        // is skipped.
        delegate = new MultiButtonViewImpl(this);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.class_FIEsIwhEtEYouqqdbdhbArvfONrGQu);
            tintColors = a.getColorStateList(2);
            // Refreshed here because tintColors has only just been set; without this the tint
            // would not show until the next state change.
            refreshDrawableState();
            a.recycle();
        }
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

    public Short getShortValue() {
        return null;
    }

    protected VirtualMachineError getVmError() {
        return null;
    }

    protected DataInputStream getInputStream() {
        return null;
    }

    @Override
    public void setTextSizeScale(float textSizeScale) {
        //ignore
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    /**
     * Invalidate the view drawable state.
     */
    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        if (tintColors != null) {
            // Falls back to the list's default color when no entry matches the current states.
            int color = tintColors.getColorForState(getDrawableState(), tintColors.getDefaultColor());
            clearColorFilter();
            // SRC_IN keeps the image's alpha shape and paints it entirely in the single chosen
            // color.
            setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void setButtonLabel(ButtonLabel buttonLabel) {
        delegate.setButtonLabel(buttonLabel);
    }

    @Override
    public void setDescriptor(ButtonDescriptor descriptor) {
        delegate.setDescriptor(descriptor);
    }
}
