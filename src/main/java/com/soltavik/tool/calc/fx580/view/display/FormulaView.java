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

    protected GroupBox formula = null; // the formula view

    public FormulaView(Context paramContext) {
        super(paramContext);
    }

    public FormulaView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public FormulaView(Context paramContext, AttributeSet paramAttributeSet,
                       int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    private Cursor computeCursorRect(GroupBox paramNodeWrapper,
                                     int paramInt1, int paramInt2, int paramInt3) {
        Object o_nodeWrap;
        int left, baseline, right;

        if (paramNodeWrapper == null || this.expression.isEmpty()) {
            return new Cursor(0, 0, this.renderer.getMetrics().getLineHeight());
        }

        if (this.cachedLayout != null) {
            return this.cachedLayout;
        }

        if (this.cursorIndex == 0) {
            left = this.renderer.getMetrics().getLineHeight();
            baseline = paramNodeWrapper.getBaseline();
            return new Cursor(paramInt1, baseline - left / 2, left);
        }

        for (int i = 0; i < paramNodeWrapper.getChildCount(); i++) {
            o_nodeWrap = paramNodeWrapper.getChildAt(i);
            if (!(o_nodeWrap instanceof GroupBox)) {
                if (!(o_nodeWrap instanceof Symbol)) continue;
                Token localObject1 = ((Symbol) o_nodeWrap).getToken();
                if (localObject1 == null) continue;
                if (((Token) localObject1).getArity() + 1 != getCursorIndex()) continue;
                if (((Token) localObject1).getType() == TokenType.B_SUPERSCRIPT_CLOSE) {
                    baseline = paramNodeWrapper.getParentNode().getBaseline();
                    right = this.renderer.getMetrics().getLineHeight();
                    return new Cursor(paramInt1 + ((Node2) o_nodeWrap).getRight(), baseline + paramInt3 - right / 2, right,
                            ((Node2) o_nodeWrap).getTextStyle());
                }
                left = ((Node2) o_nodeWrap).getHeight();
                return new Cursor(paramInt1 + ((Node2) o_nodeWrap).getRight(), paramInt2 + ((Node2) o_nodeWrap).getTop(), left,
                        ((Node2) o_nodeWrap).getTextStyle());
            }
            Cursor result = computeCursorRect((GroupBox) o_nodeWrap,
                    ((Node2) o_nodeWrap).getLeft() + paramInt1, ((Node2) o_nodeWrap).getTop() + paramInt2, paramInt2);
            if (result != null)
                return result;
        }

        return null;
    }

    private void drawCursor(Canvas paramCanvas, Cursor paramTouchControl) {
        this.path.reset();
        this.path.moveTo(paramTouchControl.getX(), paramTouchControl.getY());
        this.path.lineTo(paramTouchControl.getX(), paramTouchControl.getY() + paramTouchControl.getHeight());
        paramCanvas.drawPath(this.path, this.renderer.getMetrics().getCursorPaint(paramTouchControl.getTextStyle()));
    }

    private void clearCachedLayout() {
        skipCursor(false);
    }

    @Override
    protected void drawContent(Canvas paramCanvas) {
        try {
            long l = System.currentTimeMillis();
            paramCanvas.translate(getPaddingLeft(), getPaddingTop());
            if (this.formula != null) {
                try {
                    this.formula.draw(paramCanvas);
                } catch (StackOverflowError e) {
                    Toaster.show(getContext(), R.string.message_not_enough_resource, Toast.LENGTH_LONG);
                    return;
                }
            }

            l = System.currentTimeMillis();

            if (this.cursor.isEnabled()) {
                TokenUtils.indexTokens(this.expression);
                clearCachedLayout();
                Cursor localObject1 = computeCursorRect(this.formula, 0, 0, 0);
                Cursor localObject2 = getCursor();
                if (localObject1 != null) {
                    ((Cursor) localObject2).setPosition(((Cursor) localObject1).getX(), ((Cursor) localObject1).getY());
                    ((Cursor) localObject2).setHeight(((Cursor) localObject1).getHeight());
                    ((Cursor) localObject2).setTextStyle(((Cursor) localObject1).getTextStyle());
                }
                drawCursor(paramCanvas, (Cursor) localObject2);
            }
            paramCanvas.translate(-getPaddingLeft(), -getPaddingTop());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTerms(TermList TermList) {
        super.setExpression(TermList);
        long l1 = System.currentTimeMillis();
        RenderSettings localFormulaStyle = this.renderer.getStyle();
        localFormulaStyle.setDecimalSeparator(Character.valueOf(this.fontSource.getDecimalSeparator()));
        localFormulaStyle.setDivisionSymbol(String.valueOf(this.fontSource.getDivisionSign()));

        localFormulaStyle.setSeparatorBefore(separatorText(this.fontSource.getThousandSeparator()));
        localFormulaStyle.setSeparatorAfter(separatorText(this.fontSource.getThousandthSeparator()));
        ArrayList<Node2> localLinkedList = NodeListConverter.buildElements(renderer, getExpression());
        RowBox localNodeSequence = new RowBox(renderer, localLinkedList);
        localNodeSequence.setSizeLevel(0);
        localNodeSequence.refresh();
        localNodeSequence.measure();
        setFormula(localNodeSequence);
        long l2 = System.currentTimeMillis();
        if (isCursorEnabled()) {
            stopBlinking();
            startBlinking();
        }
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

    private static String separatorText(Character separator) {
        return separator == null ? null : separator.toString();
    }

    @Override
    public void clear() {
        super.clear();
        expression.clear();
        formula = null;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
        long l1 = System.currentTimeMillis();
        if (this.formula != null) {
            try {
                this.formula.place(0, 0);
            } catch (StackOverflowError e) {
                Toaster.show(getContext(), R.string.message_not_enough_resource, Toast.LENGTH_LONG);
                return;
            }

        }
        long l2 = System.currentTimeMillis();

    }

    @Override
    public void refresh() {
        if (this.formula != null) {
            this.formula.refresh();
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int paramInt1, int paramInt2) {
        long l1 = System.currentTimeMillis();
        if (this.formula != null) {
            try {
                this.formula.measure();
            } catch (StackOverflowError e) {
                Toaster.show(getContext(), R.string.message_not_enough_resource, Toast.LENGTH_LONG);
                super.onMeasure(paramInt1, paramInt2);
                return;
            }

        }
        int left = MeasureSpec.getMode(paramInt1);
        int right = MeasureSpec.getSize(paramInt1);
        int mode = MeasureSpec.getMode(paramInt2);
        int size = MeasureSpec.getSize(paramInt2);
        Context2.Metrics localFormulaMetrics = this.renderer.getMetrics();
        if (left != MeasureSpec.EXACTLY) {
            int i3 = (int) (localFormulaMetrics.getTextPaint().measureText(" ") + getPaddingLeft() + getPaddingRight());
            if (this.formula != null)
                i3 = Math.max(i3, this.formula.getMeasuredWidth() + getPaddingLeft() + getPaddingRight());
            if (left == Integer.MIN_VALUE) {
                right = Math.min(i3, right);
            } else {
                right = i3;
            }
        }
        if (mode != MeasureSpec.EXACTLY) {
            int i2 = localFormulaMetrics.getLineHeight() + getPaddingTop() + getPaddingBottom();
            if (this.formula != null)
                i2 = Math.max(i2, this.formula.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
            if (mode == Integer.MIN_VALUE) {
                size = Math.min(i2, size);
            } else {
                size = i2;
            }
        }
        setMeasuredDimension(right, size);
        long l2 = System.currentTimeMillis();

    }

    public void setFormula(GroupBox paramNodeWrapper) {
        this.formula = paramNodeWrapper;
    }

    @Override
    public void setScrollView(ScrollableView scrollableView) {

    }

    @Override
    public void setTextSize(float paramFloat) {
        super.setTextSize(paramFloat);
        if (this.formula != null) {
            try {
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
