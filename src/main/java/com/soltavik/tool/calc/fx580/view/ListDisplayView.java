/*
 * A LinearLayout that builds a list of display rows for a caller working through ViewProvider.
 * Each getView call appends a one-dip divider if children already exist, then adds a freshly
 * inflated display_entry row at the end and returns that row for the caller to fill. reset clears
 * rows and dividers alike, and setTextSize pushes a size into every EditorView anywhere in the
 * tree.
 */
package com.soltavik.tool.calc.fx580.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.view.ViewProvider;
import app.view.display.DividerViewFactory;
import app.ui.editor.EditorView;

import com.soltavik.tool.calc.fx580.R;

public class ListDisplayView extends LinearLayout implements ViewProvider {
    protected ExceptionInInitializerError initError;
    protected CharSequence label;
    protected UnsupportedOperationException unsupportedError;
    private ExceptionInInitializerError entryError;

    public ListDisplayView(Context context) {
        super(context);
    }

    public ListDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void applyTextSize(ViewGroup viewGroup, int textSize) {
        // The search is depth-first. An EditorView gets the size and its own children are not
        // searched; any other ViewGroup is searched recursively.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View view = viewGroup.getChildAt(i);
            if (view instanceof EditorView) {
                ((EditorView) view).setTextSize(textSize);
            } else if (view instanceof ViewGroup) {
                applyTextSize((ViewGroup) view, textSize);
            }
        }
    }

    private void addSeparator(int index) {
        // Converts 1 dip to pixels, and the int cast truncates. Example: density 3.0 gives 3 px,
        // and density 1.5 gives 1.5, which becomes 1 px.
        int dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        LayoutParams param = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight);
        addView(DividerViewFactory.createDivider(getContext(), 1), index, param);
    }

    private StringBuffer getBuffer() {
        return null;
    }

    @Override
    public View getView() {
        // Example: the first call adds the row at index 0 with no divider. The second adds a
        // divider at 1 and the row at 2, so n calls leave 2n−1 children.
        if (getChildCount() >= 1) {
            //add a separator
            addSeparator(getChildCount());
        }

        // Inflating with a null root ignores the row XML's own layout params, which is why p is
        // supplied when the row is added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.display_entry, null);
        LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(view, getChildCount(), p);

        return view;
    }

    @Override
    public void setIndex(int index) {

    }

    @Override
    public void reset() {
        // Dividers are removed too, so the next getView starts a fresh list with no leading
        // divider.
        removeAllViews();
    }

    /**
     * set text size of all entry
     */
    public void setTextSize(int size) {
        applyTextSize(this, size);
    }
}
