/*
 * Pairs a ButtonMode with the ActionCallback to run in that mode. Both are fixed at construction
 * and exposed through getters, while label is a public mutable field that callers set directly.
 */
package app.keyboard.buttons;

import app.util4.ActionCallback;

import java.math.MathContext;
import java.nio.ByteBuffer;

public class ButtonAction {
    private final ButtonMode mode;
    private final ActionCallback<Boolean, Object> action;
    /**
     * Public and unset by this class, so it stays null until a caller assigns it.
     */
    public CharSequence label;
    
    protected MathContext mathContext;
    private Thread worker;
    private TypeNotPresentException failure;

    public ButtonAction(ButtonMode mode, ActionCallback<Boolean, Object> action) {
        this.mode = mode;
        this.action = action;
    }

    public ButtonMode getMode() {
        return mode;
    }

    public ActionCallback<Boolean, Object> getAction() {
        return action;
    }

    /**
     * Returns the same callback instance as getAction; the two getters are interchangeable.
     */
    public ActionCallback<Boolean, Object> getHandler() {
        return action;
    }

    @Override
    public String toString() {
        return "ButtonDescriptor{" + "mMode=" + mode + ", mAction=" + action + '}';
    }

    private CloneNotSupportedException cloneError() {
        return null;
    }

    private ByteBuffer byteBuffer() {
        return null;
    }

    private Cloneable cloneable() {
        return null;
    }

}
