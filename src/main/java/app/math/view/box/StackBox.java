/*
 * Stacks its children vertically for fractions, overlines and limits, or acts as a plain row when
 * horizontal. measure() sizes the children and stretches the full-width ones to the widest of the
 * rest. It then picks the baseline from the middle child, or from the line's position when that
 * child is a bar. place() puts each child under the one before it, aligned by the first gravity
 * that is set.
 */
package app.math.view.box;

import android.view.Gravity;
import android.widget.LinearLayout;

import app.math.context.Context2;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stacks its children top to bottom (or, with a horizontal orientation, lays them out as a row).
 * A child whose layout params ask for MATCH_PARENT width (a fraction bar, an overline) spans the
 * stack's width. The stack's baseline follows its middle child; when that child is a horizontal
 * line (a fraction bar) the bar sits at the math axis of the surrounding text.
 */
public class StackBox extends RowBox {
    /**
     * Only HORIZONTAL is checked; any other value stacks vertically.
     */
    private int orientation = LinearLayout.VERTICAL;
    /**
     * Both gravities are fallbacks when a child sets no layout gravity; childGravity wins over
     * horizontalGravity.
     */
    private int horizontalGravity = Gravity.NO_GRAVITY;
    private int childGravity = Gravity.NO_GRAVITY;

    public StackBox(Context2 context) {
        super(context);
    }

    public StackBox(Context2 context, Collection<? extends Node2> children) {
        super(context, children);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setHorizontalGravity(int gravity) {
        this.horizontalGravity = gravity;
    }

    public void setChildGravity(int gravity) {
        this.childGravity = gravity;
    }

    @Override
    public void measure() {
        // Horizontal stacks measure and place exactly as RowBox does.
        if (orientation == LinearLayout.HORIZONTAL) {
            super.measure();
            return;
        }
        ArrayList<Node2> children = visibleChildren();
        int width = 0, height = 0;
        for (Node2 child : children) {
            child.measure();
            // Stretchable children don't count, so they can't widen the stack they span.
            if (!child.matchesParentWidth()) {
                width = Math.max(width, child.getMeasuredWidth());
            }
        }
        // Stretching needs the final width, so it takes a second loop after all children are
        // measured.
        for (Node2 child : children) {
            if (child.matchesParentWidth()) {
                child.stretch(width, child.getMeasuredHeight());
            }
            height += child.getMeasuredHeight();
        }
        measuredWidth = width + getPaddingLeft() + getPaddingRight();
        measuredHeight = height + getPaddingTop() + getPaddingBottom();
        baseline = getPaddingTop();
        if (children.isEmpty()) {
            return;
        }
        // The middle index rounds down: 3 children give 1 and 2 children give 0.
        int index = (children.size() - 1) / 2;
        Node2 middle = children.get(index);
        // With a bar over text (two children, bar first) the baseline follows the text below it.
        if (isLine(middle) && index == 0 && children.size() > 1) {
            // An overline: the text under it keeps the baseline.
            index = 1;
            middle = children.get(1);
        }
        // Adds up the heights of the children above the chosen one.
        for (int i = 0; i < index; i++) {
            baseline += children.get(i).getMeasuredHeight();
        }
        if (isLine(middle)) {
            // The bar's centre sits on the axis: text size 40 gives an axis of 12, so a 10-high
            // bar puts the baseline 17 below its top.
            int axis = context.getDimension(Context2.ContextKey.TEXT_SIZE, sizeLevel) * 3 / 10;
            baseline += middle.getMeasuredHeight() / 2 + axis;
        } else {
            baseline += middle.getBaseline();
        }
    }

    private static boolean isLine(Node2 node) {
        return node.isHorizontalLine();
    }

    @Override
    public void place(int left, int top) {
        if (orientation == LinearLayout.HORIZONTAL) {
            super.place(left, top);
            return;
        }
        // Sets its own bounds instead of calling RowBox.place, which would lay the children out
        // side by side.
        setBounds(left, top, left + measuredWidth, top + measuredHeight);
        int inner = getWidth() - getPaddingLeft() - getPaddingRight();
        int y = getPaddingTop();
        for (Node2 child : visibleChildren()) {
            int gravity = child.getLayoutGravity();
            if (gravity == Gravity.NO_GRAVITY) {
                // A child's own layout gravity comes first, then childGravity, then
                // horizontalGravity, then the stack's gravity.
                gravity = childGravity != Gravity.NO_GRAVITY ? childGravity
                        : horizontalGravity != Gravity.NO_GRAVITY ? horizontalGravity : getGravity();
            }
            int room = inner - child.getMeasuredWidth();
            int x = getPaddingLeft();
            // Any other horizontal gravity leaves the child at the left padding.
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.CENTER_HORIZONTAL:
                    x += room / 2;
                    break;
                case Gravity.RIGHT:
                    x += room;
                    break;
            }
            child.place(x, y);
            y += child.getMeasuredHeight();
        }
    }
}
