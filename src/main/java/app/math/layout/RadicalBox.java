package app.math.layout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import app.math.NodeListConverter;
import app.math.layout.core.Node;
import app.math.layout.core.NodeCallback;
import app.math.layout.core.RowBox;
import app.math.style.Context;
import expr.ExprSlicer;
import app.token.TokenType;
import app.term.Token;
import app.matrix.TermList;

import java.io.FileWriter;
import java.io.InvalidClassException;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.List;

public class RadicalBox extends RowBox {

    private final Path path = new Path();
    private Paint strokePaint;
    private Cloneable cloneable;
    protected InvalidClassException invalidClassException;
    public FileWriter fileWriter;
    public CharBuffer charBuffer;
    /**
     * The kind of radical sign drawn.
     */
    private RadicalKind kind = RadicalKind.NONE;
    private boolean hasIndex = false;

    /**
     * Defines the position of the index (if the radical has one).
     */
    private int indexPosition = -1;

    private RadicalBox(Context context) {
        super(context);
    }

    RadicalBox(Context context, ArrayList<Node> children) {
        super(context, children);
    }

    public static int parseRadical(Context context, List<? extends Token> tokens, ArrayList<Node> accum, int pos) {
        TermList expr = ExprSlicer.sliceForward(tokens, pos + 1,
                TokenType.B_SQRT_OPEN, TokenType.B_SQRT_CLOSE);
        // Invisible placeholder that reserves room for the radical sign
        Symbol mock = new Symbol(context);
        mock.setKind(Symbol.SymbolKind.EMPTY);
        mock.setText("M");
        mock.setCallback(new NodeCallback() {
            @Override
            public void apply(Node node) {
                Symbol t = (Symbol) node;
                t.setTextSize(t.getContext().getDimension(Context.ContextKey.SMALL_SYMBOL_SIZE,
                        t.getSizeLevel()));
            }
        });
        ArrayList<Node> children = NodeListConverter.convert(context, expr);
        if (children.get(children.size() - 1) != null) {
            children.get(children.size() - 1).setCallback(new NodeCallback() {
                @Override
                public void apply(Node node) {
                    node.setPadding(0, 0, node.getContext().getDimension(Context.ContextKey.HOR_SYMBOL_PADDING,
                            node.getSizeLevel()), 0);
                }
            });
        }
        RadicalBox radical = new RadicalBox(context);
        radical.setKind(RadicalKind.SQRT);
        radical.setHasIndex(true);
        radical.addChild(mock);
        radical.addChildren(children);
        accum.add(radical);
        return pos + expr.size();
    }

    private void drawRadicalSign(Canvas canvas) {
        int defaultStrokeWidth = (int) strokePaint.getStrokeWidth();
        int strokeWidth = defaultStrokeWidth;
        int radicalSignWidth = context.getDimension(Context.ContextKey.SMALL_SYMBOL_SIZE, getSizeLevel());
        int vertTerminus = radicalSignWidth; // Default value
        int horTerminus = getBottom() - getTop();

        // Check to see if the radical has an index
        if (indexPosition >= 0 && indexPosition < getChildCount()) {
            Node index = getChildAt(indexPosition);
            if (index != null && index.getVisibility() != View.GONE) {
                vertTerminus = index.getLeft();
                strokeWidth = Math.max(0, defaultStrokeWidth + index.getTop() - getPaddingTop());
            }
        }

        // Draw radical sign
        int x0 = Math.max(0, vertTerminus - radicalSignWidth);
        int y0 = getBaseline();
        path.reset();
        path.moveTo(x0, y0 + radicalSignWidth / 4);
        path.lineTo(x0 + radicalSignWidth / 3, y0);
        path.lineTo(x0 + radicalSignWidth * 2 / 3, horTerminus);
        path.lineTo(vertTerminus, strokeWidth);
        path.lineTo(getRight() - getLeft() - getPaddingRight(), strokeWidth);
        path.lineTo(getRight() - getLeft() - getPaddingRight(),
                getPaddingTop() + strokeWidth);
        canvas.drawPath(path, strokePaint);
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (kind == RadicalKind.SQRT) {
            drawRadicalSign(canvas);
        }
    }

    void setKind(RadicalKind kind) {
        this.kind = kind;
    }

    void setHasIndex(boolean hasIndex) {
        this.hasIndex = hasIndex;
    }

    @Override
    public void layout() {
        super.layout();
        strokePaint = context.getPaints().getPaint(Context.StyleKey.NORMAL);
        strokePaint.setStrokeWidth(context.getStrokeWidth(sizeLevel));
    }

    @Override
    public void layoutIndex() {
        super.layoutIndex();
        if (hasIndex) {
            int padding = context.getDimension(Context.ContextKey.VERT_TERM_PADDING, getSizeLevel());
            setPadding(getPaddingLeft(), padding, getPaddingRight(), getPaddingBottom());
        }
    }

    void setIndexPosition(int pos) {
        indexPosition = pos;
    }

    public enum RadicalKind {

        /**
         * No radical sign is drawn.
         */
        NONE,

        /**
         * A square root sign.
         */
        SQRT
    }

}
