package com.soltavik.calc.casio.view.display;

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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import calc.expression.model.ExpressionList;
import calc.parser.ExpressionNavigator;
import calc.parser.ExpressionParser;
import calc.render.core.MathRenderer;
import calc.settings.DisplaySettings;
import calc.settings.PreviewSettings;
import calc.settings.SettingsManager;
import calc.widget.display.Cursor;
import calc.widget.display.ExportMenuListener;
import calc.widget.display.NaturalDisplay;

import com.soltavik.calc.casio.R;
import com.soltavik.common.feature.FeatureAccess;
import com.soltavik.common.utils.DLog;
import com.soltavik.common.utils.ThemeUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract class that provides methods used to display mathematical
 * expressions in [ExpressionList] form. Renders the expression on-screen
 * along with a cursor that can be moved by itself or manually to other indices.
 * <p>
 * See [NaturalDisplay] for the standard interface.
 */
public abstract class BaseNaturalView extends View implements NaturalDisplay {

    private static final String TAG = "NaturalView";

    /**
     * The snapshot of the mathematical expression.
     */
    protected final ExpressionList expression = new ExpressionList();

    /**
     * Holds the expression string from attributes until onFinishInflate parses it, then stops
     * being needed.
     */
    private String expressionText; //temporary used to inflate and set the expression.

    protected final Path path = new Path();

    /**
     * The [MathRenderer] used to render the expression.
     */
    protected MathRenderer renderer;

    /**
     * The [Paint] used to fill in non-highlighted characters.
     */
    protected TextPaint textPaint;

    /**
     * The [Paint] used to fill in highlighted characters.
     */
    protected TextPaint highlightPaint;

    /**
     * The [Paint] used to stroke outlines in vector characters.
     */
    protected Paint strokePaint;

    /**
     * The [TextPaint] drawn with the outline color.
     */
    protected TextPaint outlinePaint;

    /**
     * The display settings.
     */
    protected DisplaySettings settings;

    /**
     * Whether gradient is enabled.
     */
    protected final AtomicBoolean gradientEnabled = new AtomicBoolean(false);

    /**
     * [Handler] associated with this view that manages cursor blinking.
     */
    protected final Handler blinkHandler = new Handler();

    /**
     * [Cursor] instance that manages cursor data.
     */
    protected final Cursor cursor = new Cursor();

    /**
     * Cached cursor, cleared whenever the cursor changes.
     */
    protected Cursor cachedCursor;

    /**
     * Toggles the cursor and posts itself again, so blinking goes on until the callbacks are
     * removed.
     */
    private final Runnable blinkRunnable = new Runnable() {
        @Override
        public void run() {

            cursor.toggleVisible();

            blinkHandler.postDelayed(this, cursor.getBlinkDelay());
            invalidate();
        }
    };

    /**
     * The color of unhighlighted text in this view.
     */
    protected int textColor = Color.WHITE;

    /**
     * The color of the highlighted text in this view.
     */
    protected int highlightColor = Color.RED;

    /**
     * The starting color of the gradient.
     */
    protected int gradientStart = Color.WHITE;

    /**
     * The ending color of the gradient.
     */
    protected int gradientEnd = Color.WHITE;

    /**
     * The index of the cursor.
     */
    protected int cursorIndex = 0;

    /**
     * Whether to show the paste menu item.
     */
    protected boolean pasteEnabled = false;

    /**
     * Whether to show export menu items.
     */
    protected boolean exportEnabled = true;

    public BaseNaturalView(Context context) {
        super(context);

        //set defaults
        initFromAttributes(context, null);
    }

    public BaseNaturalView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //get values from resources
        initFromAttributes(context, attrs);
    }

    public BaseNaturalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        //get values from resources
        initFromAttributes(context, attrs);
    }

    /**
     * Sets up necessary [Paint] (and [TextPaint]) instances.
     * Initializes [settings], [textColor] and [highlightColor].
     */
    private void initFromAttributes(Context context, AttributeSet attrs) {

        // Preview settings are used in edit mode.
        this.settings = isInEditMode() ? new PreviewSettings() : SettingsManager.getInstance(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseNaturalView);

        int defaultColor = ThemeUtils.getAccentColor(context);

        // Attribute index 0 is the fallback text color, used when index 2 is absent.
        int color = a.getColor(0, Color.BLACK);
        highlightColor = a.getColor(11, defaultColor);

        float shadowRadius = a.getFloat(6, 0.0f);
        float shadowDx = a.getFloat(4, 0.0f);
        float shadowDy = a.getFloat(5, 0.0f);
        int shadowColor = a.getColor(3, 0);

        textColor = a.getColor(2, color);
        gradientStart = a.getColor(15, Color.WHITE);
        gradientEnd = a.getColor(14, Color.WHITE);
        // The gradient is on only when both ends differ from white, so white counts as "not set"
        // and a white endpoint turns it off.
        if (gradientStart != Color.WHITE && gradientEnd != Color.WHITE) {
            gradientEnabled.set(true);
        }

        int outlineColor = a.getColor(9, defaultColor);

        // The size attribute overrides the settings size, and the result is applied later through
        // setTextSize on the renderer.
        float textSize = a.getDimension(1, settings.getTextSize());

        // get the default settings typeface.
        Typeface typeface = settings.getTypeface();

        //initialize regular text paint
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTypeface(typeface);

        //initialize text paint for highlighted text
        highlightPaint = new TextPaint(textPaint);
        highlightPaint.setColor(highlightColor);

        // initialize the stroke paint used for vector objects
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(textColor);
        strokePaint.setStrokeWidth(textPaint.getStrokeWidth());
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setTypeface(typeface);

        // initialize the outline paint from the stroke paint
        outlinePaint = new TextPaint(strokePaint);
        outlinePaint.setColor(outlineColor);
        outlinePaint.setStrokeWidth(textPaint.getStrokeWidth());

        // Shadow layers on text need software rendering, so the layer type is switched only when a
        // shadow color is given.
        if (shadowColor != Color.TRANSPARENT) {
            if (DLog.DEBUG) DLog.d(TAG, (Object) "setupPaints: set shadow color");
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            outlinePaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            strokePaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            highlightPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
        if (gradientEnabled.get()) {
            // The first gradient spans the text height; onLayout replaces it with one spanning the
            // view height once the size is known.
            setShader(new LinearGradient(0, 0, 0, textPaint.getTextSize(), gradientStart, gradientEnd, Shader.TileMode.CLAMP));
        }
        renderer = new MathRenderer(getContext());
        renderer.getPaintSet().setPaints(textPaint, highlightPaint, strokePaint, outlinePaint);
        // Must come after the renderer is created, because setTextSize writes to the renderer.
        setTextSize(textSize);

        boolean cursorEnabled = a.getBoolean(10, true);
        cursor.setEnabled(cursorEnabled);
        expressionText = a.getString(12);
        exportEnabled = a.getBoolean(7, true);
        pasteEnabled = a.getBoolean(8, false);
        a.recycle();
        // A View skips onDraw by default, so this flag is needed for drawContent to run.
        setWillNotDraw(false);
        // The sample expression is shown only in the layout editor when none is set.
        if (isInEditMode() && expressionText == null) {
            expressionText = "1+3+Sqrt(3)+1/2+ISurd(3,2)";
        }
    }

    /**
     * This method resets the cached cursor state.
     */
    private void clearCachedCursor() {
        cachedCursor = null;
    }

    private void setExpression(String expression) {
        if (DLog.DEBUG)
            DLog.d(TAG, (Object) ("setExpression() called with: expression = [" + expression + "]"));
        // Parse errors are printed and ignored, leaving the current expression as it is.
        if (expression == null) return;

        try {
            loadExpression(ExpressionParser.parse(expression));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void drawContent(Canvas canvas);

    /**
     * Clamps the cursor index into the expression and then moves it past positions
     * where the cursor may not stop: forwards if forwardDirection is true,
     * backwards otherwise.
     */
    protected void snapCursorToBoundary(boolean forwardDirection) {
        // pushes it in if out of range
        final int index = getCursorIndex();
        // Clamps to 0..size first; for example index 9 with size 5 becomes 5.
        setCursorIndex(Math.min(expression.size(), Math.max(index, 0)));

        if (expression.size() == 0) {
            setCursorIndex((0));
            return;
        }
        if (getCursorIndex() == 0) return;

        if (forwardDirection) {

            // The index is one past the element it follows, so index-1 is checked; it walks right
            // until the previous element is a cursor stop or the end is passed.
            while (getCursorIndex() - 1 < expression.size() && !(expression.get(getCursorIndex() - 1)).isCursorStop()) {
                setCursorIndex((getCursorIndex() + 1));
            }
            // The forward walk can go one past size when no stop is found, so it is pulled back to
            // size.
            if (getCursorIndex() > expression.size()) {
                setCursorIndex((expression.size()));
            }
            return;
        }

        // Walks left until the previous element is a stop or index 0 is reached.
        while (getCursorIndex() > 0 && !(expression.get(getCursorIndex() - 1)).isCursorStop()) {
            // jumps over it
            setCursorIndex((cursorIndex - 1));
        }
        if (getCursorIndex() < 0) {
            setCursorIndex((0));
        }
    }


    @Override
    public boolean isCursorEnabled() {
        return cursor.isEnabled();
    }

    @Override
    public void scrollHome() {
    }

    @Override
    public void scrollEnd() {
    }

    @Override
    public void scrollLeft() {
        clearCachedCursor();
        getCursor().setEnabled(true);
        stopBlinking();
        // if cursorIndex is in a sequence, this will exit left
        if (cursorIndex > 0) {
            setCursorIndex((cursorIndex - 1));
            snapCursorToBoundary(false);
        } else {
            setCursorIndex((expression.size()));
        }
        startBlinking();
        postInvalidate();
    }

    @Override
    public void scrollRight() {
        clearCachedCursor();
        getCursor().setEnabled(true);
        stopBlinking();
        // if cursorIndex is in a sequence, this will exit right
        if (cursorIndex < expression.size()) {
            setCursorIndex((cursorIndex + 1));
            snapCursorToBoundary(true);
        } else //if at end of expression, then go to beginning
            if (cursorIndex == expression.size()) {
                setCursorIndex((0));
            }
        startBlinking();
        postInvalidate();
    }

    @Override
    public void scrollUp() {
        clearCachedCursor();

        Log.d(TAG, "scrollUp() called");
        getCursor().setEnabled(true);
        stopBlinking();
        // if the cursorIndex is in a sequence, this will exit up
        if (expression.size() > 0) {
            // Searches from the element just before the cursor; a negative result means nothing
            // lies above, so the move falls back to a left scroll.
            int upIndex = ExpressionNavigator.findIndexAbove(expression, cursorIndex - 1);
            if (upIndex >= 0) {
                setCursorIndex(upIndex);
                startBlinking();
                postInvalidate();
                return;
            }
        }
        scrollLeft();
    }

    @Override
    public void scrollDown() {
        clearCachedCursor();
        Log.d(TAG, "scrollDown() called");
        getCursor().setEnabled(true);
        stopBlinking();
        // if the cursorIndex is in a sequence, this will exit down
        if (expression.size() > 0) {
            int downIndex = ExpressionNavigator.findIndexBelow(expression, cursorIndex);
            if (downIndex >= 0) {
                // The index found is for an element, and the cursor goes after it, so 1 is added.
                setCursorIndex(downIndex + 1);
                startBlinking();
                postInvalidate();
                return;
            }
        }
        scrollRight();
    }

    @Override
    public void invalidateCachedCursor() {
        clearCachedCursor();
    }

    /**
     * This method stops the blinking cursor handler in the hierarchy.
     */
    protected void stopBlinking() {
        // Stopping leaves the cursor shown, so it does not stay hidden while it is moved.
        if (cursor.isEnabled()) {
            blinkHandler.removeCallbacks(blinkRunnable);
            cursor.setVisible(true);
        }
    }

    /**
     * This method starts the runnable and blinks the cursor.
     */
    protected void startBlinking() {
        if (cursor.isEnabled()) {
            // Any pending blink is removed first so two runnables never run at once.
            blinkHandler.removeCallbacks(blinkRunnable);
            if (settings.isCursorBlinkEnabled()) {
                blinkHandler.postDelayed(blinkRunnable, cursor.getBlinkDelay());
            }
        }
    }

    @Override
    public Cursor getCursor() {
        return cursor;
    }

    @Override
    public int getCursorIndex() {
        return cursorIndex;
    }

    public final ExpressionList getExpression() {
        return expression;
    }

    /**
     * This method returns the size of the text on the NaturalView.
     */
    public float getTextSize() {
        return renderer.getMetric(MathRenderer.Metric.TEXT_SIZE);
    }

    /**
     * This method shows the export [PopupMenu] if this view is a [NaturalView].
     */
    protected void showPopupMenu() {
        // Only a NaturalView can serve as the export listener's target, so other subclasses show
        // no menu.
        if (!(this instanceof NaturalView)) return;
        ContextThemeWrapper context = new ContextThemeWrapper(getContext(), R.style.SmallPopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(context, this);
        Menu menu = popupMenu.getMenu();

        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_export, menu);

        //disable some menu items
        if (!pasteEnabled) {
            MenuItem paste = menu.findItem(R.id.action_paste);
            paste.setVisible(false);
        }
        if (!exportEnabled) {
            menu.findItem(R.id.action_export_plain_text).setVisible(false);
            menu.findItem(R.id.action_share).setVisible(false);
            menu.findItem(R.id.action_export_latex).setVisible(false);
            menu.findItem(R.id.action_export_mathml).setVisible(false);
            menu.findItem(R.id.action_export_to_image).setVisible(false);
        } else if (!FeatureAccess.isAdvancedExportAvailable(getContext())) {
            menu.findItem(R.id.action_export_latex).setEnabled(false);
            menu.findItem(R.id.action_export_mathml).setEnabled(false);
        }
        popupMenu.setOnMenuItemClickListener(new ExportMenuListener((NaturalView) this));

        popupMenu.show();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the blink loop so the handler does not keep posting after the view leaves the
        // window.
        blinkHandler.removeCallbacks(blinkRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (expressionText != null) setExpression(expressionText);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilt only when the bounds change, so the gradient always spans the full height.
        if (changed && gradientEnabled.get()) {
            setShader(new LinearGradient(0, 0, 0, getHeight(), gradientStart,
                    gradientEnd, Shader.TileMode.CLAMP));
        }
    }

    /**
     * This method enables/disables the blinking cursor.
     */
    @Override
    public void setCursorEnable(boolean visible) {
        // A call with the current state does nothing, which avoids restarting the blink.
        if (visible == cursor.isEnabled()) return;
        blinkHandler.removeCallbacks(blinkRunnable);
        cursor.setEnabled(visible);
        clearCachedCursor();
        if (!visible) {
            cursor.setVisible(false);
        } else {
            cursor.setVisible(false);
            stopBlinking();
            startBlinking();
        }
        invalidate();
    }

    @Override
    public void setCursorIndex(int cursorIndex) {
        clearCachedCursor();
        this.cursorIndex = cursorIndex;
    }

    /**
     * This method replaces the contents of the expression with the expression passed in.
     */
    protected void setExpression(ExpressionList expression) {
        // Locks on the list so a replacement does not interleave with other code locking on it.
        synchronized (this.expression) {
            invalidateCachedCursor();
            this.expression.set(expression);
        }
    }

    protected void setShader(Shader shader) {
        // Does nothing before the paints exist; all four paints share one shader and the
        // renderer's paint set is refreshed so it picks the shader up.
        if (textPaint != null) {
            textPaint.setShader(shader);
            outlinePaint.setShader(shader);
            strokePaint.setShader(shader);
            highlightPaint.setShader(shader);
            if (renderer != null && renderer.getPaintSet() != null) {
                renderer.getPaintSet().refresh();
            }
        }
    }

    @Override
    public void setTextSize(float size) {
        // The size is cut to a whole number, so 14.7 becomes 14.
        renderer.setTextSize((int) size);
    }

    public void setTypeface(Typeface tf) {
        renderer.getPaintSet().setTypeface(tf);
    }
}
