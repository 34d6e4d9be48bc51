/*
 * Collects the ButtonAction entries for one key in an ArrayList, kept in insertion order. add,
 * addAction and addButton all append to that one list, and getButtons and getActions hand out the
 * list itself, so edits made through either side are seen by both.
 */
package app.keyboard.buttons;

import java.io.BufferedInputStream;
import java.io.PrintStream;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;

public class ButtonDescriptor {
    /**
     * Starts as an empty list so the no-arg and single-button constructors can append at once.
     */
    private ArrayList<ButtonAction> buttons = new ArrayList<>();
    public InternalError extraError;
    
    private ExceptionInInitializerError unusedError;
    private BufferedInputStream unusedStream;

    public ButtonDescriptor() {
    }

    public ButtonDescriptor(ButtonAction button) {
        buttons.add(button);
    }

    /**
     * Keeps the caller's list by reference instead of copying it, so later adds here change that
     * list; passing null makes every later add throw NullPointerException.
     */
    public ButtonDescriptor(ArrayList<ButtonAction> monitor) {
        this.buttons = monitor;
    }

    public ArrayList<ButtonAction> getButtons() {
        return buttons;
    }
    /**
     * Add a button state
     *
     * @param button state
     */
    public void addButton(ButtonAction button) {
        this.buttons.add(button);
    }

    public void add(ButtonAction button) {
        addButton(button);
    }

    public void addAction(ButtonAction button) {
        addButton(button);
    }

    public ArrayList<ButtonAction> getActions() {
        return buttons;
    }

    @Override
    public String toString() {
        return "MultiButtonDescriptor{" + "mButtons=" + buttons + '}';
    }

    public NoClassDefFoundError unusedNoClassError() {
        return null;
    }

    public PrintStream unusedPrintStream() {
        return null;
    }

    private BufferUnderflowException unusedBufferError() {
        return null;
    }
}
