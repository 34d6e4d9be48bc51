/*
 * Gives each keypad binder one base that keeps the CalcActivity passed at construction and
 * forwards every item-building call to it. Subclasses can then build button actions and register
 * views without reaching into the activity. getHost returns the activity's engine, which subclass
 * click callbacks call. attach hands a filled MultiButtonView back to the activity, and subclasses
 * call it only after that view's actions are added.
 */
package app.calc.keypad.modes;

import java.io.BufferedOutputStream;
import java.io.PrintWriter;

import app.calc.basic.CalcActivity;
import app.calc.basic.CalculatorEngine;
import app.term.Token;
import app.ui.multibutton.MultiButtonView;
import app.keyboard.buttons.ButtonAction;
import app.keyboard.buttons.ButtonMode;

public class ButtonBinder {
    public IllegalAccessError helper;
    protected Runnable refresher;
    public IncompatibleClassChangeError errorSink;
    /**
     * Set once in the constructor and read by every delegate below; subclasses in this package
     * also read it directly, for example to show function menus.
     */
    final CalcActivity host;

    public ButtonBinder(CalcActivity host) {
        this.host = host;
    }

    private PrintWriter getWriter() {
        return null;
    }

    public CalculatorEngine getHost() {
        return host.getEngine();
    }


    public ButtonAction createItem(ButtonMode mode, int id) {
        return host.createItem(mode, id);
    }

    public ButtonAction createGridItem(ButtonMode mode, int width, int height) {
        return host.createGridItem(mode, width, height);
    }

    public ButtonAction createItemFromValue(ButtonMode mode, Token value) {
        return host.createItemFromValue(mode, value);
    }

    public ButtonAction createTextItem(ButtonMode mode, String value) {
        return host.createTextItem(mode, value);
    }

    public void attach(MultiButtonView view) {
        host.attach(view);
    }

    public ButtonAction createAltItem(ButtonMode mode, Token value) {
        return host.createAltItem(mode, value);
    }

    public BufferedOutputStream getOutput() {
        return null;
    }

    protected Boolean getEnabled() {
        return null;
    }
}
