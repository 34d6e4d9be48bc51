/*
 * Makes a leaf node that either draws its text or draws a shape chosen by its kind, using the
 * context's paints. measure() sizes it from the text's font metrics and then adjusts the size for
 * bars and large operators. draw() fits each shape into the bounds it was finally given. Those
 * bounds can be larger than the measured size. The text size comes from the context for the
 * current size level when layout() runs, and a callback can change it afterwards.
 */
package app.math.layout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.math.context.Context2;
import app.math.view.box.Node2;
import app.term.Token;

/**
 * A leaf of the layout tree: the text of one token, or a drawn shape (brackets and bars stretch
 * to the size their parent gives them). The text also sets a shape's natural width.
 */
public class Symbol extends Node2 {

    public enum Kind {
        TEXT,
        /** Takes room like its text, draws nothing. */
        EMPTY,
        /** The box shown for an argument still to be typed. */
        EMPTY_BLOCK,
        LEFT_SQR_BRACKET,
        RIGHT_SQR_BRACKET,
        LEFT_PARENTHESES,
        RIGHT_PARENTHESES,
        HORIZONTAL_LINE,
        VERTICAL_LINE,
        RIGHT_ARROW,
        DOT,
        SUMMATION,
        PRODUCT,
        INTEGRAL
    }

    /**
     * Null for symbols built for a shape alone; their text then starts empty.
     */
    private final Token token;
    private Kind kind = Kind.TEXT;
    private String text = "";
    private int textSize;
    private final Path path = new Path();

    public Symbol(Context2 context) {
        this(context, (Token) null);
    }

    /**
     * Chains to the token constructor, so the kind is set only after the text size is read.
     */
    public Symbol(Context2 context, Kind kind) {
        this(context, (Token) null);
        this.kind = kind;
    }

    public Symbol(Context2 context, Token token) {
        super(context);
        this.token = token;
        if (token != null) {
            text = token.getSymbol();
        }
        // Level 0 until layout() runs, which rereads it for the inherited size level.
        textSize = context.getDimension(Context2.ContextKey.TEXT_SIZE, 0);
    }

    /**
     * The context's text paint, at this symbol's text size.
     */
    private Paint textPaint() {
        // The size is set on every call, so measure and draw always use this symbol's size,
        // whatever size the paint had.
        Paint paint = context.getPaints().getTextPaint(Context2.StyleKey.NORMAL);
        paint.setTextSize(textSize);
        return paint;
    }

    public Token getToken() {
        return token;
    }

    public Kind getKind() {
        return kind;
    }

    public void setKind(Kind kind) {
        this.kind = kind;
    }

    @Override
    public boolean isHorizontalLine() {
        return kind == Kind.HORIZONTAL_LINE;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextSize(int size) {
        textSize = size;
    }

    @Override
    public void layout() {
        super.layout();
        // Runs in refresh before the callback, so a setTextSize from a callback holds until the
        // next refresh.
        textSize = context.getDimension(Context2.ContextKey.TEXT_SIZE, sizeLevel);
    }

    @Override
    public void measure() {
        Paint textPaint = textPaint();
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // Font metrics give the ascent as a negative offset; it is negated to a height above the
        // baseline.
        int ascent = -fm.ascent;
        int descent = fm.descent;
        int width = Math.round(textPaint.measureText(text));
        int stroke = context.getStrokeWidth(sizeLevel);
        switch (kind) {
            case HORIZONTAL_LINE:
                int gap = context.getDimension(Context2.ContextKey.VERT_TERM_PADDING, sizeLevel);
                // A bar is as tall as its stroke plus a gap on each side: stroke 3 and gap 4 give
                // ascent 5 and descent 6, the odd pixel going below.
                ascent = stroke / 2 + gap;
                descent = stroke - stroke / 2 + gap;
                break;
            case VERTICAL_LINE:
                width = stroke + 2 * context.getDimension(Context2.ContextKey.HOR_SYMBOL_PADDING, sizeLevel);
                break;
            // An ascent of 20 and descent of 6 become 25 and 12, because the descent grows by a
            // quarter of the already raised ascent.
            case SUMMATION:
            case PRODUCT:
            case INTEGRAL:
                // The large operators stand higher and lower than the text around them.
                ascent += ascent / 4;
                descent += ascent / 4;
                break;
            default:
        }
        // Padding is added around the content, and the baseline is measured from the node's top.
        measuredWidth = width + getPaddingLeft() + getPaddingRight();
        measuredHeight = ascent + descent + getPaddingTop() + getPaddingBottom();
        baseline = getPaddingTop() + ascent;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint textPaint = textPaint();
        Paint stroke = context.getPaints().getPaint(Context2.StyleKey.NORMAL);
        stroke.setStrokeWidth(context.getStrokeWidth(sizeLevel));
        // The bounds come from place() and may be stretched past the measured size, so shapes
        // scale with them.
        float l = getPaddingLeft();
        float t = getPaddingTop();
        float r = getWidth() - getPaddingRight();
        float b = getHeight() - getPaddingBottom();
        float w = r - l;
        float cx = (l + r) / 2;
        float cy = (t + b) / 2;
        // The math axis sits 0.3 text sizes above the baseline, the same 3/10 used by stacks and
        // tables.
        float axis = getBaseline() - textSize * 0.3f;
        // The path field is reused on every draw, so it must be emptied first.
        path.reset();
        switch (kind) {
            case EMPTY:
                return;
            case TEXT:
                canvas.drawText(text, l, getBaseline(), textPaint);
                return;
            case EMPTY_BLOCK:
                // Draws an outline inset by an eighth of the width and height on every side.
                canvas.drawRect(l + w / 8, t + (b - t) / 8, r - w / 8, b - (b - t) / 8, stroke);
                return;
            case HORIZONTAL_LINE:
                canvas.drawLine(l, cy, r, cy, stroke);
                return;
            case VERTICAL_LINE:
                canvas.drawLine(cx, t, cx, b, stroke);
                return;
            case LEFT_SQR_BRACKET:
                path.moveTo(r - w / 4, t);
                path.lineTo(l + w / 4, t);
                path.lineTo(l + w / 4, b);
                path.lineTo(r - w / 4, b);
                break;
            case RIGHT_SQR_BRACKET:
                path.moveTo(l + w / 4, t);
                path.lineTo(r - w / 4, t);
                path.lineTo(r - w / 4, b);
                path.lineTo(l + w / 4, b);
                break;
            case LEFT_PARENTHESES:
                path.moveTo(r - w / 4, t);
                // The control point lies past the left edge, so the curve's leftmost point is l +
                // w/4: with l 0 and w 20 the ends sit at x 15 and the bulge reaches x 5.
                path.quadTo(l - w / 4, cy, r - w / 4, b);
                break;
            case RIGHT_PARENTHESES:
                path.moveTo(l + w / 4, t);
                path.quadTo(r + w / 4, cy, l + w / 4, b);
                break;
            case RIGHT_ARROW:
                path.moveTo(l, axis);
                path.lineTo(r, axis);
                // The two arrowhead strokes reach a third of the width back from the tip and a
                // quarter of the width above and below the axis.
                path.moveTo(r - w / 3, axis - w / 4);
                path.lineTo(r, axis);
                path.lineTo(r - w / 3, axis + w / 4);
                break;
            case DOT:
                // The radius is a tenth of the width but never below 1.
                canvas.drawCircle(cx, axis, Math.max(1, w / 10), textPaint);
                return;
            case SUMMATION:
                // The top bar runs leftwards, a diagonal meets the centre, and a second diagonal
                // runs down to the bottom bar.
                path.moveTo(r, t);
                path.lineTo(l, t);
                path.lineTo(cx, cy);
                path.lineTo(l, b);
                path.lineTo(r, b);
                break;
            case PRODUCT:
                path.moveTo(l, t);
                path.lineTo(r, t);
                // The two legs are inset a quarter of the width from each side, below the
                // full-width top bar.
                path.moveTo(l + w / 4, t);
                path.lineTo(l + w / 4, b);
                path.moveTo(r - w / 4, t);
                path.lineTo(r - w / 4, b);
                break;
            case INTEGRAL:
                // The top hook curves from the right edge to the centre, then a straight stroke
                // runs down to the bottom hook.
                path.moveTo(r, t + w / 4);
                path.quadTo(r - w / 4, t, cx, t + w / 4);
                path.lineTo(cx, b - w / 4);
                path.quadTo(l + w / 4, b, l, b - w / 4);
                break;
        }
        // Only the path shapes reach here; text, block, lines and dot returned after drawing.
        canvas.drawPath(path, stroke);
    }
}
