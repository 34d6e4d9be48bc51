/*
 * An image-based calculator key that tints its image by view state and passes all CalcButton calls
 * to a ButtonController. When created from XML, it reads a ColorStateList from the BaseNaturalView
 * styleable. Each later refresh of the drawable state picks that list's color for the current
 * state and applies it as a SRC_IN color filter. The image keeps its shape but takes the state's
 * color, for example a different color while pressed. Text size scaling is ignored.
 */
package com.soltavik.calc.casio.view.calcbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import calc.keyboard.key.label.ButtonLabel;
import calc.widget.button.ButtonController;
import calc.widget.button.CalcButton;
import calc.widget.button.action.ButtonDescriptor;
import calc.widget.button.action.ButtonInitializer;
import calc.widget.button.action.ButtonListener;

import com.soltavik.calc.casio.R;

/**
 * Represents a single key/button on the Casio calculator shown as an image.
 * Does very little by itself besides tinting its image and delegating all of
 * its [CalcButton] functionality to its [controller].
 */
public class CalcImageButton extends AppCompatImageView implements CalcButton {
    private ButtonController controller;
    /**
     * Null when the view is built without attributes or the attribute is absent; while null,
     * refreshDrawableState applies no filter at all.
     */
    private ColorStateList mTint;

    public CalcImageButton(Context context) {
        super(context);
        init(context, null);
    }

    public CalcImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CalcImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The tint is read only after the superclass constructor has finished, so any refresh made
     * during that constructor sees a null mTint and skips tinting.
     */
    private void init(Context context, AttributeSet attrs) {
        controller = new ButtonController(this);

        if (attrs != null) {
            // Index 2 of this styleable is also the one BaseNaturalView reads as its text color,
            // so an image key declared with that attribute is tinted to match.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseNaturalView);
            mTint = a.getColorStateList(2);
            // Refreshing right after the tint is read applies it to the current state now, instead
            // of waiting for the first state change.
            refreshDrawableState();
            // Recycling is done only after the color list has been read out.
            a.recycle();
        }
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
     * Ignored, so scaling passes leave the image size to normal layout.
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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void refreshDrawableState() {
        // The superclass refresh runs first, so getDrawableState below already reflects the new
        // state.
        super.refreshDrawableState();
        if (mTint != null) {
            int defaultColor = mTint.getDefaultColor();
            // Falls back to the list's default color when no entry matches the state. For example,
            // a list with pressed=red and default=white gives red while pressed and white
            // otherwise.
            int color = mTint.getColorForState(getDrawableState(), defaultColor);
            // Clearing first replaces the filter left by the previous state rather than stacking
            // on it.
            clearColorFilter();
            setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
