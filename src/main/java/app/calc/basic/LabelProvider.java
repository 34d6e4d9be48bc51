package app.calc.basic;

import app.calc.keyboard.ViewActionListener;

/**
 * Chooses the keyboard layouts and the key binder.
 */
public interface LabelProvider {
    int getSimpleKeyboardId();

    ViewActionListener createKeyboard(CalcActivity activity);

    int getCompactKeyboardId();
}
