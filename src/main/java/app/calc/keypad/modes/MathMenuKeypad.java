/*
 * Binds the menu keys that open groups of math functions. Four keys call an engine method with the
 * pressed view and pass its Boolean result on. Four others call host.showFunctionMenu with an
 * array resource and the view, then report false. Each key gets only a NORMAL action, installed
 * either as a ButtonDescriptor or through addButtons, and is attached afterwards. bind returns
 * false on a null view, skips keys absent from the layout and returns false at the end; apply
 * forwards to it.
 */
package app.calc.keypad.modes;

import android.view.View;

import com.soltavik.tool.calc.fx580.R;

import java.io.DataOutputStream;
import java.nio.DoubleBuffer;

import app.calc.basic.CalcActivity;
import app.util4.ActionCallback;
import app.ui.multibutton.MultiButtonView;
import app.keyboard.buttons.ButtonAction;
import app.keyboard.buttons.ButtonDescriptor;
import app.keyboard.buttons.ButtonMode;

public class MathMenuKeypad extends ButtonBinder implements ActionCallback{
    protected DataOutputStream dataStream;
    private DoubleBuffer doubleBuffer;

    public MathMenuKeypad(CalcActivity host) {
        super(host);
    }

    public Boolean bind(Object sender, View view) {

        if (view == null)
            return false;

        MultiButtonView btn_linear_algebra = (MultiButtonView) view.findViewById(R.id.btn_linear_algebra);
        if (btn_linear_algebra != null) {
            // The descriptor wraps one NORMAL action; no SHIFT or ALPHA action is given.
            btn_linear_algebra.setDescriptor(new ButtonDescriptor(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object sender, View view) {
                    // The handler's own view parameter shadows the layout view given to bind, so
                    // the engine receives the view passed in at click time.
                    return getHost().onLinearAlgebra(view);
                }

                @Override
                public Object apply(Object sender, View view) {
                    return handle(sender, view);
                }
            })));

            attach(btn_linear_algebra);
        }


        MultiButtonView btn_number_functions = (MultiButtonView) view.findViewById(R.id.btn_number_functions);
        if (btn_number_functions != null) {
            btn_number_functions.setDescriptor(new ButtonDescriptor(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object sender, View view) {
                    return getHost().onNumberFunctions(view);
                }

                @Override
                public Object apply(Object sender, View view) {
                    return handle(sender, view);
                }
            })));

            attach(btn_number_functions);
        }

        MultiButtonView btn_functions = (MultiButtonView) view.findViewById(R.id.btn_functions);
        if (btn_functions != null) {
            btn_functions.setDescriptor(new ButtonDescriptor(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object sender, View view) {
                    // Same pattern as the two keys above: the engine call's Boolean result becomes
                    // the callback's result.
                    return getHost().onFunctions(view);
                }

                @Override
                public Object apply(Object sender, View view) {
                    return handle(sender, view);
                }
            })));

            attach(btn_functions);
        }

        MultiButtonView btn_boolean_functions = (MultiButtonView) view.findViewById(R.id.btn_boolean_functions);
        if (btn_boolean_functions != null){
            btn_boolean_functions.setDescriptor(new ButtonDescriptor(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object sender, View view) {
                    return getHost().onBooleanFunctions(view);
                }

                @Override
                public Object apply(Object sender, View view) {
                    return handle(sender, view);
                }
            })));

            attach(btn_boolean_functions);
        }


        MultiButtonView btn_combinatorial_functions = (MultiButtonView) view.findViewById(R.id.btn_combinatorial_functions);
        if (btn_combinatorial_functions != null) {
            btn_combinatorial_functions.setDescriptor(new ButtonDescriptor(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object sender, View view) {
                    // Uses the host field directly instead of getHost, because the menu is shown
                    // by the activity rather than the engine. Each of the four menu keys passes a
                    // different array resource together with the click-time view.
                    host.showFunctionMenu(R.array.Combinatorial, view);
                    return false;
                }

                @Override
                public Object apply(Object sender, View view) {
                    return handle(sender, view);
                }})));

            attach(btn_combinatorial_functions);
        }


        MultiButtonView btn_special_functions = (MultiButtonView) view.findViewById(R.id.btn_special_functions);
        if (btn_special_functions != null) {
            // From here on, keys use addButtons instead of setDescriptor, still with a single
            // NORMAL action.
            btn_special_functions.addButtons(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object sender, View view) {
                    host.showFunctionMenu(R.array.SpecialFunctions, view);
                    return false;
                }

                @Override
                public Object apply(Object sender, View view) {
                    return handle(sender, view);
                }}));

            attach(btn_special_functions);
        }


        MultiButtonView btn_polynomial_functions = (MultiButtonView) view.findViewById(R.id.btn_polynomial_functions);
        if (btn_polynomial_functions != null) {
            btn_polynomial_functions.addButtons(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object sender, View view) {
                    host.showFunctionMenu(R.array.Polynomial, view);
                    return false;
                }

                @Override
                public Object apply(Object sender, View view) {
                    return handle(sender, view);
                }}));

            attach(btn_polynomial_functions);
        }

        MultiButtonView btn_statistics_functions = (MultiButtonView) view.findViewById(R.id.btn_statistics_functions);
        if (btn_statistics_functions != null) {
            btn_statistics_functions.addButtons(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object sender, View view) {
                    host.showFunctionMenu(R.array.Statistics, view);
                    return false;
                }

                @Override
                public Object apply(Object sender, View view) {
                    return handle(sender, view);
                }}));

            attach(btn_statistics_functions);
        }
        // false whether or not any key was found.
        return false;
    }

    @Override
    public Object apply(Object sender, View view) {
        // The Boolean from bind is returned as the Object result.
        return bind(sender, view);
    }


    protected UnknownError getUnknownError() {
        return null;
    }

    protected StrictMath getStrictMath() {
        return null;
    }

    public IncompatibleClassChangeError getIncompatibleError() {
        return null;
    }
}
