/*
 * Wires the calculus and algebra keys of a calculator layout to engine operations. bind looks up
 * each key by resource id in the given view and skips keys the layout lacks. It gives each key it
 * finds a NORMAL action, and some keys also a SHIFT action, whose callback calls one engine
 * method; then it registers the key through attach. The graph key is bound only under the
 * remote-config condition below. apply forwards to bind, so the keypad itself can be passed
 * wherever an ActionCallback is expected.
 */
package app.calc.keypad.modes;

import android.view.View;

import com.soltavik.tool.calc.fx580.R;

import app.calc.basic.CalcActivity;
import app.util4.ActionCallback;
import app.remote.config.ConfigFactory;
import app.remote.config.RemoteConfig;
import app.ui.multibutton.MultiButtonView;
import app.keyboard.buttons.ButtonAction;
import app.keyboard.buttons.ButtonDescriptor;
import app.keyboard.buttons.ButtonMode;

public class CalculusKeypad extends ButtonBinder implements ActionCallback {
    protected NegativeArraySizeException sizeError;

    public CalculusKeypad(CalcActivity host) {
        super(host);
    }

    /**
     * view must be non-null, since findViewById is called on it before any check; sender is not
     * read. Returns false after binding whichever keys exist.
     */
    public Boolean bind(Object sender, View view) {
        MultiButtonView btn_undefined_integral = (MultiButtonView) view.findViewById(R.id.btn_undefined_integral);
        if (btn_undefined_integral != null){
            // A key with only a NORMAL action gets it through addButtons. Keys that also have a
            // SHIFT variant instead build a ButtonDescriptor from the NORMAL action, add the SHIFT
            // action, and install it with setDescriptor.
            btn_undefined_integral.addButtons(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object sender, View view) {
                    // The engine call's result, if any, is not used; this handler reports false on
                    // every press.
                    getHost().onUndefinedIntegral();
                    return false;
                }

                @Override
                public Object apply(Object sender, View view) {
                    return handle(sender, view);
                }
            }));

            // The key is registered with the activity only after it already carries its action.
            attach(btn_undefined_integral);
        }

        MultiButtonView btn_symbolic_derivative = (MultiButtonView) view.findViewById(R.id.btn_symbolic_derivative);
        if (btn_symbolic_derivative != null){
            // The NORMAL action goes into the descriptor's constructor and the SHIFT action is
            // added afterwards; the descriptor is installed only once both are present.
            ButtonDescriptor descriptor = new ButtonDescriptor(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object sender, View view) {
                    getHost().onSymbolicDerivative();
                    return false;
                }

                @Override
                public Object apply(Object sender, View view) {
                    return handle(sender, view);
                }
            }));
            descriptor.addButton(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                public Boolean handle(Object sender, View view) {
                    getHost().onSymbolicDerivativeShift();
                    return false;
                }

                @Override
                public Object apply(Object sender, View view) {
                    return handle(sender, view);
                }
            }));
            btn_symbolic_derivative.setDescriptor(descriptor);

            attach(btn_symbolic_derivative);
        }

        MultiButtonView btn_factor_expr = (MultiButtonView) view.findViewById(R.id.btn_factor_expr);
        if (btn_factor_expr != null){
            ButtonDescriptor descriptor = new ButtonDescriptor(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object sender, View view) {
                    getHost().onFactor();
                    return false;
                }

                @Override
                public Object apply(Object sender, View view) {
                    return handle(sender, view);
                }
            }));
            descriptor.addButton(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                public Boolean handle(Object sender, View view) {
                    getHost().onFactorShift();
                    return false;
                }

                @Override
                public Object apply(Object sender, View view) {
                    return handle(sender, view);
                }
            }));
            btn_factor_expr.setDescriptor(descriptor);

            attach(btn_factor_expr);
        }

        MultiButtonView btn_expand = (MultiButtonView) view.findViewById(R.id.btn_expand);
        if (btn_expand != null){
            ButtonDescriptor descriptor = new ButtonDescriptor(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object sender, View view) {
                    // Unlike the derivative and factor handlers, this one passes the engine's
                    // Boolean result on as the callback's result.
                    return getHost().onExpand();
                }

                @Override
                public Object apply(Object sender, View view) {
                    return handle(sender, view);
                }
            }));
            descriptor.addButton(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                public Boolean handle(Object sender, View view) {
                    // The shifted variant discards any engine result and reports false.
                    getHost().onExpandShift();
                    return false;
                }

                @Override
                public Object apply(Object sender, View view) {
                    return handle(sender, view);
                }
            }));
            btn_expand.setDescriptor(descriptor);

            attach(btn_expand);
        }

        MultiButtonView btn_simplify = (MultiButtonView) view.findViewById(R.id.btn_simplify);
        if (btn_simplify != null){
            btn_simplify.addButtons(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object sender, View view) {
                    // Returns the engine's result directly, like the expand key's NORMAL action.
                    return getHost().onSimplify();
                }

                @Override
                public Object apply(Object sender, View view) {
                    return handle(sender, view);
                }
            }));

            attach(btn_simplify);
        }

        MultiButtonView btn_graph = (MultiButtonView) view.findViewById(R.id.btn_graph);
        if (btn_graph != null){
            // The config is fetched on every bind call; a null result means no config is loaded.
            RemoteConfig config = ConfigFactory.getInstance();
            // the graph button is bound unless a loaded config turns the flag off
            if (config == null || config.getFlag("casio_enable_graph")) {
                btn_graph.addButtons(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                    public Boolean handle(Object sender, View view) {
                        return getHost().onGraph();
                    }

                    @Override
                    public Object apply(Object sender, View view) {
                        return handle(sender, view);
                    }
                }));

                // When the flag is off, the key gets no action and is not attached, so the
                // activity never registers it.
                attach(btn_graph);
            }
        }

        // false is returned whether or not any key was found in the layout.
        return false;
    }

    @Override
    public Object apply(Object sender, View view) {
        // sender and view are passed through unchanged; bind's Boolean becomes the Object result.
        return bind(sender, view);
    }

    public InstantiationException getInstantiationError() {
        return null;
    }
}
