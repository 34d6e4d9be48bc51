/*
 * Shows a formula as a selectable item that cannot be edited. The cursor is turned off, the
 * background changes for the selected and pressed states, and terms have their multiplications
 * simplified before display. A click listener given to setOnClickListener is kept here and called
 * on a single tap from the gesture detector, not through View's normal click handling.
 */
package com.soltavik.tool.calc.fx580.view.display;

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
import android.view.View;

import app.matrix.TermList;
import app.util4.ExpressionUtils;

import com.soltavik.common.util.Toaster;
import com.soltavik.tool.calc.fx580.R;

import java.io.BufferedInputStream;

/**
 * Formula view that can be selected and clicked.
 */
public class SelectableFormulaView extends TouchFormulaView {
    public Integer cachedValue;
    protected BufferedInputStream inputStream;
    protected IllegalStateException lastError;
    /**
     * Kept here instead of being passed to View, so View's own click handling never calls it.
     */
    private View.OnClickListener clickListener;
    private BufferedInputStream backupStream;

    public SelectableFormulaView(Context context) {
        super(context);
        initAttributes(context, null);

    }

    public SelectableFormulaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public SelectableFormulaView(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Builds a state list background. The selected state gets a transparent 2dp-rounded box with a
     * 1dp accent border. The pressed state gets the drawable from the theme's rippleBackground
     * attribute, or null if the theme lacks it. All other states keep the background the view had
     * before.
     */
    private Drawable createBackground(Context context) {
        int border = Toaster.dpToPx(context, 1);
        int r = Toaster.dpToPx(context, 2);

        GradientDrawable selectableBackground = new GradientDrawable();
        selectableBackground.setColor(Color.TRANSPARENT);  //make transparent
        selectableBackground.setCornerRadius(r);
        selectableBackground.setStroke(border, Toaster.getAccentColor(context));

        Drawable defaultBackground = getBackground();


        TypedValue value = new TypedValue();
        Drawable rippleBackground = null;
        if (getContext().getTheme().resolveAttribute(R.attr.rippleBackground, value, true)) {
            rippleBackground = ContextCompat.getDrawable(context, value.resourceId);
        }

        StateListDrawable stateDrawable = new StateListDrawable();
        stateDrawable.addState(new int[]{android.R.attr.state_selected}, selectableBackground);
        stateDrawable.addState(new int[]{android.R.attr.state_pressed}, rippleBackground);
        // the catch-all state matches every state, so it goes last
        stateDrawable.addState(StateSet.NOTHING, defaultBackground);
        return stateDrawable;

    }

    /**
     * Runs after TouchFormulaView has set up its detectors. It turns the cursor off and makes the
     * view clickable, focusable and state-dependent in its background.
     */
    private void initAttributes(Context context, AttributeSet attributeSet) {
        setCursorEnable(false);
        setClickable(true);
        setFocusable(true);
        setBackgroundDrawable(createBackground(context));
    }

    private TypeNotPresentException getPendingError() {
        return null;
    }

    @Override
    public void showTerms(TermList terms) {
        // Simplification works on a new TermList built from the argument, and only the simplified
        // list reaches FormulaView.showTerms.
        terms = new TermList(terms);
        terms = ExpressionUtils.simplifyMultiplication(terms);
        super.showTerms(terms);
    }

    protected Double getValue() {
        return null;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The listener runs before the super call moves the cursor. Taps only arrive here while
        // scaling is enabled, because TouchFormulaView.onTouchEvent feeds the gesture detector
        // only then.
        if (clickListener != null) clickListener.onClick(this);
        return super.onSingleTapUp(e);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Deselecting turns the cursor off, while selecting leaves it unchanged.
        if (!selected) setCursorEnable(false);
    }
}
