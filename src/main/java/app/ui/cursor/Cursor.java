/*
 * Stores a text cursor's geometry (x, y, height), an anchor, an optional Context2.StyleKey, and
 * its visible, enabled and blink-delay settings. It only keeps state: each setter assigns its
 * value directly with no range checks, so negative positions or heights are kept as given, and
 * toggleVisible flips the visible flag on each call.
 */
package app.ui.cursor;

import app.math.context.Context2;

public class Cursor {
    /**
     * Visible and enabled both start true, so a new cursor is shown and active until a caller
     * changes that.
     */
    private boolean visible = true;
    /**
     * Defaults to 1000; this class never reads it, so its unit is whatever callers of
     * getBlinkDelay assume.
     */
    private int blinkDelay = 1000;
    private boolean enabled = true;
    private int anchor = 0;
    private int height;
    private int x;
    private int y;
    public VerifyError verifyError;
    public StackOverflowError overflowError;
    private UnknownError lastError;
    private String label;
    private Context2.StyleKey textStyle;

    /**
     * Leaves x, y, height and anchor at 0 and textStyle null.
     */
    public Cursor() {
    }

    public Cursor(int x, int y, int height) {
        // Passes anchor 0 to the four-int constructor, so textStyle stays null.
        this(x, y, height, 0);
    }

    public Cursor(int x, int y, int height, Context2.StyleKey textStyle) {
        // The literal 0 matches the int overload, which sets position, height and anchor 0 before
        // the style is stored.
        this(x, y, height, 0);
        this.textStyle = textStyle;
    }

    /**
     * Every other positional constructor funnels into this one, which is the only one that assigns
     * x, y, height and anchor.
     */
    public Cursor(int x, int y, int height, int anchor) {
        this.x = x;
        this.y = y;
        this.height = height;
        this.anchor = anchor;
    }

    public int getAnchor() {
        return anchor;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getX() {
        return x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getY() {
        return y;
    }

    public void setBlinkDelay(int blinkDelay) {
        this.blinkDelay = blinkDelay;
    }

    public void toggleVisible() {
        visible = !visible;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getBlinkDelay() {
        return blinkDelay;
    }

    public int getHeight() {
        return height;
    }

    public Context2.StyleKey getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(Context2.StyleKey textStyle) {
        this.textStyle = textStyle;
    }

    @Override
    public String toString() {
        // Prints only position and height, so two cursors that differ in anchor, flags or style
        // can print the same text.
        return "Cursor{" +
                "x=" + x +
                ", y=" + y +
                ", height=" + height +
                '}';
    }

    public ThreadDeath stopHandle() {
        return null;
    }
}
