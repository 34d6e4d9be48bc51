/*
 * Shows a formatted result as a read-only display that can be selected and clicked. Every
 * constructor turns off the cursor, makes the view clickable and focusable, and wraps its current
 * background in a state list. That list outlines the view in the accent color while selected and
 * uses the theme's ripple drawable while pressed. display formats the input before handing it to
 * DisplayView, and clicks are delivered from the single-tap gesture callback.
 */
package com.soltavik.calc.casio.view.display;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import core.format.OutputFormatter;
import core.math.expression.Expression;

import com.soltavik.calc.casio.R;
import com.soltavik.common.utils.ViewUtils;

public class OutputView extends DisplayView {

    private OnClickListener clickListener;

    public OutputView(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public OutputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public OutputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs);
    }

    /**
     * Builds the state list from three drawables: a 1 dp accent stroke with 2 dp corners over a
     * transparent fill, the pressed drawable from the theme's rippleBackground attribute (null
     * when that attribute is not defined), and the background already set on the view.
     */
    private Drawable createBackground(Context context) {
        int borderWidth = ViewUtils.dpToPx(context, 1);
        int borderRadius = ViewUtils.dpToPx(context, 2);

        //create selected background
        GradientDrawable selectedBg = new GradientDrawable();
        selectedBg.setColor(Color.TRANSPARENT);
        selectedBg.setCornerRadius(borderRadius);
        selectedBg.setStroke(borderWidth, ViewUtils.getAccentColor(context));

        Drawable normalBg, pressedBg;
        normalBg = getBackground();
        TypedValue typedValue = new TypedValue();
        if (getContext().getTheme().resolveAttribute(R.attr.rippleBackground, typedValue, true)) {
            pressedBg = ContextCompat.getDrawable(context, typedValue.resourceId);
        } else {
            pressedBg = null;
        }

        StateListDrawable bg = new StateListDrawable();
        // States are matched in the order they were added, so selected takes priority over
        // pressed; the catch-all state matches every state, so the original background goes last.
        bg.addState(new int[]{android.R.attr.state_selected}, selectedBg);
        bg.addState(new int[]{android.R.attr.state_pressed}, pressedBg);
        bg.addState(StateSet.NOTHING, normalBg);
        return bg;
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        setCursorEnable(false);
        setClickable(true);
        setFocusable(true);
        setBackgroundDrawable(createBackground(context));
    }

    /**
     * set the math content to display
     *
     * @param input - mathcontent
     */
    @Override
    public void display(Expression input) {
        // Formatting runs on a new Expression built from the input, and only the formatted result
        // is passed to the parent display.
        Expression bigDecimal = new Expression(input);
        bigDecimal = OutputFormatter.format(bigDecimal);
        super.display(bigDecimal);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (clickListener != null) {
            clickListener.onClick(this);
        }
        return super.onSingleTapUp(e);
    }

    /**
     * The listener is kept here and not registered with View, so clicks fire only through
     * onSingleTapUp.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Deselecting turns the cursor off, while selecting leaves it as it was.
        if (!selected) {
            //hide cursor, turn blinking off
            setCursorEnable(false);
        }
    }
}
