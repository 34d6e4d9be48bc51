/*
 * Renders an Expression as a tree of element views and draws a blinking text cursor inside it.
 * display copies the current settings into the render parameters, builds a RowView from the
 * expression, sizes and positions it, and stores it as the formula. The view framework then
 * measures, arranges and draws that formula. On each draw, if the cursor is visible,
 * findCursorRect walks the tree to put the cursor right after the token whose index is one less
 * than the cursor index. Rendering, measuring, arranging and resizing catch StackOverflowError and
 * show a toast instead.
 */
package com.soltavik.calc.casio.view.display;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Toast;

import core.check.ExpressionValidator;
import core.display.ScrollContainer;
import core.display.view.CursorRect;
import core.display.view.MathDisplay;
import core.math.expression.Expression;
import core.natural.ViewBuilder;
import core.natural.render.Pen;
import core.natural.render.RenderParams;
import core.natural.view.group.ElementView;
import core.natural.view.group.FormulaView;
import core.natural.view.group.RowView;
import core.natural.view.item.CharView;
import core.token.TokenType;
import core.token.model.Token;

import com.soltavik.calc.casio.R;
import com.soltavik.common.utils.ViewUtils;

import java.util.ArrayList;

public class NaturalView extends BaseNaturalView implements MathDisplay {

    private static final boolean DEBUG = false;
    private static final String TAG2 = "NaturalView";

    /**
     * Root of the laid-out element tree. It is null until display runs and again after clear, and
     * each draw, measure, layout and resize step skips it while it is null.
     */
    protected FormulaView formula = null;

    public NaturalView(Context context) {
        super(context);
    }

    public NaturalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NaturalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Finds the cursor position in view-local coordinates. left and top are this subtree's offset,
     * and topDelta is the parent's top. An empty expression gives a cursor at 0,0. A cached cursor
     * is used without searching, and cursor index 0 puts the cursor at left, centered on the
     * baseline. Otherwise the cursor follows the CharView whose token index plus one equals the
     * cursor index. For example, cursor index 3 matches token 2 and sits at that char's right
     * edge. Null means no match in this subtree, so the caller goes on to the next sibling.
     */
    private CursorRect findCursorRect(FormulaView view, int left, int top, int topDelta) {
        if (view == null || expression.isEmpty()) {
            //expression is empty, return cursor in left
            return new CursorRect(0, 0, renderer.getPen().getLineHeight());
        }
        if (cachedCursor != null)
            return cachedCursor;
        if (cursorIndex == 0) {
            int cursorHeight = renderer.getPen().getLineHeight();
            int formulaHeight = view.getBaseline();
            return new CursorRect(left, formulaHeight - (cursorHeight / 2), cursorHeight);
        }

        for (int i = 0; i < view.getChildCount(); i++) {
            ElementView child = view.getChildAt(i);
            if (child instanceof FormulaView) {
                // Offsets add up as the search goes deeper, and the current top becomes the
                // child's topDelta. This lets a superscript close reach its parent group's
                // baseline.
                CursorRect cursorRect = findCursorRect((FormulaView) child, left + child.getBoxLeft(), top + child.getBoxTop(), top);
                if (cursorRect != null) {
                    return cursorRect;
                }
            } else if (child instanceof CharView) {
                CharView charView = ((CharView) child);
                Token token = charView.getToken();
                if (token != null && token.getIndex() + 1 == getCursorIndex()) {
                    // After a superscript close, the cursor is centered on the enclosing group's
                    // baseline at full line height, not at the char's own box height.
                    if (token.getType() == TokenType.B_SUPERSCRIPT_CLOSE) {
                        int parentBaseLine = view.getParentGroup().getBaseline();
                        int cursorHeight = renderer.getPen().getLineHeight();
                        return new CursorRect(left + child.getBoxRight(), (topDelta + parentBaseLine) - (cursorHeight / 2), cursorHeight, child.getColor());
                    } else {
                        int cursorHeight = charView.getBoxHeight();
                        return new CursorRect(left + child.getBoxRight(), top + child.getBoxTop(), cursorHeight, child.getColor());
                    }
                }
            }
        }
        return null;
    }

    /**
     * Draws a vertical cursor starting from (cursorRectangle.x, cursorRectangle.y) and extending
     * downward by (cursorRectangle.h). The width of the line is determined from the pen size of the
     * paint we use.
     *
     * @param canvas the {@link Canvas} to use to draw the cursor.
     */
    private void drawCursor(Canvas canvas, CursorRect cursorRectangle) {
        path.reset();
        path.moveTo(cursorRectangle.getX(), cursorRectangle.getY());
        path.lineTo(cursorRectangle.getX(),
                cursorRectangle.getY() + cursorRectangle.getHeight());
        canvas.drawPath(path, renderer.getPen().getCursorPaint(cursorRectangle.getColor()));
    }

    private void clearCachedCursor() {
        snapCursorToBoundary(false);
    }

    /**
     * Drawing is shifted by the padding so formula and cursor coordinates start at 0,0 inside the
     * padded area, and the shift is undone at the end. Any exception thrown while drawing is
     * printed and does not leave this method.
     */
    @Override
    protected void drawContent(Canvas canvas) {
        try {
            System.currentTimeMillis();
            canvas.translate(getPaddingLeft(), getPaddingTop());
            if (formula != null) {
                try {
                    formula.render(canvas);
                } catch (StackOverflowError e) {
                    ViewUtils.showToast(getContext(), R.string.message_not_enough_resource, Toast.LENGTH_LONG);
                    return;
                }
            }
            System.currentTimeMillis();
            //draw cursor
            if (cursor.isVisible()) {
                ExpressionValidator.validate(expression);
                clearCachedCursor();
                // find the cursor location
                CursorRect foundRectangle = findCursorRect(formula, 0, 0, 0);
                CursorRect cursorRectangle = getCursor();
                if (foundRectangle != null) {
                    cursorRectangle.setPosition(foundRectangle.getX(), foundRectangle.getY());
                    cursorRectangle.setHeight(foundRectangle.getHeight());
                    cursorRectangle.setColor(foundRectangle.getColor());
                }
                drawCursor(canvas, cursorRectangle);
            }
            canvas.translate(-getPaddingLeft(), -getPaddingTop());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Render parameters are set before the views are built, so the new elements use the current
     * decimal separator, display format, precision and fix digits. The root row starts at depth 0
     * and is sized, then positioned, before it is stored. requestLayout follows because onMeasure
     * reads the formula's box size.
     */
    @Override
    public void display(Expression bigDecimal) {
        setExpression(bigDecimal);
        System.currentTimeMillis();
        RenderParams parameters = renderer.getParams();
        parameters.setDecimalSeparator(Character.valueOf(settings.getDecimalSeparator()));
        parameters.setDisplayFormat(settings.getDisplayFormat());
        parameters.setPrecision(settings.getPrecision());
        parameters.setFixDigits(settings.getFixDigits());

        ArrayList<ElementView> views = ViewBuilder.buildViews(renderer, getExpression());
        FormulaView formulaView = new RowView(renderer, views);
        formulaView.setDepth(0);
        formulaView.computeSize();
        formulaView.computePosition();
        setFormula(formulaView);
        System.currentTimeMillis();
        if (isCursorEnabled()) {
            stopBlinking();
            startBlinking();
        }
        requestLayout();
        invalidate();
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    /**
     * With no formula, onMeasure falls back to one space width and one line height plus padding,
     * and findCursorRect puts the cursor at 0,0.
     */
    @Override
    public void clear() {
        super.clear();
        expression.clear();
        formula = null;
        requestLayout();
        invalidate();
    }

    @Override
    public void setScrollView(ScrollContainer scrollView) {
    }

    public FormulaView getFormulaView() {
        return formula;
    }

    /**
     * Sets the {@link FormulaView} that the user is viewing.
     *
     * @param formula the formula view to show.
     */
    public void setFormula(FormulaView formula) {
        this.formula = formula;
    }

    /**
     * Only resets the formula's cache and redraws. Sizes are not recomputed, no layout is
     * requested, and nothing happens before display has built a formula.
     */
    @Override
    public void refresh() {
        if (formula != null) {
            formula.resetCache();
            invalidate();
        }
    }

    /**
     * The formula is arranged within the same bounds this view receives. A StackOverflowError
     * leaves it unarranged and shows a toast.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        System.currentTimeMillis();
        if (formula != null) {
            try {
                formula.arrange(left, top, right, bottom);
            } catch (StackOverflowError e) {
                ViewUtils.showToast(getContext(), R.string.message_not_enough_resource, Toast.LENGTH_LONG);
                return;
            }
        }
        System.currentTimeMillis();
    }

    /**
     * measureBox runs on the formula before its box width and height are read below. If it
     * overflows the stack, the default View measurement is used instead.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        System.currentTimeMillis();
        if (formula != null) {
            try {
                formula.measureBox(widthMeasureSpec, heightMeasureSpec);
            } catch (StackOverflowError e) {
                ViewUtils.showToast(getContext(), R.string.message_not_enough_resource, Toast.LENGTH_LONG);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        Pen displayMetricsHelper = renderer.getPen();
        // Without an exact width, the desired width is the larger of one space and the formula
        // box, plus horizontal padding, capped under AT_MOST. Example: space 10, padding 8 and 8,
        // box 200 gives 216; AT_MOST 150 cuts that to 150, and UNSPECIFIED keeps 216.
        if (widthMode != MeasureSpec.EXACTLY) {
            int desiredWidth = (int) (displayMetricsHelper.getTextPaint().measureText(" ") + getPaddingLeft() + getPaddingRight());
            if (formula != null) {
                desiredWidth = Math.max(desiredWidth, formula.getBoxWidth() + getPaddingLeft()
                        + getPaddingRight());
            }
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(desiredWidth, width);
            } else {
                width = desiredWidth;
            }
        }

        // Height follows the same rule, with one line height as the minimum and vertical padding
        // added.
        if (heightMode != MeasureSpec.EXACTLY) {
            int desiredHeight = displayMetricsHelper.getLineHeight() + getPaddingTop()
                    + getPaddingBottom();
            if (formula != null) {
                desiredHeight = Math.max(desiredHeight, formula.getBoxHeight() + getPaddingTop()
                        + getPaddingBottom());
            }
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(desiredHeight, height);
            } else {
                height = desiredHeight;
            }
        }
        setMeasuredDimension(width, height);
        System.currentTimeMillis();
    }

    /**
     * After a text size change, the existing formula is sized and positioned again from depth 0,
     * in the same order as in display, before relayout and redraw.
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        if (formula != null) {
            try {
                formula.setDepth(0);
                formula.computeSize();
                formula.computePosition();
            } catch (StackOverflowError e) {
                ViewUtils.showToast(getContext(), R.string.message_not_enough_resource, Toast.LENGTH_LONG);
                return;
            }
        }
        requestLayout();
        invalidate();
    }

}
