/*
 * A toggle button whose background is tinted with its text color for the current drawable state.
 * The color list comes from android:textColor when inflated and from either setTextColor overload
 * afterwards; each source stores it and refreshes the drawable state, where the matching color is
 * applied to the background as an SRC_IN filter.
 */
package com.soltavik.tool.calc.fx580.view.calcbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import java.math.BigDecimal;

public class TintedToggleButton extends ToggleButton {
    public Short shortValue;
    protected IncompatibleClassChangeError pendingError;
    /**
     * Null until a text color is read from the attributes or set, and while null the background is
     * left untouched.
     */
    private ColorStateList textColors;

    public TintedToggleButton(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public TintedToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public TintedToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            final int[] attrsTextColor = new int[]{android.R.attr.textColor};
            TypedArray a = context.obtainStyledAttributes(attrs, attrsTextColor);
            textColors = a.getColorStateList(0);
            refreshDrawableState();
            a.recycle();
        }
    }

    protected IncompatibleClassChangeError getStubError() {
        return null;
    }

    protected IllegalStateException getStubIllegalState() {
        return null;
    }

    public BigDecimal getDecimalValue() {
        return null;
    }

    /**
     * Invalidate the view drawable state.
     */
    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        if (textColors != null) {
            int color = textColors.getColorForState(getDrawableState(), textColors.getDefaultColor());
            // Requires a background drawable whenever a color list is set; the filter tints the
            // background, while the text keeps its own color.
            getBackground().clearColorFilter();
            getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Set color label, and update background color
     */
    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // valueOf gives a list with this one color for every state, so the background keeps that
        // color whether checked or not.
        textColors = ColorStateList.valueOf(color);
        refreshDrawableState();
    }

    /**
     * Set color label and update background color
     */
    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);
        textColors = colors;
        refreshDrawableState();
    }
}
