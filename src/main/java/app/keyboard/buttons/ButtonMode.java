package app.keyboard.buttons;

/**
 * Lists the nine modes that a ButtonAction can be tied to.
 */
public enum ButtonMode {
    NORMAL,
    ALPHA,
    SHIFT,
    COMPLEX,
    BASE,
    MATRIX,
    VECTOR,
    STAT,
    STORE
}
