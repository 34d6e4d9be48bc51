package app.math.view.box;

import android.view.Gravity;

import app.math.context.Context2;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Lays its children out left to right on a shared baseline. A child aligned as a superscript (or
 * an index) is raised, a subscript lowered; a child whose layout params ask for MATCH_PARENT
 * height (brackets, bars) spans the row's full height.
 */
public class RowBox extends GroupBox {

    public RowBox(Context2 context) {
        super(context);
    }

    public RowBox(Context2 context, Collection<? extends Node2> children) {
        super(context, children);
    }

    /**
     * How far a child's baseline sits below the row's baseline (negative: above).
     */
    private int shiftOf(Node2 child) {
        int textSize = context.getDimension(Context2.ContextKey.TEXT_SIZE, sizeLevel);
        switch (child.getAlignment()) {
            case ALIGN_SUPERSCRIPT:
            case ALIGN_INDEX:
                return -textSize / 2;
            case ALIGN_SUBSCRIPT:
                return textSize / 3;
            default:
                return 0;
        }
    }

    @Override
    public void measure() {
        ArrayList<Node2> children = visibleChildren();
        int ascent = 0, descent = 0, width = 0;
        boolean any = false;
        for (Node2 child : children) {
            child.measure();
            width += child.getMeasuredWidth();
            if (child.matchesParentHeight()) {
                continue;
            }
            int shift = shiftOf(child);
            ascent = Math.max(ascent, child.getBaseline() - shift);
            descent = Math.max(descent, child.getMeasuredHeight() - child.getBaseline() + shift);
            any = true;
        }
        if (!any) {
            // Only stretchable children (or none): take the height of the normal text.
            int textSize = context.getDimension(Context2.ContextKey.TEXT_SIZE, sizeLevel);
            for (Node2 child : children) {
                ascent = Math.max(ascent, child.getBaseline());
                descent = Math.max(descent, child.getMeasuredHeight() - child.getBaseline());
            }
            if (ascent + descent == 0) {
                ascent = textSize * 3 / 4;
                descent = textSize / 4;
            }
        }
        for (Node2 child : children) {
            if (child.matchesParentHeight()) {
                child.stretch(child.getMeasuredWidth(), ascent + descent);
                child.baseline = ascent;
            }
        }
        measuredWidth = width + getPaddingLeft() + getPaddingRight();
        measuredHeight = ascent + descent + getPaddingTop() + getPaddingBottom();
        baseline = getPaddingTop() + ascent;
    }

    @Override
    public void place(int left, int top) {
        super.place(left, top);
        placeChildren();
    }

    /**
     * Places the children inside the current bounds, which may be wider than measured (the
     * gravity then says where the content goes).
     */
    void placeChildren() {
        ArrayList<Node2> children = visibleChildren();
        int content = 0;
        for (Node2 child : children) {
            content += child.getMeasuredWidth();
        }
        int room = getWidth() - getPaddingLeft() - getPaddingRight() - content;
        int x = getPaddingLeft();
        switch (getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                x += Math.max(0, room / 2);
                break;
            case Gravity.RIGHT:
                x += Math.max(0, room);
                break;
        }
        for (Node2 child : children) {
            int y = child.matchesParentHeight() ? getPaddingTop()
                    : baseline + shiftOf(child) - child.getBaseline();
            child.place(x, y);
            x += child.getMeasuredWidth();
        }
    }
}
