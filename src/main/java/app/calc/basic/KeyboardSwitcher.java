package app.calc.basic;

/**
 * The keyboard layouts the main screen switches between.
 */
public class KeyboardSwitcher {
    public enum Layout {
        FULL_KEYBOARD,
        COMPACT_KEYBOARD
    }
}
