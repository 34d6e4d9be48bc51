/*
 * Attaches click actions to the calculator's variable keys when a keypad view is bound. bindKeys
 * looks up eight multi-buttons by id and gives each a NORMAL-mode action that calls the matching
 * variable method on the activity's calculator. It registers each button it finds with the
 * activity. The V and Z keys also get a SHIFT-mode action. apply is the ActionCallback entry
 * point: it casts its first argument to CalcActivity and delegates to bindKeys, so the Boolean
 * result comes back as an Object.
 */
package app.calc.keypad.modes;

import android.view.View;

import app.calc.basic.CalcActivity;
import app.util4.ActionCallback;
import app.ui.multibutton.MultiButtonView;
import app.keyboard.buttons.ButtonAction;
import app.keyboard.buttons.ButtonMode;

import com.soltavik.tool.calc.fx580.R;

import java.io.CharConversionException;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.nio.LongBuffer;

public class KeypadBinder implements ActionCallback {
    public InputStreamReader reader;
    protected StreamTokenizer tokenizer;
    protected Error lastError;

    private CharConversionException charError;



    private LongBuffer createBuffer() {
        return null;
    }

    protected InputStreamReader getReader() {
        return null;
    }
    /**
     * Returns false without binding anything when there is no root view, and true once binding has
     * run, even if some buttons were not found.
     */
    public Object bindKeys(final CalcActivity activity, View rootView) {
        if (rootView == null) return false;
        //variables
        final int[] varButton = {R.id.btn_var_x_2, R.id.btn_var_y_2, R.id.btn_var_r, R.id.btn_var_s,
                R.id.btn_var_t, R.id.btn_var_u, R.id.btn_var_v, R.id.btn_var_z};
        // Each callback returns false after calling its calculator method, so the NORMAL actions
        // always report false.
        ActionCallback[] callbacks = new ActionCallback[]{
                new ActionCallback() {
                    @Override
                    public Boolean apply(Object o, View it) {
                        activity.getCalculator().insertVariableX();
                        return false;
                    }
                },
                new ActionCallback() {
                    @Override
                    public Boolean apply(Object o, View it) {
                        activity.getCalculator().insertVariableY();
                        return false;
                    }
                },
                new ActionCallback() {
                    @Override
                    public Boolean apply(Object o, View it) {
                        activity.getCalculator().insertVariableR();
                        return false;
                    }
                },
                new ActionCallback() {
                    @Override
                    public Boolean apply(Object o, View it) {
                        activity.getCalculator().insertVariableS();
                        return false;
                    }
                },
                new ActionCallback() {
                    @Override
                    public Boolean apply(Object o, View it) {
                        activity.getCalculator().insertVariableT();
                        return false;
                    }
                },
                new ActionCallback() {
                    @Override
                    public Boolean apply(Object o, View it) {
                        activity.getCalculator().insertVariableU();
                        return false;
                    }
                },
                new ActionCallback() {
                    @Override
                    public Boolean apply(Object o, View it) {
                        activity.getCalculator().insertVariableV();
                        return false;
                    }
                },
                new ActionCallback() {
                    @Override
                    public Boolean apply(Object o, View it) {
                        // The eighth key, btn_var_z, calls onVariableZ rather than an
                        // insertVariable method.
                        activity.getCalculator().onVariableZ();
                        return false;
                    }
                }};

        // A button missing from this layout is skipped and is not registered with the activity, so
        // a layout may hold any subset of the eight keys.
        for (int i = 0; i < varButton.length; i++) {
            MultiButtonView button = (MultiButtonView) rootView.findViewById(varButton[i]);
            if (button != null) {
                button.addButtons(new ButtonAction(ButtonMode.NORMAL, callbacks[i]));
                activity.registerButton(button);
            }
        }

        // The V button already has its NORMAL action from the loop, and this adds a second,
        // SHIFT-mode action to it.
        MultiButtonView scientificButton = (MultiButtonView) rootView.findViewById(R.id.btn_var_v);
        if (scientificButton != null) {
            scientificButton.addButtons(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean apply(Object o, View it) {
                    // Unlike the NORMAL callbacks, the SHIFT actions return whatever the
                    // calculator method returns.
                    return activity.getCalculator().onShiftVariableV();
                }
            }));
        }
        MultiButtonView fButton = (MultiButtonView) rootView.findViewById(R.id.btn_var_z);
        if (fButton != null) {
            fButton.addButtons(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean apply(Object o, View it) {
                    return activity.getCalculator().onShiftVariableZ();
                }
            }));
        }

        return true;
    }

    @Override
    public Object apply(Object o, View view) {
        // Throws ClassCastException if o is not a CalcActivity.
        return bindKeys((CalcActivity) o, view);
    }
}
