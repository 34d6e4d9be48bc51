package app.dialog;

/**
 * A handle on a dialog, as OffsetResolver names it.
 */
public class DialogHandle {
}
