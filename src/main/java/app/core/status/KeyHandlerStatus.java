package app.core.status;

import app.keyboard.buttons.ButtonMode;
import app.mode.Mode;

/**
 * The status a key handler hands to its display: its key layer, whether memory holds a value,
 * where its history stands and its mode.
 */
public class KeyHandlerStatus implements CalcStatus {
    private final ButtonMode buttonMode;
    private final boolean memoryValue;
    private final boolean previousHistory;
    private final boolean nextHistory;
    private final Mode mode;

    public KeyHandlerStatus(ButtonMode buttonMode, boolean memoryValue, boolean previousHistory,
                            boolean nextHistory, Mode mode) {
        this.buttonMode = buttonMode;
        this.memoryValue = memoryValue;
        this.previousHistory = previousHistory;
        this.nextHistory = nextHistory;
        this.mode = mode;
    }

    @Override
    public boolean isShift() {
        return buttonMode == ButtonMode.SHIFT;
    }

    @Override
    public boolean isAlpha() {
        return buttonMode == ButtonMode.ALPHA;
    }

    @Override
    public boolean isStore() {
        return buttonMode == ButtonMode.STORE;
    }

    /** RCL recalls at once: no key layer waits for it. */
    @Override
    public boolean isRecall() {
        return false;
    }

    @Override
    public boolean hasMemoryValue() {
        return memoryValue;
    }

    @Override
    public boolean hasPreviousHistory() {
        return previousHistory;
    }

    @Override
    public boolean hasNextHistory() {
        return nextHistory;
    }

    @Override
    public Mode getMode() {
        return mode;
    }
}
