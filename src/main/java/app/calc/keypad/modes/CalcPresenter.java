package app.calc.keypad.modes;

import app.config.ConfigSource;

public class CalcPresenter {
    synchronized ConfigSource getEngine(){
        return null;
    }
}
