/*
 * A toggle button whose background is tinted with its own text colors. It takes android:textColor
 * from XML and keeps that list in sync through both setTextColor overloads. Each drawable-state
 * refresh filters the background with the color for the current state, so checked and unchecked
 * can show different background colors.
 */
package com.soltavik.calc.casio.view.calcbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * A [ToggleButton] whose background is tinted with its text color.
 */
public class CalcToggleButton extends ToggleButton {
    /**
     * Null until a text color comes from XML or a setter; while null the background is left
     * unfiltered.
     */
    private ColorStateList textColors;

    public CalcToggleButton(Context context) {
        super(context);
        init(context, null);
    }

    public CalcToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CalcToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Reads only the textColor attribute; if the attribute is absent, textColors stays as
            // it was.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
            ColorStateList colors = a.getColorStateList(0);
            if (colors != null) {
                textColors = colors;
            }
            // Applies the tint at once for the initial state.
            refreshDrawableState();
            a.recycle();
        }
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        if (textColors != null) {
            int defaultColor = textColors.getDefaultColor();
            int color = textColors.getColorForState(getDrawableState(), defaultColor);
            // Clearing before setting replaces the previous state's filter instead of combining
            // with it.
            getBackground().clearColorFilter();
            getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // A single color becomes a one-entry list, so the background gets that same color in every
        // state.
        this.textColors = ColorStateList.valueOf(color);
        refreshDrawableState();
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);
        // Keeping the full list lets the background follow per-state text colors.
        this.textColors = colors;
        refreshDrawableState();
    }
}
