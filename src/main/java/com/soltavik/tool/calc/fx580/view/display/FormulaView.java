/*
 * Turns a term list into a tree of measured boxes, draws that tree and draws a text caret inside
 * it. showTerms copies the separator and division settings from fontSource into the renderer
 * style, converts the expression into nodes, wraps them in a RowBox at size level 0 and keeps it
 * as formula. onMeasure sizes the view to the formula plus padding, onLayout places the formula at
 * the origin, and drawContent draws it shifted by the padding. If the cursor is enabled,
 * drawContent then walks the box tree to find where the caret goes. Deep trees that overflow the
 * stack while measuring, placing or drawing show a "not enough resource" toast instead of
 * crashing.
 */
package com.soltavik.tool.calc.fx580.view.display;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Toast;

import app.matrix.TermList;
import app.render.NodeListConverter;
import app.math.view.box.Node2;
import app.math.view.box.GroupBox;
import app.math.view.box.RowBox;
import app.math.layout.Symbol;
import app.math.context.Context2;
import app.math.context.RenderSettings;
import app.token.TokenType;
import app.term.Token;
import expr.TokenUtils;
import app.ui.view.ScrollableView;
import app.ui.cursor.Cursor;
import core.view.control.FormulaControl;

import com.soltavik.common.util.Toaster;
import com.soltavik.tool.calc.fx580.R;

import java.util.ArrayList;

public class FormulaView extends AbstractDisplayView implements FormulaControl {

    private static final String TAG4 = "class_K_FOdpsgXYEfvKSP_puiDgQTaANsRI";

    private static final boolean DEBUG = false;

    /**
     * Root box built by showTerms. It is null before the first call and after clear; then
     * onMeasure falls back to one space of width and one line of height, and no formula is drawn.
     */
    protected GroupBox formula = null; // the formula view

    public FormulaView(Context context) {
        super(context);
    }

    public FormulaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormulaView(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Finds the caret rectangle by depth-first search. offsetX and offsetY are the group's origin
     * in formula coordinates, and parentOffsetY is the enclosing group's vertical offset, which
     * the superscript case needs. It returns null when no symbol matches the cursor index.
     */
    private Cursor computeCursorRect(GroupBox group,
                                     int offsetX, int offsetY, int parentOffsetY) {
        Object child;
        int left, baseline, right;

        // With no formula or an empty expression, the caret sits at the origin with the height of
        // one text line.
        if (group == null || this.expression.isEmpty()) {
            return new Cursor(0, 0, this.renderer.getMetrics().getLineHeight());
        }

        // drawContent calls clearCachedLayout before every search, so this shortcut only applies
        // to other callers.
        if (this.cachedLayout != null) {
            return this.cachedLayout;
        }

        // At index 0 the caret is one line high and centred on the group's baseline. For example,
        // baseline 40 and line height 20 give a caret from y 30 to y 50.
        if (this.cursorIndex == 0) {
            left = this.renderer.getMetrics().getLineHeight();
            baseline = group.getBaseline();
            return new Cursor(offsetX, baseline - left / 2, left);
        }

        for (int i = 0; i < group.getChildCount(); i++) {
            child = group.getChildAt(i);
            if (!(child instanceof GroupBox)) {
                if (!(child instanceof Symbol)) continue;
                Token token = ((Symbol) child).getToken();
                if (token == null) continue;
                // A symbol matches when its token's getArity() value plus one equals the cursor
                // index, so the caret goes right after that token. indexTokens must have run first
                // for these values to match the expression.
                if (token.getArity() + 1 != getCursorIndex()) continue;
                // After a closing superscript, the caret is centred on the parent row's baseline
                // (shifted by parentOffsetY), so it appears back on the main line rather than at
                // exponent size.
                if (token.getType() == TokenType.B_SUPERSCRIPT_CLOSE) {
                    baseline = group.getParentNode().getBaseline();
                    right = this.renderer.getMetrics().getLineHeight();
                    return new Cursor(offsetX + ((Node2) child).getRight(), baseline + parentOffsetY - right / 2, right,
                            ((Node2) child).getTextStyle());
                }
                // Otherwise the caret starts at the symbol's right edge, spans the symbol's full
                // height and takes its text style.
                left = ((Node2) child).getHeight();
                return new Cursor(offsetX + ((Node2) child).getRight(), offsetY + ((Node2) child).getTop(), left,
                        ((Node2) child).getTextStyle());
            }
            // Nested groups are searched with their own left and top added to the running offsets.
            // The first match found in document order wins.
            Cursor result = computeCursorRect((GroupBox) child,
                    ((Node2) child).getLeft() + offsetX, ((Node2) child).getTop() + offsetY, offsetY);
            if (result != null)
                return result;
        }

        return null;
    }

    /**
     * Draws the caret as a single vertical path from its top to its bottom, using the cursor paint
     * for its text style. The shared path is reset each time so that no earlier caret stays in it.
     */
    private void drawCursor(Canvas canvas, Cursor caret) {
        this.path.reset();
        this.path.moveTo(caret.getX(), caret.getY());
        this.path.lineTo(caret.getX(), caret.getY() + caret.getHeight());
        canvas.drawPath(this.path, this.renderer.getMetrics().getCursorPaint(caret.getTextStyle()));
    }

    private void clearCachedLayout() {
        skipCursor(false);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        try {
            long time = System.currentTimeMillis();
            // Boxes are placed relative to (0, 0) in onLayout, so the padding is applied here as a
            // canvas shift, and the shift is undone at the end.
            canvas.translate(getPaddingLeft(), getPaddingTop());
            if (this.formula != null) {
                try {
                    this.formula.draw(canvas);
                } catch (StackOverflowError e) {
                    Toaster.show(getContext(), R.string.message_not_enough_resource, Toast.LENGTH_LONG);
                    return;
                }
            }

            time = System.currentTimeMillis();

            if (this.cursor.isEnabled()) {
                // Tokens are indexed before the search because computeCursorRect matches the
                // cursor index against each token's getArity() value.
                TokenUtils.indexTokens(this.expression);
                clearCachedLayout();
                Cursor computed = computeCursorRect(this.formula, 0, 0, 0);
                Cursor caret = getCursor();
                // When the search finds nothing, the caret keeps its last position but is still
                // drawn.
                if (computed != null) {
                    caret.setPosition(computed.getX(), computed.getY());
                    caret.setHeight(computed.getHeight());
                    caret.setTextStyle(computed.getTextStyle());
                }
                drawCursor(canvas, caret);
            }
            canvas.translate(-getPaddingLeft(), -getPaddingTop());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTerms(TermList terms) {
        // The super call stores the terms directly. Calling this class's setExpression would call
        // showTerms again and never end.
        super.setExpression(terms);
        long startTime = System.currentTimeMillis();
        RenderSettings style = this.renderer.getStyle();
        // The style is refreshed from fontSource on every call, so a change to the separators or
        // the division sign shows up at the next showTerms.
        style.setDecimalSeparator(Character.valueOf(this.fontSource.getDecimalSeparator()));
        style.setDivisionSymbol(String.valueOf(this.fontSource.getDivisionSign()));

        style.setSeparatorBefore(separatorText(this.fontSource.getThousandSeparator()));
        style.setSeparatorAfter(separatorText(this.fontSource.getThousandthSeparator()));
        // The expression is turned into nodes and wrapped in one row box. Size level 0 is the top
        // level, and refresh and then measure must run before layout can place the row.
        ArrayList<Node2> nodes = NodeListConverter.buildElements(renderer, getExpression());
        RowBox row = new RowBox(renderer, nodes);
        row.setSizeLevel(0);
        row.refresh();
        row.measure();
        setFormula(row);
        long endTime = System.currentTimeMillis();
        // Restarting the blink when the formula changes begins a fresh blink cycle.
        if (isCursorEnabled()) {
            stopBlinking();
            startBlinking();
        }
        // The new formula can have a different size, so layout is requested as well as a redraw.
        requestLayout();
        invalidate();

    }

    /**
     * Shows the expression: the formula that drawContent draws is built with it.
     */
    @Override
    public void setExpression(TermList expression) {
        showTerms(expression);
    }

    /**
     * A missing separator is passed on as null, not turned into text.
     */
    private static String separatorText(Character separator) {
        return separator == null ? null : separator.toString();
    }

    @Override
    public void clear() {
        super.clear();
        expression.clear();
        // Dropping the formula makes the next measure fall back to the empty one-line size.
        formula = null;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        long startTime = System.currentTimeMillis();
        if (this.formula != null) {
            try {
                // The formula is always placed at (0, 0); drawContent adds the padding when
                // drawing.
                this.formula.place(0, 0);
            } catch (StackOverflowError e) {
                Toaster.show(getContext(), R.string.message_not_enough_resource, Toast.LENGTH_LONG);
                return;
            }

        }
        long endTime = System.currentTimeMillis();

    }

    @Override
    public void refresh() {
        // Only redraws, without a new layout, so a refresh that changes the formula's size is not
        // reflected in the view's measured size.
        if (this.formula != null) {
            this.formula.refresh();
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        long startTime = System.currentTimeMillis();
        if (this.formula != null) {
            try {
                this.formula.measure();
            } catch (StackOverflowError e) {
                Toaster.show(getContext(), R.string.message_not_enough_resource, Toast.LENGTH_LONG);
                // If measuring overflows the stack, the view uses the default View sizing instead.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

        }
        // left holds the width mode and right the width size. Integer.MIN_VALUE below equals
        // MeasureSpec.AT_MOST.
        int left = MeasureSpec.getMode(widthMeasureSpec);
        int right = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        Context2.Metrics metrics = this.renderer.getMetrics();
        if (left != MeasureSpec.EXACTLY) {
            int desiredWidth = (int) (metrics.getTextPaint().measureText(" ") + getPaddingLeft() + getPaddingRight());
            if (this.formula != null)
                desiredWidth = Math.max(desiredWidth, this.formula.getMeasuredWidth() + getPaddingLeft() + getPaddingRight());
            // Under AT_MOST the desired size is capped by the limit; under UNSPECIFIED it is used
            // as is. For example, a formula 300 wide with padding 8 on each side wants 316, so a
            // limit of 250 gives 250.
            if (left == Integer.MIN_VALUE) {
                right = Math.min(desiredWidth, right);
            } else {
                right = desiredWidth;
            }
        }
        if (mode != MeasureSpec.EXACTLY) {
            // The height is at least one text line plus padding, or the formula's measured height
            // plus padding if that is larger.
            int desiredHeight = metrics.getLineHeight() + getPaddingTop() + getPaddingBottom();
            if (this.formula != null)
                desiredHeight = Math.max(desiredHeight, this.formula.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
            if (mode == Integer.MIN_VALUE) {
                size = Math.min(desiredHeight, size);
            } else {
                size = desiredHeight;
            }
        }
        setMeasuredDimension(right, size);
        long endTime = System.currentTimeMillis();

    }

    public void setFormula(GroupBox formula) {
        this.formula = formula;
    }

    /**
     * No scroll container is used at this level; TouchFormulaView keeps the one it is given.
     */
    @Override
    public void setScrollView(ScrollableView scrollableView) {

    }

    @Override
    public void setTextSize(float textSize) {
        super.setTextSize(textSize);
        if (this.formula != null) {
            try {
                // Boxes keep sizes from the old text size until they are reset to level 0,
                // refreshed and re-measured, so this must happen before requestLayout.
                this.formula.setSizeLevel(0);
                this.formula.refresh();
                this.formula.measure();
            } catch (StackOverflowError e) {
                Toaster.show(getContext(), R.string.message_not_enough_resource, Toast.LENGTH_LONG);
                return;
            }

        }
        requestLayout();
        invalidate();
    }

    @Override
    public void startScaleTracking() {
    }

    @Override
    public void enableScaling() {
    }

    public GroupBox getFormulaView() {
        return this.formula;
    }

}
