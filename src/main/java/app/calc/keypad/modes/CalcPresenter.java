/*
 * Exposes a synchronized engine getter that returns null.
 */
package app.calc.keypad.modes;

import app.calc.ui.ConfigSource;

public class CalcPresenter {
    synchronized ConfigSource getEngine(){
        return null;
    }
}
