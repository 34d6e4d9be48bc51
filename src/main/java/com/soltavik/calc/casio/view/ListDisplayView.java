/*
 * Shows display entries as inflated display_entry views added in order to this LinearLayout. A 1
 * dp divider is inserted before each entry after the first. addEntry appends a new entry and
 * returns its view for the caller to fill. clearEntries removes entries and dividers alike.
 * setTextSize walks the child tree and sizes every ExpressionView it finds.
 */
package com.soltavik.calc.casio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import core.display.DisplayContainer;
import core.display.widget.DividerView;
import core.display.view.ExpressionView;

import com.soltavik.calc.casio.R;

/**
 * Custom display
 */
public class ListDisplayView extends LinearLayout implements DisplayContainer {
    public ListDisplayView(Context context) {
        super(context);
    }

    public ListDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Depth-first search; an ExpressionView gets the size and is not searched further even if it
     * has children.
     */
    private void setTextSizeRecursive(ViewGroup parent, int sizeInt) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ExpressionView) {
                ((ExpressionView) child).setTextSize(sizeInt);
            } else {
                if (child instanceof ViewGroup) {
                    setTextSizeRecursive(((ViewGroup) child), sizeInt);
                }
            }
        }
    }

    /**
     * add divider
     */
    private void addDivider(int position) {
        // The int cast truncates, so 1 dp becomes 0 px at density 0.75 and 2 px at density 2.0.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height);
        View divider = DividerView.create(getContext(), 1);
        addView(divider, position, params);
    }

    /**
     * add text item
     */
    @Override
    public View addEntry() {
        // No divider before the first entry, so the children run entry, divider, entry, divider,
        // entry.
        if (getChildCount() >= 1) {
            addDivider(getChildCount());
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With a null root, the layout attributes of the XML root are not applied; the params
        // built below set the size instead.
        View view = inflater.inflate(R.layout.display_entry, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Index getChildCount appends after the divider just added.
        addView(view, getChildCount(), params);

        return view;
    }

    @Override
    public void onEntryRemoved(int position) {

    }

    @Override
    public void clearEntries() {
        // Removes dividers as well as entries, so the next addEntry starts again without a leading
        // divider.
        removeAllViews();
    }

    public void setTextSize(int sizeInt) {
        setTextSizeRecursive(this, sizeInt);
    }

}
