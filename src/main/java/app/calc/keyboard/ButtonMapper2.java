/*
 * Turns the stored choice of function for the simple keyboard's five configurable keys into a
 * ButtonAction. getButton maps a view id to its preference key and reads the stored function name,
 * or the default from defaultFunction. buildFunctionButton then compares that name against the
 * localized function names to pick a callback. Each callback asks getCalculator for the engine
 * when the key is pressed and calls one engine operation on it. ButtonInfoProvider reads the same
 * preferences for labels, so a key's label and action come from one stored string.
 */
package app.calc.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.soltavik.tool.calc.fx580.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.NotActiveException;
import java.util.HashMap;

import app.calc.basic.CalcActivity;
import app.calc.basic.CalculatorEngine;
import app.settings.CalculatorSettings;
import app.util4.ActionCallback;
import app.keyboard.buttons.ButtonAction;
import app.keyboard.buttons.ButtonMode;

/**
 * Default mapping method for simple keyboard
 */
public class ButtonMapper2 {
    public Thread thread;
    protected NotActiveException notActiveError;
    public FileNotFoundException fileError;
    private CalcActivity calculator;
    private CalculatorSettings prefs;
    private Context context;
    /**
     * Maps each configurable key's view id to the string resource of the preference key that
     * stores its function; an id absent from this map has no configurable function.
     */
    private HashMap<Integer, Integer> buttonKeyMap;
    private ArrayStoreException storeError;


    /**
     * The map is filled once here and not modified anywhere else in this class, so exactly these
     * five ids are configurable; the UseSparseArrays suppression covers the Integer-keyed HashMap
     * below.
     */
    @SuppressLint("UseSparseArrays")
    ButtonMapper2(CalcActivity calculator) {
        this.calculator = calculator;
        this.prefs = new CalculatorSettings(calculator.getContext());
        this.context = calculator.getContext();

        buttonKeyMap = new HashMap<>();
        buttonKeyMap.put(R.id.btn_fact, R.string.pref_key_simple_keyboard_fact_button);
        buttonKeyMap.put(R.id.btn_m_plus, R.string.pref_key_simple_keyboard_mplus_button);
        buttonKeyMap.put(R.id.btn_m_minus, R.string.pref_key_simple_keyboard_mminus_button);
        buttonKeyMap.put(R.id.btn_m_clear, R.string.pref_key_simple_keyboard_mc_button);
        buttonKeyMap.put(R.id.btn_m_recall, R.string.pref_key_simple_keyboard_mr_button);
    }

    /**
     * Matches by exact string equality against the text of the current resources, testing the
     * names in order and returning the first hit. A stored name that equals none of these texts
     * yields null, so the key gets no action.
     */
    private ButtonAction buildFunctionButton(String func) {
        if (func.equals(context.getString(R.string.keyboard_function_prime_factor))) {
            // Each callback's apply only delegates to handle, so apply returns whatever handle
            // returns.
            return new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object tag, View button) {
                    // getCalculator is called when the key is pressed, not when the action is
                    // built, so the callback uses whichever engine the activity holds at that
                    // moment.
                    return getCalculator().primeFactor();
                }

                @Override
                public Object apply(Object tag, View button) {
                    return handle(tag, button);
                }
            });
        } else if (func.equals(context.getString(R.string.keyboard_m_plus))) {
            return new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Object apply(Object tag, View button) {
                    return handle(tag, button);
                }

                public Boolean handle(Object tag, View button) {
                    return getCalculator().memoryPlus();
                }
            });
        } else if (func.equals(context.getString(R.string.keyboard_m_minus))) {
            return new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Object apply(Object tag, View button) {
                    return handle(tag, button);
                }

                public Boolean handle(Object tag, View button) {
                    return getCalculator().memoryMinus();
                }
            });
        } else if (func.equals(context.getString(R.string.keyboard_m_clear))) {
            return new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Object apply(Object tag, View button) {
                    return handle(tag, button);
                }

                public Boolean handle(Object tag, View button) {
                    return getCalculator().memoryClear();
                }
            });
        } else if (func.equals(context.getString(R.string.keyboard_m_recall))) {
            return new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Object apply(Object tag, View button) {
                    return handle(tag, button);
                }

                public Boolean handle(Object tag, View button) {
                    return getCalculator().memoryRecall();
                }
            });
        } else if (func.equals(context.getString(R.string.keyboard_function_sin))) {
            return new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object tag, View button) {
                    // The trigonometric callbacks pass no engine result on and always return
                    // false, unlike the factor, memory and logarithm callbacks, which return the
                    // engine's result.
                    getCalculator().sin();
                    return false;
                }

                @Override
                public Object apply(Object tag, View button) {
                    return handle(tag, button);
                }
            });
        } else if (func.equals(context.getString(R.string.keyboard_function_arcsin))) {
            return new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object tag, View button) {
                    getCalculator().arcsin();
                    return false;
                }

                @Override
                public Object apply(Object tag, View button) {
                    return handle(tag, button);
                }
            });
        } else if (func.equals(context.getString(R.string.keyboard_function_cos))) {
            return new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object tag, View button) {
                    getCalculator().cos();
                    return false;
                }

                @Override
                public Object apply(Object tag, View button) {
                    return handle(tag, button);
                }
            });
        } else if (func.equals(context.getString(R.string.keyboard_function_arccos))) {
            return new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object tag, View button) {
                    getCalculator().arccos();
                    return false;
                }

                @Override
                public Object apply(Object tag, View button) {
                    return handle(tag, button);
                }
            });
        } else if (func.equals(context.getString(R.string.keyboard_function_tan))) {
            return new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object tag, View button) {
                    getCalculator().tan();
                    return false;
                }

                @Override
                public Object apply(Object tag, View button) {
                    return handle(tag, button);
                }
            });
        } else if (func.equals(context.getString(R.string.keyboard_function_arctan))) {
            return new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object tag, View button) {
                    getCalculator().arctan();
                    return false;
                }

                @Override
                public Object apply(Object tag, View button) {
                    return handle(tag, button);
                }
            });
        } else if (func.equals(context.getString(R.string.keyboard_function_cot))) {
            return new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object tag, View button) {
                    getCalculator().cot();
                    return false;
                }

                @Override
                public Object apply(Object tag, View button) {
                    return handle(tag, button);
                }
            });
        } else if (func.equals(context.getString(R.string.keyboard_function_arccot))) {
            return new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object tag, View button) {
                    getCalculator().arccot();
                    return false;
                }

                @Override
                public Object apply(Object tag, View button) {
                    return handle(tag, button);
                }
            });
        } else if (func.equals(context.getString(R.string.keyboard_function_ln))) {
            return new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object tag, View button) {
                    return getCalculator().ln();
                }

                @Override
                public Object apply(Object tag, View button) {
                    return handle(tag, button);
                }
            });
        } else if (func.equals(context.getString(R.string.keyboard_function_log10))) {
            return new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Object apply(Object tag, View button) {
                    return handle(tag, button);
                }

                public Boolean handle(Object tag, View button) {
                    return getCalculator().log10();
                }
            });
        } else {
            // This null reaches getButton's caller unchanged; KeyboardHandler then binds the key
            // with an empty descriptor.
            return null;
        }
    }

    private Class getTargetClass() {
        return null;
    }

    /**
     * Reads the engine through the activity on every call instead of caching it, so callbacks
     * built earlier still reach the activity's current engine.
     */
    protected CalculatorEngine getCalculator() {
        return this.calculator.getEngine();
    }

    /** The function a configurable key has until the user picks another one: the one its id names. */
    static int defaultFunction(int id) {
        // Only the four memory keys have their own default; every other id, btn_fact included,
        // falls to the prime-factor function, e.g. defaultFunction(R.id.btn_fact) gives
        // R.string.keyboard_function_prime_factor.
        switch (id) {
            case R.id.btn_m_plus:
                return R.string.keyboard_m_plus;
            case R.id.btn_m_minus:
                return R.string.keyboard_m_minus;
            case R.id.btn_m_clear:
                return R.string.keyboard_m_clear;
            case R.id.btn_m_recall:
                return R.string.keyboard_m_recall;
            default:
                return R.string.keyboard_function_prime_factor;
        }
    }

    public ButtonAction getButton(int resource) {
        // The value found is the preference key's string resource, not a position.
        Integer index = buttonKeyMap.get(resource);
        if (index != null) {
            // Supplying the default text means a key that was never configured still resolves:
            // btn_m_plus with nothing stored reads the text of keyboard_m_plus, which
            // buildFunctionButton maps to memoryPlus.
            String userFunc = prefs.getStringByKeyResource(index, context.getString(defaultFunction(resource)));
            return buildFunctionButton(userFunc);
        }
        // Ids outside the five configurable keys get null rather than an action.
        return null;
    }

    protected IOException getIoError() {
        return null;
    }
}
