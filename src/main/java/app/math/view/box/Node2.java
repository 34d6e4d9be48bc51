package app.math.view.box;

import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.math.context.Context2;

/**
 * A node of the natural display's layout tree. Bounds are relative to the parent, the baseline
 * relative to the node's own top. Each pass runs over the whole tree from its root:
 * {@link #refresh()} (size levels, style, callbacks), {@link #measure()} (size and baseline),
 * {@link #place(int, int)} (positions) and {@link #draw(Canvas)}, the canvas being at the node's
 * top-left corner.
 */
public abstract class Node2 {
    /**
     * Vertical alignments of a node inside a row ({@link #setAlignment(int)}).
     */
    public static final int ALIGN_BASELINE = 0;
    public static final int ALIGN_SUPERSCRIPT = 2;
    public static final int ALIGN_INDEX = 3;
    public static final int ALIGN_BOTTOM = 4;
    public static final int ALIGN_SUBSCRIPT = 5;

    protected final Context2 context;
    protected int sizeLevel;
    private int ownSizeLevel = -1;
    private GroupBox parent;
    private int left, top, right, bottom;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    protected int measuredWidth, measuredHeight, baseline;
    private int gravity = Gravity.NO_GRAVITY;
    private int layoutGravity = Gravity.NO_GRAVITY;
    private int alignment = ALIGN_BASELINE;
    private int visibility = View.VISIBLE;
    private ViewGroup.LayoutParams layoutParams;
    private NodeCallback callback;

    public Node2(Context2 context) {
        this.context = context;
    }

    public Context2 getContext() {
        return context;
    }

    public GroupBox getParentNode() {
        return parent;
    }

    void setParentNode(GroupBox parent) {
        this.parent = parent;
    }

    public int getSizeLevel() {
        return sizeLevel;
    }

    /**
     * Fixes this node's size level; a node without one takes its parent's, and a node never gets
     * larger than its parent.
     */
    public void setSizeLevel(int level) {
        ownSizeLevel = level;
        sizeLevel = level;
    }

    void inheritSizeLevel(int parentLevel) {
        sizeLevel = Math.max(ownSizeLevel, parentLevel);
    }

    public void setCallback(NodeCallback callback) {
        this.callback = callback;
    }

    /**
     * Style pass: applies the context's values for this node's size level.
     */
    public void refresh() {
        layout();
        layoutIndex();
        if (callback != null) {
            callback.apply(this);
        }
    }

    /**
     * Applies this node's own style; subclasses add theirs.
     */
    public void layout() {
    }

    /**
     * Applies the padding that depends on the node's place among its siblings.
     */
    public void layoutIndex() {
    }

    /**
     * Sets the measured size and baseline from the content and the padding.
     */
    public abstract void measure();

    /**
     * Places this node with its top-left corner at (left, top) of its parent, with its measured
     * size.
     */
    public void place(int left, int top) {
        setBounds(left, top, left + measuredWidth, top + measuredHeight);
    }

    public abstract void draw(Canvas canvas);

    /**
     * Whether this node is a horizontal bar (a fraction bar keeps a stack on the math axis).
     */
    public boolean isHorizontalLine() {
        return false;
    }

    public void setBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Stretches a node whose layout params ask for MATCH_PARENT; the content keeps its baseline
     * in the middle of the added room.
     */
    void stretch(int width, int height) {
        if (height != measuredHeight) {
            baseline += (height - measuredHeight) / 2;
        }
        measuredWidth = width;
        measuredHeight = height;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public int getWidth() {
        return right - left;
    }

    public int getHeight() {
        return bottom - top;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public int getBaseline() {
        return baseline;
    }

    /**
     * The text style the node is drawn in; the cursor next to it takes the same.
     */
    public Context2.StyleKey getTextStyle() {
        return Context2.StyleKey.NORMAL;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    /**
     * How the content sits inside the node when the node is larger than its content.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * How the node sits inside a stack, overriding the stack's child gravity.
     */
    public void setLayoutGravity(int gravity) {
        this.layoutGravity = gravity;
    }

    public int getLayoutGravity() {
        return layoutGravity;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        this.layoutParams = params;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    boolean matchesParentWidth() {
        return layoutParams != null && layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT;
    }

    boolean matchesParentHeight() {
        return layoutParams != null && layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
