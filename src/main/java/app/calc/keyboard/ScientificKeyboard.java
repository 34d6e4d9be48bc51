/*
 * Wires calculator buttons to a BaseConverter. Each bind method builds a ButtonDescriptor, adds
 * one ButtonAction per mode whose callback calls into the calculator, and then attaches the
 * descriptor to a MultiButtonView and passes the view to initButton. Methods taking a View root
 * look their button up by id, while those taking a MultiButtonView receive it already found. The
 * constructor installs ButtonMapper as the label provider, so a key's legends and its actions come
 * from two classes and must be kept in step. Digits one to four set the 8, 16, 32 and 64 bit
 * widths under shift.
 */
package app.calc.keyboard;

import android.view.View;

import app.calc.basic.CalcActivity;
import app.calc.basic.CalculatorEngine;
import app.calc.base.BaseConverter;
import app.ui.multibutton.MultiButtonView;
import app.keyboard.buttons.ButtonAction;
import app.keyboard.buttons.ButtonDescriptor;
import app.keyboard.buttons.ButtonMode;
import app.util4.ActionCallback;
import calc.ops.MathEvaluator;

import com.soltavik.tool.calc.fx580.R;

import java.io.DataOutputStream;

public class ScientificKeyboard extends KeypadBinder {
    private DataOutputStream printer;

    public ScientificKeyboard(CalcActivity activity) {
        super(activity);
        // This is assigned after super(activity) has returned, so it takes effect only once the
        // parent constructor has finished.
        labelProvider = new ButtonMapper();
    }

    /**
     * This calls super.getCalculator explicitly because the getCalculator override below delegates
     * back here, so calling it would recurse without end. The cast throws ClassCastException if
     * the engine is not a BaseConverter.
     */
    public BaseConverter getCalculator2() {
        return (BaseConverter) super.getCalculator();
    }

    @Override
    protected void bindSqrt(View root) {
        // The descriptor and its callbacks are built before the view lookup, so nothing is
        // attached when btn_sqrt is missing from the layout.
        ButtonDescriptor descriptor = new ButtonDescriptor();

        descriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            // Each callback's apply just forwards to onAction. Keys like this one perform their
            // action and always report false.
            public Boolean onAction(Object param, View anchor) {
                getCalculator2().onSqrt();
                return false;
            }

            @Override
            public Object apply(Object param, View v) {
                return onAction(param, v);
            }
        }));

        descriptor.addAction(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            public Boolean onAction(Object param, View anchor) {
                getCalculator2().onSqrtShift();
                return false;
            }

            @Override
            public Object apply(Object param, View v) {
                return onAction(param, v);
            }
        }));
        // This is the only ALPHA action bound in this class: it inserts a solve template.
        descriptor.addAction(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
            public Boolean onAction(Object param, View anchor) {
                getCalculator2().insertSolveTemplate();
                return false;
            }

            @Override
            public Object apply(Object param, View v) {
                return onAction(param, v);
            }
        }));

        MultiButtonView btn = (MultiButtonView) root.findViewById(R.id.btn_sqrt);
        // A layout without this button skips binding without error.
        if (btn == null) return;

        btn.setDescriptor(descriptor);
        initButton(btn);
    }

    @Override
    protected void bindCalc(MultiButtonView btn) {
        // The null guard comes first because the view is passed in, so a null button skips
        // building the descriptor entirely.
        if (btn == null) return;

        ButtonDescriptor descriptor = new ButtonDescriptor();

        descriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            public Boolean onAction(Object param, View anchor) {
                // Unlike the digit keys, the calculator's Boolean result is passed back as the
                // callback's value.
                return getCalculator2().onCalc();
            }

            @Override
            public Object apply(Object param, View v) {
                return onAction(param, v);
            }
        }));

        descriptor.addAction(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            public Boolean onAction(Object param, View anchor) {
                getCalculator2().onCalcShift();
                return false;
            }

            @Override
            public Object apply(Object param, View v) {
                return onAction(param, v);
            }
        }));

        btn.setDescriptor(descriptor);
        initButton(btn);
    }


    public StringIndexOutOfBoundsException createIndexError() {
        return null;
    }

    @Override
    protected void bindOne(View root) {
        ButtonDescriptor descriptor = new ButtonDescriptor();

        descriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            public Boolean onAction(Object param, View anchor) {
                getCalculator2().onOne();
                return false;
            }

            @Override
            public Object apply(Object param, View v) {
                return onAction(param, v);
            }
        }));

        descriptor.addAction(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            public Boolean onAction(Object param, View anchor) {
                // SHIFT on this key selects the 8-bit width, matching the 8bit legend ButtonMapper
                // gives it. The setBitSize result becomes the callback value.
                return getCalculator2().setBitSize(MathEvaluator.BitWidth.BIT_8);
            }

            @Override
            public Object apply(Object param, View v) {
                return onAction(param, v);
            }
        }));

        MultiButtonView btn = (MultiButtonView) root.findViewById(R.id.btn_one);
        if (btn == null) return;

        btn.setDescriptor(descriptor);
        initButton(btn);
    }

    @Override
    protected void bindDefinedIntegrate(MultiButtonView btn) {
        if (btn == null) return;

        ButtonDescriptor descriptor = new ButtonDescriptor();

        descriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            public Boolean onAction(Object param, View anchor) {
                // Like onCalc, the calculator's result is returned rather than a fixed false.
                return getCalculator2().onDefinedIntegrate();
            }

            @Override
            public Object apply(Object param, View v) {
                return onAction(param, v);
            }
        }));

        descriptor.addAction(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            public Boolean onAction(Object param, View anchor) {
                getCalculator2().onDefinedIntegrateShift();
                return false;
            }

            @Override
            public Object apply(Object param, View v) {
                return onAction(param, v);
            }
        }));

        btn.setDescriptor(descriptor);
        initButton(btn);
    }

    protected IllegalAccessError createAccessError() {
        return null;
    }

    @Override
    protected void bindTwo(View root) {
        ButtonDescriptor descriptor = new ButtonDescriptor();

        descriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            public Boolean onAction(Object param, View anchor) {
                getCalculator2().onTwo();
                return false;
            }

            @Override
            public Object apply(Object param, View v) {
                return onAction(param, v);
            }
        }));

        descriptor.addAction(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            public Boolean onAction(Object param, View anchor) {
                // The 16-bit width, paired with the 16bit legend on this key.
                return getCalculator2().setBitSize(MathEvaluator.BitWidth.BIT_16);
            }

            @Override
            public Object apply(Object param, View v) {
                return onAction(param, v);
            }
        }));

        MultiButtonView btn = (MultiButtonView) root.findViewById(R.id.btn_two);
        if (btn == null) return;

        btn.setDescriptor(descriptor);
        initButton(btn);
    }

    @Override
    protected void bindReciprocal(MultiButtonView btn) {
        if (btn == null) return;

        ButtonDescriptor descriptor = new ButtonDescriptor();

        descriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            public Boolean onAction(Object param, View anchor) {
                return getCalculator2().onReciprocal();
            }

            @Override
            public Object apply(Object param, View v) {
                return onAction(param, v);
            }
        }));

        descriptor.addAction(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            public Boolean onAction(Object param, View anchor) {
                getCalculator2().onReciprocalShift();
                return false;
            }

            @Override
            public Object apply(Object param, View v) {
                return onAction(param, v);
            }
        }));

        btn.setDescriptor(descriptor);
        initButton(btn);
    }


    /**
     * Returns the same BaseConverter as getCalculator2, typed as CalculatorEngine, so callers
     * using the parent's API reach the same engine.
     */
    @Override
    public CalculatorEngine getCalculator() {
        return getCalculator2();
    }

    @Override
    protected void bindThree(View root) {
        ButtonDescriptor descriptor = new ButtonDescriptor();

        descriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            public Boolean onAction(Object param, View anchor) {
                getCalculator2().onThree();
                return false;
            }

            @Override
            public Object apply(Object param, View v) {
                return onAction(param, v);
            }
        }));

        descriptor.addAction(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            public Boolean onAction(Object param, View anchor) {
                // The 32-bit width, paired with the 32bit legend.
                return getCalculator2().setBitSize(MathEvaluator.BitWidth.BIT_32);
            }

            @Override
            public Object apply(Object param, View v) {
                return onAction(param, v);
            }
        }));

        MultiButtonView btn = (MultiButtonView) root.findViewById(R.id.btn_three);
        if (btn == null) return;

        btn.setDescriptor(descriptor);
        initButton(btn);
    }

    @Override
    protected void bindLogN(MultiButtonView btn) {
        if (btn == null) return;

        ButtonDescriptor descriptor = new ButtonDescriptor();

        // Only a NORMAL action is added, so in other modes this key has no action bound here. This
        // matches the single legend ButtonMapper gives btn_log_n.
        descriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            public Boolean onAction(Object param, View anchor) {
                return getCalculator2().onLogN();
            }

            @Override
            public Object apply(Object param, View v) {
                return onAction(param, v);
            }
        }));

        btn.setDescriptor(descriptor);
        initButton(btn);
    }

    @Override
    protected void bindFour(View root) {
        ButtonDescriptor descriptor = new ButtonDescriptor();

        descriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            public Boolean onAction(Object param, View anchor) {
                getCalculator2().onFour();
                return false;
            }

            @Override
            public Object apply(Object param, View v) {
                return onAction(param, v);
            }
        }));

        descriptor.addAction(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            public Boolean onAction(Object param, View anchor) {
                // The 64-bit width, paired with the 64bit legend on this key.
                return getCalculator2().setBitSize(MathEvaluator.BitWidth.BIT_64);
            }

            @Override
            public Object apply(Object param, View v) {
                return onAction(param, v);
            }
        }));

        MultiButtonView btn = (MultiButtonView) root.findViewById(R.id.btn_four);
        if (btn == null) return;

        btn.setDescriptor(descriptor);
        initButton(btn);
    }
}
