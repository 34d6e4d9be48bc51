/*
 * Connects each calculator keypad key to its per-mode actions. For a given key, a bind method
 * builds a descriptor that maps modes (NORMAL, SHIFT, ALPHA, STORE, BASE, COMPLEX) to callbacks,
 * attaches it to the MultiButtonView found in the layout, then labels the key and registers it
 * with the controlling activity. onAction is the entry point: it maps a resource id to the
 * matching bind method. Most bind methods skip a key silently when it is missing from the layout.
 * Each callback fetches the engine through the controller when the key is pressed, then either
 * forwards the engine's Boolean result or returns a fixed true or false. The controller is the
 * shared state: it supplies the engine, the host activity, the symbols and the button
 * registration.
 */
package app.calc.keyboard;

import android.app.Activity;
import android.view.View;

import app.calc.basic.CalcActivity;
import app.calc.basic.CalculatorEngine;
import app.util4.ActionCallback;
import app.calc.task.CalcTask;
import app.ui.multibutton.MultiButtonView;
import app.keyboard.buttons.ButtonAction;
import app.keyboard.buttons.ButtonDescriptor;
import app.keyboard.buttons.ButtonMode;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.view.calcbutton.CalcTextButton;

/**
 * Implementing ViewActionListener lets a layout pass hand each key id to onAction. The class keeps
 * no references to buttons, only the label provider and the controller, so every binding lives in
 * the views themselves and in whatever registerButton records on the controller.
 */
public class KeypadBinder implements ViewActionListener {
    /**
     * Turns a key's id into its label set. It is read only inside initButton, bindWithLabel and
     * bindShift, at bind time. Because the field is protected and not final, a subclass can
     * replace it, but the new provider only affects keys bound after the swap.
     */
    protected KeyLabelProvider labelProvider;

    /**
     * The activity that drives the keypad. It supplies the engine, the host activity and the
     * symbols, it records each registered key, and it handles some keys directly (shifted and
     * alpha zero, equals, the keyboard-switch keys). It is final, so every callback built here
     * reaches the same controller.
     */
    protected final CalcActivity controller;

    /**
     * Builds the default label provider from the same controller. Constructing the binder binds no
     * keys; keys only get actions when onAction is called for their ids.
     */
    public KeypadBinder(CalcActivity controller) {
        this.controller = controller;
        this.labelProvider = new KeyboardLabelProvider(controller);
    }

    /**
     * Binds the zero key with NORMAL, SHIFT and ALPHA entries, each returning false. The
     * descriptor is built before the key is looked up, so it is simply dropped when btn_zero is
     * not in the layout.
     */
    protected void bindZero(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                // getCalculator() runs when the key is pressed, not when it is bound. The digit
                // therefore goes to whatever engine the controller holds at that moment.
                getCalculator().onZero();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                // Unlike the plain digit, the shifted and alpha zero actions go to the controller
                // rather than the engine.
                controller.onZeroShift();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                controller.onZeroAlpha();
                return false;
            }
        }));
        // The lookup is limited to the passed view. A layout without btn_zero leaves the key
        // unbound and raises no error.
        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_zero);
        if (button != null) {
            button.setDescriptor(descriptor);
            // Labelling and registration happen only after the descriptor is attached. Every bind
            // method in this class that calls initButton keeps that order.
            initButton(button);
        }
    }

    /**
     * Binds the decimal separator. All three modes go to the engine's separator handlers and
     * return false, whatever those handlers do.
     */
    protected void bindDecimal(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onDecimalSeparator();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onDecimalSeparatorShift();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onDecimalSeparatorAlpha();
                return false;
            }
        }));
        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_decimal_separator);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds ln. NORMAL and SHIFT forward the engine's Boolean result, BASE always returns false,
     * and no ALPHA entry is added.
     */
    protected void bindLn(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                return getCalculator().onLn();
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                return getCalculator().onLnShift();
            }
        }));
        // On this key a BASE entry takes the place that ALPHA holds on most other keys.
        descriptor.add(new ButtonAction(ButtonMode.BASE, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onLnBase();
                return false;
            }
        }));
        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_ln);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds the square key. NORMAL forwards the engine result, while the SHIFT and BASE entries
     * return false. There is no ALPHA entry.
     */
    protected void bindSquare(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                return getCalculator().onSquare();
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onSquareShift();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.BASE, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onDecimalSeparator();
                return false;
            }
        }));
        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_square);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds the degree key with four modes, each of which forwards the engine's Boolean. STORE
     * calls the same handler as ALPHA, so the two modes behave identically on this key.
     */
    protected void bindDegree(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                return getCalculator().onDegree();
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
               return getCalculator().onDegreeShift();
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
               return getCalculator().onDegreeAlpha();
            }
        }));
        // STORE reuses onDegreeAlpha. Changing the ALPHA callback alone would make these two modes
        // behave differently.
        descriptor.add(new ButtonAction(ButtonMode.STORE, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                return getCalculator().onDegreeAlpha();
            }
        }));
        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_degree);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds M+. NORMAL and SHIFT return the engine's result, while ALPHA and STORE both call
     * onMemoryPlusAlpha and return false.
     */
    protected void bindMPlus(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                return getCalculator().onMemoryPlus();
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                return getCalculator().onMemoryPlusShift();
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onMemoryPlusAlpha();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.STORE, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onMemoryPlusAlpha();
                return false;
            }
        }));
        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_m_plus);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds tan in the same four-mode layout as sin and cos. STORE repeats the ALPHA handler, and
     * every entry returns false whatever the engine does.
     */
    protected void bindTan(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onTan();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onTanShift();
                return false;
            }
        }));
        // ALPHA and STORE both route to onTanAlpha.
        descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onTanAlpha();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.STORE, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onTanAlpha();
                return false;
            }
        }));
        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_tan);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds cos. It has the same shape as tan: four entries, STORE mirroring ALPHA, and all of
     * them returning false.
     */
    protected void bindCos(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onCos();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onCosShift();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onCosAlpha();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.STORE, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onCosAlpha();
                return false;
            }
        }));
        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_cos);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds sin. It follows the tan and cos pattern, with STORE calling onSinAlpha just like
     * ALPHA.
     */
    protected void bindSin(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onSin();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onSinShift();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onSinAlpha();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.STORE, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onSinAlpha();
                return false;
            }
        }));
        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_sin);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds the square root key with NORMAL and SHIFT only, both returning false.
     */
    protected void bindSqrt(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onSqrt();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onSqrtShift();
                return false;
            }
        }));
        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_sqrt);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Dispatches a key id to its bind method; ids with no case do nothing. Some cases pass the
     * layout view and let the bind method find the key. Others pass view.findViewById(action) cast
     * to MultiButtonView. In that case a missing id arrives as null, which those methods check
     * for, but a view of another type fails at the cast here.
     */
    @Override
    public void onAction(View view, int action) {
        switch (action) {
            case R.id.btn_add:
                bindAdd(view);
                break;
            case R.id.btn_alpha:
                bindAlpha(view);
                break;
            case R.id.btn_ans:
                // The cast runs before bindAns's null check. A missing btn_ans becomes null and
                // bindAns skips it.
                bindAns((MultiButtonView) view.findViewById(action));
                break;
            case R.id.btn_calc:
                bindCalc((MultiButtonView) view.findViewById(action));
                break;
            // The clear key.
            case R.id.btn_clear: //AC
                bindClear(view);
                break;
            case R.id.btn_closed_parentheses:
                bindCloseParen((MultiButtonView) view.findViewById(action));
                break;
            case R.id.btn_cos:
                bindCos(view);
                break;
            case R.id.btn_decimal_separator:
                bindDecimal(view);
                break;
            // Both keyboard-switch ids lead to bindKeyboardSwitch, which looks up both keys.
            // Either id is enough to wire the pair.
            case R.id.btn_default_keyboard:
                bindKeyboardSwitch(view);
                break;
            case R.id.btn_defined_integrate:
                bindDefinedIntegrate((MultiButtonView) view.findViewById(action));
                break;
            case R.id.btn_degree:
                bindDegree(view);
                break;
            case R.id.btn_delete:
                bindDelete(view);
                break;
            // The case constant is btn_divied and must match the id spelled the same way in
            // bindDivide.
            case R.id.btn_divied:
                bindDivide(view);
                break;
            // All four arrow ids call bindArrows, which binds every arrow key it finds under view.
            // Any one of these cases therefore wires the whole arrow cluster.
            case R.id.btn_down:
                bindArrows(view);
                break;
            case R.id.btn_eight:
                bindEight(view);
                break;
            case R.id.btn_eng:
                bindEng((MultiButtonView) view.findViewById(action));
                break;
            case R.id.btn_equals:
                bindEquals(view);
                break;
            case R.id.btn_exp:
                bindExp(view);
                break;
            case R.id.btn_five:
                bindFive(view);
                break;
            case R.id.btn_four:
                bindFour(view);
                break;
            case R.id.btn_frac:
                bindFrac(view);
                break;
            case R.id.btn_hyp:
                bindHyp((MultiButtonView) view.findViewById(action));
                break;
            case R.id.btn_left:
                bindArrows(view);
                break;
            case R.id.btn_ln:
                bindLn(view);
                break;
            case R.id.btn_log10:
                bindLog10((MultiButtonView) view.findViewById(action));
                break;
            case R.id.btn_log_n:
                bindLogN((MultiButtonView) view.findViewById(action));
                break;
            case R.id.btn_m_plus:
                bindMPlus(view);
                break;
            case R.id.btn_modes:
                bindModes(view);
                break;
            case R.id.btn_multiply:
                bindMultiply(view);
                break;
            case R.id.btn_neg:
                bindNeg((MultiButtonView) view.findViewById(action));
                break;
            case R.id.btn_nine:
                bindNine(view);
                break;
            case R.id.btn_one:
                bindOne(view);
                break;
            case R.id.btn_open_parentheses:
                bindOpenParen((MultiButtonView) view.findViewById(action));
                break;
            case R.id.btn_power:
                bindPower(view);
                break;
            case R.id.btn_premium_keyboard:
                bindKeyboardSwitch(view);
                break;
            case R.id.btn_rcl:
                bindRcl((MultiButtonView) view.findViewById(action));
                break;
            case R.id.btn_reciprocal:
                bindReciprocal((MultiButtonView) view.findViewById(action));
                break;
            case R.id.btn_right:
                bindArrows(view);
                break;
            // Besides the key itself, bindSToD also binds the txt_output_type widget, which it
            // finds through the activity.
            case R.id.btn_s_to_d:
                bindSToD((MultiButtonView) view.findViewById(action));
                break;
            case R.id.btn_seven:
                bindSeven(view);
                break;
            case R.id.btn_shift:
                bindShift(view);
                break;
            case R.id.btn_sin:
                bindSin(view);
                break;
            case R.id.btn_six:
                bindSix(view);
                break;
            case R.id.btn_sqrt:
                bindSqrt(view);
                break;
            case R.id.btn_square:
                bindSquare(view);
                break;
            case R.id.btn_subtract:
                bindSubtract(view);
                break;
            case R.id.btn_tan:
                bindTan(view);
                break;
            case R.id.btn_three:
                bindThree(view);
                break;
            case R.id.btn_two:
                bindTwo(view);
                break;
            case R.id.btn_up:
                bindArrows(view);
                break;
            case R.id.btn_zero:
                bindZero(view);
                break;
            // The angle-mode text is looked up through the activity, not through the view passed
            // here.
            case R.id.txt_angle_mode:
                bindAngleMode(view);
                break;
        }
    }

    /**
     * Binds the CALC key. The null check covers the whole method, so nothing is built when the key
     * is missing. NORMAL forwards onCalc's result, while SHIFT and ALPHA return false.
     */
    protected void bindCalc(MultiButtonView button) {
        if (button != null) {
            ButtonDescriptor descriptor = new ButtonDescriptor();
            descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    return getCalculator().onCalc();
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onCalcShift();
                    return false;
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onCalcAlpha();
                    return false;
                }
            }));
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * The same as initButton, except that it calls the two-argument registerButton with the left
     * flag. It has no null check, so a caller must pass a key that was actually found. The callers
     * here (left arrow, right arrow, delete) all pass true.
     */
    public void bindWithLabel(MultiButtonView button, boolean left) {
        button.setButtonLabel(labelProvider.labelsFor(button.getId()));
        controller.registerButton(button, left);
    }

    /**
     * Binds digit one. NORMAL enters the digit and returns false; SHIFT forwards the engine's
     * result.
     */
    protected void bindOne(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onOne();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                // This view is the apply parameter, which shadows bindOne's layout view. The
                // engine therefore gets the view supplied at press time.
                return getCalculator().onOneShift(view);
            }
        }));
        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_one);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds the definite-integral key with NORMAL, SHIFT and ALPHA. Each calls its engine handler
     * and returns false.
     */
    protected void bindDefinedIntegrate(MultiButtonView button) {
        if (button != null) {
            ButtonDescriptor descriptor = new ButtonDescriptor();
            descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onDefinedIntegrate();
                    return false;
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onDefinedIntegrateShift();
                    return false;
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onDefinedIntegrateAlpha();
                    return false;
                }
            }));
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds digit two. Its second entry is COMPLEX rather than SHIFT, and it passes the press-time
     * view to onTwoComplex.
     */
    protected void bindTwo(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onTwo();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.COMPLEX, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                // The engine's Boolean is forwarded only for the COMPLEX press; the plain digit
                // always returns false.
                return getCalculator().onTwoComplex(view);
            }
        }));
        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_two);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds the reciprocal key with NORMAL and SHIFT only, both returning false.
     */
    protected void bindReciprocal(MultiButtonView button) {
        if (button != null) {
            ButtonDescriptor descriptor = new ButtonDescriptor();
            descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onReciprocal();
                    return false;
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onReciprocalShift();
                    return false;
                }
            }));
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds digit three. SHIFT hands the press-time view to onThreeShift and returns its result.
     */
    protected void bindThree(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onThree();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                return getCalculator().onThreeShift(view);
            }
        }));
        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_three);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds the log-with-base key. Its three modes each call the engine and return false.
     */
    protected void bindLogN(MultiButtonView button) {
        if (button != null) {
            ButtonDescriptor descriptor = new ButtonDescriptor();
            descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onLogN();
                    return false;
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onLogNShift();
                    return false;
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onLogNAlpha();
                    return false;
                }
            }));
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * The controller's host activity. The output-type, angle-mode and mode-text widgets are looked
     * up here, so they are found even when they sit outside the keypad view.
     */
    public Activity getActivity() {
        return controller.getHostActivity();
    }

    /**
     * Binds digit four. SHIFT passes the press-time view to onFourShift and forwards the result.
     */
    protected void bindFour(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onFour();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                return getCalculator().onFourShift(view);
            }
        }));
        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_four);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds the S-to-D key with NORMAL, ALPHA, STORE and SHIFT. NORMAL and SHIFT forward the
     * engine's result; ALPHA and STORE both call onSToDAlpha and return false. The descriptor is
     * built before the null check and is left unused when the key is missing.
     */
    protected void bindSToD(MultiButtonView button) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                return getCalculator().onSToD();
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onSToDAlpha();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.STORE, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onSToDAlpha();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                return getCalculator().onSToDShift();
            }
        }));
        // Even without the key, the method goes on to bind the output-type widget below.
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }

        // Found through the host activity rather than the keypad view. Its single NORMAL entry
        // calls onSToD, the same call as the key's NORMAL press. initButton labels it by its own
        // id, txt_output_type.
        MultiButtonView txtOutputType = (MultiButtonView) getActivity().findViewById(R.id.txt_output_type);
        if (txtOutputType != null) {
            ButtonDescriptor type = new ButtonDescriptor();
            type.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    return getCalculator().onSToD();
                }
            }));
            txtOutputType.setDescriptor(type);
            initButton(txtOutputType);
        }
    }

    /**
     * Binds the alpha key with one NORMAL entry that returns true. The lookup comes first, so when
     * btn_alpha is missing no descriptor is built.
     */
    protected void bindAlpha(View view) {
        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_alpha);
        if (button != null) {
            ButtonDescriptor descriptor = new ButtonDescriptor();
            descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onAlpha();
                    return true;
                }
            }));
            button.setDescriptor(descriptor);
            initButton(button);

            // btn_alpha2 is searched for only when btn_alpha exists. It gets the same descriptor
            // object, so both keys run one callback.
            MultiButtonView btnAlpha2 = (MultiButtonView) view.findViewById(R.id.btn_alpha2);
            if (btnAlpha2 != null) {
                btnAlpha2.setDescriptor(descriptor);
                initButton(btnAlpha2);
            }
        }
    }

    /**
     * Binds the negative key with NORMAL, COMPLEX, ALPHA and STORE, but no SHIFT. ALPHA and STORE
     * both return onNegativeAlpha's result; the other two return false.
     */
    protected void bindNeg(MultiButtonView button) {
        if (button != null) {
            ButtonDescriptor descriptor = new ButtonDescriptor();
            descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onNegative();
                    return false;
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.COMPLEX, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onNegativeComplex();
                    return false;
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    return getCalculator().onNegativeAlpha();
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.STORE, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    return getCalculator().onNegativeAlpha();
                }
            }));
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds the shift key the way bindAlpha binds alpha: one NORMAL entry that returns true,
     * shared with btn_shift2, which is searched for only when btn_shift exists.
     */
    protected void bindShift(View view) {
        MultiButtonView buttonView = (MultiButtonView) view.findViewById(R.id.btn_shift);
        if (buttonView != null) {
            ButtonDescriptor descriptor = new ButtonDescriptor();
            descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onShift();
                    return true;
                }
            }));
            buttonView.setDescriptor(descriptor);
            // The label is set explicitly from btn_shift's id, and initButton then applies labels
            // again from the key's own id, which is the same id for this key.
            buttonView.setButtonLabel(labelProvider.labelsFor(R.id.btn_shift));
            initButton(buttonView);

            MultiButtonView btnShift2 = (MultiButtonView) view.findViewById(R.id.btn_shift2);
            if (btnShift2 != null) {
                btnShift2.setDescriptor(descriptor);
                // btn_shift2 gets btn_shift's labels here, and initButton then applies labels for
                // btn_shift2's own id. Which labels show depends on how setButtonLabel handles a
                // second call.
                btnShift2.setButtonLabel(labelProvider.labelsFor(R.id.btn_shift));
                initButton(btnShift2);
            }
        }
    }

    /**
     * Binds Ans with NORMAL and ALPHA entries, both returning false.
     */
    protected void bindAns(MultiButtonView button) {
        if (button != null) {
            ButtonDescriptor descriptor = new ButtonDescriptor();
            descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onAns();
                    return false;
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onAnsAlpha();
                    return false;
                }
            }));
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Public, so it can rebind the angle-mode text outside onAction. The view parameter is not
     * used: the widget is always found through the host activity.
     */
    public void bindAngleMode(View view) {
        MultiButtonView button = (MultiButtonView) getActivity().findViewById(R.id.txt_angle_mode);
        if (button != null) {
            // The descriptor is built with its constructor that takes an action, rather than
            // through add().
            ButtonDescriptor descriptor = new ButtonDescriptor(
                    new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                        @Override
                        public Boolean apply(Object caller, View view) {
                            getCalculator().onAngleMode();
                            // Like the shift and alpha keys, this press returns true after the
                            // engine call.
                            return true;
                        }
                    }));
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds ENG with NORMAL, ALPHA and COMPLEX. Only NORMAL forwards the engine's result.
     */
    protected void bindEng(MultiButtonView button) {
        if (button != null) {
            ButtonDescriptor descriptor = new ButtonDescriptor();
            descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    return getCalculator().onEng();
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onEngAlpha();
                    return false;
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.COMPLEX, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onEngComplex();
                    return false;
                }
            }));
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds the four arrow keys one by one; each that is missing is skipped. Left and right go
     * through bindWithLabel with left set to true. Up gets its action via addButtons. Down gets a
     * NORMAL and a SHIFT entry. Every NORMAL arrow press returns true.
     */
    protected void bindArrows(View view) {
        MultiButtonView btnLeft = (MultiButtonView) view.findViewById(R.id.btn_left);
        if (btnLeft != null) {
            // The single-action descriptor constructor is used here, as in bindAngleMode.
            btnLeft.setDescriptor(new ButtonDescriptor(
                    new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                        @Override
                        public Boolean apply(Object caller, View view) {
                            getCalculator().onLeft();
                            return true;
                        }
                    })));
            // bindWithLabel is safe here only because of the null check above; it does not check
            // for null itself.
            bindWithLabel(btnLeft, true);
        }

        MultiButtonView btnRight = (MultiButtonView) view.findViewById(R.id.btn_right);
        if (btnRight != null) {
            btnRight.setDescriptor(new ButtonDescriptor(
                    new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                        @Override
                        public Boolean apply(Object caller, View view) {
                            getCalculator().onRight();
                            return true;
                        }
                    })));
            bindWithLabel(btnRight, true);
        }

        MultiButtonView btnUp = (MultiButtonView) view.findViewById(R.id.btn_up);
        if (btnUp != null) {
            // The up arrow is the only arrow that gets its action through addButtons rather than
            // setDescriptor before initButton labels and registers it.
            btnUp.addButtons(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onUp();
                    return true;
                }
            }));
            initButton(btnUp);
        }

        MultiButtonView btnDown = (MultiButtonView) view.findViewById(R.id.btn_down);
        if (btnDown != null) {
            ButtonDescriptor descriptor = new ButtonDescriptor();
            descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onDown();
                    return true;
                }
            }));
            // Only the down arrow has a SHIFT entry, and unlike its NORMAL entry it forwards the
            // engine's result instead of returning true.
            descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    return getCalculator().onDownShift();
                }
            }));
            btnDown.setDescriptor(descriptor);
            initButton(btnDown);
        }
    }

    /**
     * Binds log10. NORMAL forwards the engine's result, while SHIFT and BASE return false. BASE
     * takes the ALPHA slot here, as it does on ln.
     */
    protected void bindLog10(MultiButtonView button) {
        if (button != null) {
            ButtonDescriptor descriptor = new ButtonDescriptor();
            descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    return getCalculator().onLog10();
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onLog10Shift();
                    return false;
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.BASE, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onLog10Base();
                    return false;
                }
            }));
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * The two keyboard-switch keys get no descriptor, no label and no initButton call. The
     * controller becomes their click and touch listener, so setOnClickListener and
     * setOnTouchListener require it to implement View.OnClickListener and View.OnTouchListener.
     */
    protected void bindKeyboardSwitch(View view) {
        View viewPremium = view.findViewById(R.id.btn_premium_keyboard);
        if (viewPremium != null) {
            viewPremium.setOnClickListener(controller);
            viewPremium.setOnTouchListener(controller);
        }

        // Looked up independently of the premium key, so either key can be missing without
        // affecting the other.
        View default_keyboard = view.findViewById(R.id.btn_default_keyboard);
        if (default_keyboard != null) {
            default_keyboard.setOnClickListener(controller);
            default_keyboard.setOnTouchListener(controller);
        }
    }

    /**
     * Binds RCL. NORMAL forwards onRcl's result, and SHIFT returns true after onRclShift.
     */
    protected void bindRcl(MultiButtonView button) {
        if (button != null) {
            ButtonDescriptor descriptor = new ButtonDescriptor();
            descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    return getCalculator().onRcl();
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onRclShift();
                    return true;
                }
            }));
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * One descriptor is shared by btn_modes and the txt_mode widget, so both hold the same action
     * object.
     */
    protected void bindModes(View view) {
        // The mode keys get a normal action without a callback
        ButtonAction action = new ButtonAction(ButtonMode.NORMAL, null);
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(action);

        MultiButtonView btnModes = (MultiButtonView) view.findViewById(R.id.btn_modes);
        if (btnModes != null) {
            btnModes.setDescriptor(descriptor);
            initButton(btnModes);
        }

        // Found through the host activity rather than the passed view, so it binds even when the
        // mode text lies outside the keypad layout.
        MultiButtonView txtModes = (MultiButtonView) getActivity().findViewById(R.id.txt_mode);
        if (txtModes != null) {
            txtModes.setDescriptor(descriptor);
            initButton(txtModes);
        }
    }

    /**
     * Binds hyp with NORMAL, SHIFT, ALPHA and STORE. NORMAL passes the press-time view to onHyp.
     * STORE repeats ALPHA's onHypAlpha, and both forward its result.
     */
    protected void bindHyp(MultiButtonView button) {
        if (button != null) {
            ButtonDescriptor descriptor = new ButtonDescriptor();
            descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    return getCalculator().onHyp(view);
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onHypShift();
                    return false;
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    return getCalculator().onHypAlpha();
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.STORE, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    return getCalculator().onHypAlpha();
                }
            }));
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds the power key. NORMAL forwards the engine result; SHIFT and BASE call their handlers
     * and return false.
     */
    protected void bindPower(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                return getCalculator().onPower();
            }
        }));

        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onPowerShift();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.BASE, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onPowerBase();
                return false;
            }
        }));

        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_power);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds the closing parenthesis with four modes, all returning false. STORE calls
     * onCloseParenthesisAlpha, just as ALPHA does.
     */
    protected void bindCloseParen(MultiButtonView button) {
        if (button != null) {
            ButtonDescriptor descriptor = new ButtonDescriptor();
            descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onCloseParenthesis();
                    return false;
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onCloseParenthesisShift();
                    return false;
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onCloseParenthesisAlpha();
                    return false;
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.STORE, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onCloseParenthesisAlpha();
                    return false;
                }
            }));
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds the fraction key with NORMAL, SHIFT and ALPHA, each calling its engine handler and
     * returning false.
     */
    protected void bindFrac(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onFraction();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onFractionShift();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onFractionAlpha();
                return false;
            }
        }));

        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_frac);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds the opening parenthesis with NORMAL, ALPHA and SHIFT, added in that order, each
     * returning false.
     */
    protected void bindOpenParen(MultiButtonView button) {
        if (button != null) {
            ButtonDescriptor descriptor = new ButtonDescriptor();
            descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onOpenParenthesis();
                    return false;
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onOpenParenthesisAlpha();
                    return false;
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onOpenParenthesisShift();
                    return false;
                }
            }));
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds EXP with NORMAL, SHIFT and ALPHA entries, all returning false. ALPHA calls
     * onPowerBase.
     */
    protected void bindExp(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onExp();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onExpShift();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onPowerBase();
                return false;
            }
        }));

        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_exp);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * The common last step of almost every bind method: label the key by its own id, then register
     * it with the controller through the one-argument registerButton. A null key is ignored, which
     * is why callers can pass lookup results straight in.
     */
    public void initButton(MultiButtonView button) {
        if (button != null) {
            button.setButtonLabel(labelProvider.labelsFor(button.getId()));
            controller.registerButton(button);
        }
    }

    /**
     * Binds AC. Both NORMAL and SHIFT forward the engine's result.
     */
    protected void bindClear(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                return getCalculator().onClear();
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                return getCalculator().onClearShift();
            }
        }));

        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_clear); //AC
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds delete with a single NORMAL entry that forwards onDelete's result. It registers
     * through bindWithLabel with left set to true, as the left and right arrows do.
     */
    protected void bindDelete(View view) {
        MultiButtonView deleteButton = (MultiButtonView) view.findViewById(R.id.btn_delete);
        if (deleteButton != null) {
            ButtonDescriptor descriptor = new ButtonDescriptor();
            descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    return getCalculator().onDelete();
                }
            }));
            deleteButton.setDescriptor(descriptor);
            bindWithLabel(deleteButton, true);
        }
    }

    /**
     * Binds the equals key. NORMAL informs the controller and then evaluates; SHIFT goes only to
     * the controller.
     */
    protected void bindEquals(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                // The controller is notified before the engine evaluates. evaluate gets an empty
                // ResultListener array, so this press passes no listeners of its own, and the
                // engine's Boolean becomes the press result.
                controller.onEquals();
                return getCalculator().evaluate(new CalcTask.ResultListener[0]);
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                // The shifted press does not evaluate anything. It only informs the controller and
                // returns false.
                controller.onEqualsShift();
                return false;
            }
        }));

        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_equals);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds subtract with NORMAL, SHIFT and ALPHA entries, each returning false.
     */
    protected void bindSubtract(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onSubtract();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onSubtractShift();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onSubtractAlpha();
                return false;
            }
        }));

        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_subtract);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds add with NORMAL, SHIFT and ALPHA entries, each returning false. The SHIFT and ALPHA
     * callbacks name their first parameter himself.
     */
    protected void bindAdd(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onAdd();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object himself, View view) {
                getCalculator().onAddShift();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
            @Override
            public Boolean apply(Object himself, View view) {
                getCalculator().onAddAlpha();
                return false;
            }
        }));

        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_add);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds multiply with NORMAL, SHIFT and ALPHA entries, each returning false.
     */
    protected void bindMultiply(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onMultiply();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onMultiplyShift();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onMultiplyAlpha();
                return false;
            }
        }));

        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_multiply);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds divide. The key is looked up first, so nothing is built when btn_divied is missing.
     * All three modes return false.
     */
    protected void bindDivide(View view) {
        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_divied);
        if (button != null) {
            ButtonDescriptor descriptor = new ButtonDescriptor();
            descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onDivide();
                    return false;
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onDivideShift();
                    return false;
                }
            }));
            descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onDivideAlpha();
                    return false;
                }
            }));
            button.setDescriptor(descriptor);

            // Only a CalcTextButton gets text; any other MultiButtonView keeps whatever its layout
            // gives it. The text is set before initButton applies the provider's labels.
            if (button instanceof CalcTextButton) {
                // Text buttons show the controller's divide symbol
                CharSequence divide = controller.getSymbols().getDivisionSign();
                ((CalcTextButton) button).setText(divide);
            }
            initButton(button);
        }
    }

    /**
     * Binds digit five. SHIFT passes the press-time view to onFiveShift and forwards the result.
     */
    protected void bindFive(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onFive();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                return getCalculator().onFiveShift(view);
            }
        }));

        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_five);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds digit six with NORMAL and SHIFT entries, both returning false.
     */
    protected void bindSix(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onSix();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onSixShift();
                return false;
            }
        }));

        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_six);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds digit seven with NORMAL and SHIFT entries, both returning false.
     */
    protected void bindSeven(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onSeven();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onSevenShift();
                return false;
            }
        }));

        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_seven);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds digit eight with NORMAL and SHIFT entries, both returning false.
     */
    protected void bindEight(View view) {
        ButtonDescriptor descriptor = new ButtonDescriptor();
        descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onEight();
                return false;
            }
        }));
        descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object caller, View view) {
                getCalculator().onEightShift();
                return false;
            }
        }));

        MultiButtonView button = (MultiButtonView) view.findViewById(R.id.btn_eight);
        if (button != null) {
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    /**
     * Binds digit nine by passing three actions to addButtons directly, with no descriptor. Only
     * SHIFT forwards the engine's result. The key is looked up first, so nothing is built when it
     * is missing.
     */
    protected void bindNine(View view) {
        MultiButtonView btnNine = (MultiButtonView) view.findViewById(R.id.btn_nine);
        if (btnNine != null) {
            btnNine.addButtons(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onNine();
                    return false;
                }
            }), new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    return getCalculator().onNineShift();
                }
            }), new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
                @Override
                public Boolean apply(Object caller, View view) {
                    getCalculator().onNineAlpha();
                    return false;
                }
            }));
            initButton(btnNine);
        }
    }

    /**
     * Fetches the engine from the controller on every call instead of caching it. Callbacks that
     * run after the controller switches engines therefore act on the new one.
     */
    public CalculatorEngine getCalculator() {
        return controller.getEngine();
    }
}
