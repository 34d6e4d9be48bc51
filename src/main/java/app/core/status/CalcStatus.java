package app.core.status;

import app.mode.Mode;

/**
 * What the status bar of a display shows: the shift states, memory, history and mode.
 */
public interface CalcStatus {
    boolean isShift();

    boolean isAlpha();

    boolean isStore();

    boolean isRecall();

    boolean hasMemoryValue();

    boolean hasPreviousHistory();

    boolean hasNextHistory();

    Mode getMode();
}
