/*
 * A base view for an expression display with a cursor. It keeps the token list, the cursor index
 * and a handler-driven blink, builds four paints (fill, highlight, stroke, outline) from styled
 * attributes and hands them to a Context2 renderer, and leaves the drawing itself to subclasses
 * through drawContent. The cursor methods change the index, step past positions the preceding
 * token forbids, wrap around at either end and restart blinking; each index change clears
 * cachedLayout. An initial expression from the attributes is parsed after inflation, and a popup
 * offers export actions when the view is a FormulaView.
 */
package com.soltavik.tool.calc.fx580.view.display;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.PopupMenu;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import app.term.Token;
import app.matrix.TermList;
import expr.ExprSlicer;
import expr.ExpressionConverter;
import app.math.context.Context2;
import app.settings.CalculatorSettings;
import app.settings.NullCalculatorSettings;
import app.settings.SettingsApi;
import app.ui.cursor.Cursor;
import app.ui.cursor.CursorView;
import app.ui.editor.ExportMenuHandler;

import com.soltavik.common.util.ConnectivityChecker;
import com.soltavik.common.util.Toaster;
import com.soltavik.tool.calc.fx580.R;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractDisplayView extends View implements CursorView {
    private static final String TAG = "class_K_FOdpsgXYEfvKSP_puiDgQTaANsRI";
    /**
     * Owned by this view and never reassigned; setExpression replaces its contents through
     * replaceWith while holding a lock on this list.
     */
    protected final TermList expression = new TermList();
    protected final Path path = new Path();
    /**
     * whether use gradient
     */
    protected final AtomicBoolean gradientEnabled = new AtomicBoolean(false);
    protected final Handler handler = new Handler();
    protected final Cursor cursor = new Cursor();
    /**
     * Flips the cursor visibility, reposts itself after the blink delay and redraws, so it keeps
     * running until removeCallbacks stops it.
     */
    private final Runnable blinkRunnable = new Runnable() {
        @Override
        public void run() {
            cursor.toggleVisible();

            handler.postDelayed(this, cursor.getBlinkDelay());
            invalidate();
        }
    };
    protected int textColor = Color.WHITE;
    protected int highlightColor = Color.RED;
    protected int gradientStart = Color.WHITE;
    protected int gradientEnd = Color.WHITE;
    protected SettingsApi fontSource;
    protected TextPaint fillPaint;
    protected TextPaint outlinePaint;
    protected Paint strokePaint;
    protected TextPaint highlightPaint;
    /**
     * Reset to null by clearCachedLayout on every cursor move, index change and clear.
     */
    protected Cursor cachedLayout;
    protected int cursorIndex = 0;
    protected boolean pasteEnabled = false;
    protected boolean exportEnabled = true;
    protected Context2 renderer;
    private String initialExpression;

    public AbstractDisplayView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public AbstractDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AbstractDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Order matters: the paints must exist before setShader, and the renderer must exist before
     * setTextSize, which writes through it.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            fontSource = new NullCalculatorSettings();
        } else {
            fontSource = CalculatorSettings.create(context);
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.class_FIEsIwhEtEYouqqdbdhbArvfONrGQu);

        //region get attribute from xml
        int outlineDefault = Toaster.getAccentColor(context);
        int textColorDefault = a.getColor(0, Color.BLACK);
        highlightColor = a.getColor(11, outlineDefault);

        // sr, sdx, sdy and sc become the shadow radius, x and y offsets and color in the
        // setShadowLayer calls below.
        float sr = a.getFloat(6, 0);
        float sdx = a.getFloat(4, 0);
        float sdy = a.getFloat(5, 0);
        int sc = a.getColor(3, 0);

        textColor = a.getColor(2, textColorDefault);
        gradientStart = a.getColor(15, Color.WHITE);
        gradientEnd = a.getColor(14, Color.WHITE);
        // Both colors must be set away from white: a white start with a blue end leaves the
        // gradient off.
        if (gradientStart != Color.WHITE && gradientEnd != Color.WHITE) {
            gradientEnabled.set(true);
        }
        int outlineColor = a.getColor(9, outlineDefault);
        float textSize = a.getDimension(1, fontSource.getClampedFontSize());
        //endregion

        Typeface tf = fontSource.getTypeface();

        fillPaint = new TextPaint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(textColor);
        fillPaint.setTypeface(tf);

        highlightPaint = new TextPaint(fillPaint);
        highlightPaint.setColor(highlightColor);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(textColor);
        strokePaint.setStrokeWidth(fillPaint.getStrokeWidth());
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setTypeface(tf);

        // Copied from strokePaint so it inherits the stroke style, round caps and joins, and
        // typeface; only the color is changed.
        outlinePaint = new TextPaint(strokePaint);
        outlinePaint.setColor(outlineColor);
        outlinePaint.setStrokeWidth(fillPaint.getStrokeWidth());

        if (sc != Color.TRANSPARENT) {
            // Shadows are drawn on a software layer, and only when a non-transparent shadow color
            // was given.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            fillPaint.setShadowLayer(sr, sdx, sdy, sc);
            outlinePaint.setShadowLayer(sr, sdx, sdy, sc);
            strokePaint.setShadowLayer(sr, sdx, sdy, sc);
            highlightPaint.setShadowLayer(sr, sdx, sdy, sc);
        }

        //prepare shader
        if (gradientEnabled.get()) {
            // This first gradient spans one text height; onLayout replaces it with one spanning
            // the view height.
            setShader(new LinearGradient(0, 0, 0, fillPaint.getTextSize(),
                    gradientStart, gradientEnd, Shader.TileMode.CLAMP));
        }

        renderer = new Context2(getContext());
        renderer.getPaints().setPaints(fillPaint, highlightPaint, strokePaint, outlinePaint);

        setTextSize(textSize);

        boolean cursorEnabled = a.getBoolean(10, true);
        cursor.setEnabled(cursorEnabled);
        initialExpression = a.getString(12);

        exportEnabled = a.getBoolean(7, true);
        pasteEnabled = a.getBoolean(8, false);
        a.recycle();

        setWillNotDraw(false);

        if (isInEditMode() && initialExpression == null) {
            // Without an expression attribute, the layout editor shows this sample expression.
            initialExpression = "1+3+Sqrt(3)+1/2+ISurd(3,2)";
        }
    }

    private void clearCachedLayout() {
        cachedLayout = null;
    }

    private void setExpression(String expr) {
        // A null string is ignored, and a parse failure is printed and leaves the current
        // expression unchanged.
        if (expr != null) {
            try {
                setExpression(ExpressionConverter.parse(expr));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected abstract void drawContent(Canvas canvas);

    /**
     * Clamps the index into 0..size, then steps forward (offset true) or backward until the token
     * just before the cursor allows a cursor after it. Forward over a list of 3 whose last token
     * forbids it, index 3 moves to 4, the loop stops because 4 - 1 is not below 3, and the clamp
     * brings it back to 3. Backward stops at 0 at the latest.
     */
    protected void skipCursor(boolean offset) {
        setCursorIndex(Math.min(expression.size(), Math.max(getCursorIndex(), 0)));

        // An empty list or an index at 0 needs no token check.
        if (expression.size() == 0 || getCursorIndex() == 0) {
            setCursorIndex(0);
            return;
        }

        if (offset) {
            while (getCursorIndex() - 1 < expression.size()
                    && !((Token) expression.get(getCursorIndex() - 1)).getCanPutCursorAfter()) {
                setCursorIndex(getCursorIndex() + 1);
            }

            if (getCursorIndex() > expression.size()) {
                setCursorIndex(expression.size());
            }
        } else {
            while (getCursorIndex() > 0 && !((Token) expression.get(getCursorIndex() - 1)).getCanPutCursorAfter()) {
                setCursorIndex(cursorIndex - 1);
            }

            if (getCursorIndex() < 0) {
                setCursorIndex(0);
            }
        }
    }

    /**
     * @return whether the cursor is enable
     */
    @Override
    public boolean isCursorEnabled() {
        return cursor.isEnabled();
    }

    @Override
    public void moveToStart() {
        setCursorIndex(0);
    }

    @Override
    public void moveToEnd() {
        setCursorIndex(expression.size());
    }

    @Override
    public void moveLeft() {
        clearCachedLayout();

        getCursor().setEnabled(true);

        // stopBlinking keeps the cursor shown during the move, and startBlinking afterwards
        // restarts the full delay.
        stopBlinking();

        // Moving left from 0 wraps to the end; otherwise it steps back and skips to the nearest
        // allowed position.
        if (cursorIndex > 0) {
            setCursorIndex(cursorIndex - 1);
            skipCursor(false);
        } else {
            setCursorIndex(expression.size());
        }

        startBlinking();
        postInvalidate();
    }

    @Override
    public void moveRight() {
        clearCachedLayout();

        getCursor().setEnabled(true);

        stopBlinking();

        // Moving right from the end wraps to 0; otherwise it steps forward and skips to the next
        // allowed position.
        if (cursorIndex < expression.size()) {
            setCursorIndex(cursorIndex + 1);
            skipCursor(true);
        } else if (cursorIndex == expression.size()) {
            setCursorIndex(0);
        }

        startBlinking();
        postInvalidate();
    }

    @Override
    public void scrollUp() {
        clearCachedLayout();

        Log.d(TAG, "scrollUp() called");

        getCursor().setEnabled(true);

        stopBlinking();
        if (expression.size() > 0) {
            // The search starts at the token before the cursor (-1 when the cursor is at 0); a
            // negative result, or an empty list, falls back to moveLeft.
            int pos = ExprSlicer.findCloseTerm(expression, cursorIndex - 1);
            if (pos >= 0) {
                setCursorIndex(pos);

                startBlinking();
                postInvalidate();
                return;
            }
        }

        moveLeft();
    }

    @Override
    public void scrollDown() {
        clearCachedLayout();

        Log.d(TAG, "scrollDown() called");

        getCursor().setEnabled(true);
        stopBlinking();

        if (expression.size() > 0) {
            int pos = ExprSlicer.findOpenTerm(expression, cursorIndex);
            if (pos >= 0) {
                // The cursor goes just after the position findOpenTerm returns; as in scrollUp, no
                // match falls back to a plain move, here moveRight.
                setCursorIndex(pos + 1);

                startBlinking();
                postInvalidate();
                return;
            }
        }

        moveRight();
    }

    @Override
    public void clear() {
        // Only drops the cached layout; setExpression calls this before replacing the tokens.
        clearCachedLayout();
    }

    protected void stopBlinking() {
        if (cursor.isEnabled()) {
            handler.removeCallbacks(blinkRunnable);

            // Leaves the cursor shown, so it stays visible while blinking is paused or turned off
            // in settings.
            cursor.setVisible(true);
        }
    }

    protected void startBlinking() {
        if (cursor.isEnabled()) {
            handler.removeCallbacks(blinkRunnable);
            // Blinking is scheduled only when the settings allow it; otherwise the cursor keeps
            // the visibility it had.
            if (fontSource.isBlinkCursor()) {
                handler.postDelayed(blinkRunnable, cursor.getBlinkDelay());
            }
        }
    }

    @Override
    public Cursor getCursor() {
        return cursor;
    }

    /**
     * @return the cursor position
     */
    @Override
    public int getCursorIndex() {
        return cursorIndex;
    }

    /**
     * @return Expression
     */
    public final TermList getExpression() {
        return expression;
    }

    /**
     * Get the text size of the objects.
     */
    public float getTextSize() {
        return renderer.get(Context2.ContextKey.TEXT_SIZE);
    }

    protected void showExportMenu() {
        // Only a FormulaView gets the menu, as ExportMenuHandler below takes one.
        if (!(this instanceof FormulaView)) {
            return;
        }
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.SmallPopupMenuStyle);
        PopupMenu menu = new PopupMenu(wrapper, this);
        Menu m = menu.getMenu();
        menu.getMenuInflater().inflate(R.menu.menu_export, m);
        if (!pasteEnabled) {
            m.findItem(R.id.action_paste).setVisible(false);
        }
        if (!exportEnabled) {
            m.findItem(R.id.action_export_plain_text).setVisible(false);
            m.findItem(R.id.action_share).setVisible(false);
            m.findItem(R.id.action_export_latex).setVisible(false);
            m.findItem(R.id.action_export_mathml).setVisible(false);
            m.findItem(R.id.action_export_to_image).setVisible(false);
        } else {
            // With export on but no connection, LaTeX and MathML export stay listed but disabled.
            if (!ConnectivityChecker.isConnected(getContext())) {
                m.findItem(R.id.action_export_latex).setEnabled(false);
                m.findItem(R.id.action_export_mathml).setEnabled(false);
            }
        }
        menu.setOnMenuItemClickListener(new ExportMenuHandler((FormulaView) this));
        menu.show();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the runnable on detach stops it reposting itself for a view no longer shown.
        handler.removeCallbacks(blinkRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The attribute string read in initAttributes is parsed here, once inflation has finished.
        if (initialExpression != null) {
            setExpression(initialExpression);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The gradient is rebuilt to the view height only when the bounds changed, so unchanged
        // layout passes allocate nothing.
        if (changed && gradientEnabled.get()) {
            setShader(new LinearGradient(0, 0, 0, getHeight(),
                    gradientStart, gradientEnd, Shader.TileMode.CLAMP));
        }
    }

    /**
     * Sets whether the cursor is enabled.
     *
     * @param enable {@code true} if enabled
     */
    @Override
    public void setCursorEnable(boolean enable) {
        // An unchanged state returns early, so no redraw or blink reset happens.
        if (enable == cursor.isEnabled()) {
            return;
        }
        handler.removeCallbacks(blinkRunnable);
        cursor.setEnabled(enable);
        clearCachedLayout();

        if (!enable) {
            cursor.setVisible(false);
        } else {
            // Hidden first, then stopBlinking makes it visible again because the cursor is now
            // enabled, and startBlinking schedules the next toggle.
            cursor.setVisible(false);
            stopBlinking();

            startBlinking();
        }

        invalidate();
    }

    /**
     * Sets the cursor position by a terminal index.
     */
    @Override
    public void setCursorIndex(int index) {
        // No clamping happens here; skipCursor is what pulls the index back into 0..size.
        clearCachedLayout();
        cursorIndex = index;
    }

    /**
     * Replace current expression by expression given
     */
    public void setExpression(TermList expression) {
        // Holding the list's lock keeps the replacement from interleaving with other code that
        // locks the same list.
        synchronized (this.expression) {
            clear();
            this.expression.replaceWith(expression);
        }
    }

    protected void setShader(Shader shader) {
        // Does nothing before initAttributes has built the paints; afterwards all four paints
        // share one shader and the renderer refreshes its paint set.
        if (fillPaint == null)
            return;
        fillPaint.setShader(shader);
        outlinePaint.setShader(shader);
        strokePaint.setShader(shader);
        highlightPaint.setShader(shader);
        if (renderer != null && renderer.getPaints() != null) {
            renderer.getPaints().refresh();
        }
    }

    /**
     * Set the text size of the objects.
     */
    @Override
    public void setTextSize(float textSize) {
        // The int cast drops the fraction, so 23.7 px becomes 23.
        renderer.setTextSize((int) textSize);
    }

    /**
     * Sets the typeface in which the text should be displayed.
     */
    public void setTypeface(Typeface tf) {
        renderer.getPaints().setTypeface(tf);
    }
}
