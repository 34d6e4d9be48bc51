/*
 * Enumerates the result display modes; each mode except NORMAL is created with the grouping flag
 * set to true, and getGrouped reports that flag.
 */
package app.format;

/**
 * Current display mode
 */

public enum DisplayMode {
    NORMAL, FIXED(true), ENG(true), ENG_SI(true), SCI(true);
    private boolean isGrouping;

    DisplayMode() {
        this(false);
    }

    DisplayMode(boolean grouping) {
        isGrouping = grouping;
    }

    public boolean getGrouped() {
        return isGrouping;
    }
}
