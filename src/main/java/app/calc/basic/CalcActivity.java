/*
 * Declares what the key binders need from the fragment that shows the keys: the context and host
 * activity, the current key handler and settings, registration of key views so their clicks and
 * touches reach the host, factories for key actions, and a popup of function names.
 * FullKeyboardFragment implements it, and there getEngine and getCalculator return the same
 * handler, as getSettings and getSymbols give the same settings.
 */
package app.calc.basic;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.keyboard.buttons.ButtonAction;
import app.keyboard.buttons.ButtonMode;
import app.settings.CalculatorSettings;
import app.term.Token;
import app.ui.multibutton.MultiButtonView;

/**
 * The keyboard host: what the key binders ask of the fragment that shows the keys.
 */
public interface CalcActivity extends View.OnClickListener, View.OnTouchListener {
    Context getContext();

    Activity getHostActivity();

    CalculatorEngine getEngine();

    CalculatorEngine getCalculator();

    CalculatorSettings getSettings();

    CalculatorSettings getSymbols();

    void registerButton(MultiButtonView button);

    void registerButton(MultiButtonView button, boolean left);

    void attach(MultiButtonView button);

    boolean onEquals();

    boolean onEqualsShift();

    boolean onZeroShift();

    boolean onZeroAlpha();

    ButtonAction createItem(ButtonMode mode, int id);

    ButtonAction createGridItem(ButtonMode mode, int width, int height);

    ButtonAction createItemFromValue(ButtonMode mode, Token value);

    ButtonAction createTextItem(ButtonMode mode, String value);

    ButtonAction createAltItem(ButtonMode mode, Token value);

    void showFunctionMenu(int arrayId, View anchor);
}
