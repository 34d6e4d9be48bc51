/*
 * Wires the calculator's main function keys. Each bind method takes a key view that may be null,
 * builds a ButtonDescriptor with one ButtonAction per mode (NORMAL, SHIFT, ALPHA, STORE or BASE),
 * attaches it with setDescriptor and then calls initButton. Every action forwards to a method on
 * getCalculator() and hands a Boolean back through apply. The constructor swaps the inherited
 * labelProvider for FunctionKeyLabels, so key captions come from that class. Two overrides remap a
 * key by calling a different base-class bind method instead of building a descriptor.
 */
package app.calc.keyboard;

import android.view.View;

import com.soltavik.tool.calc.fx580.R;

import app.calc.basic.CalcActivity;
import app.util4.ActionCallback;
import app.symbol.Variables;
import app.term.Token;
import app.ui.multibutton.MultiButtonView;
import app.keyboard.buttons.ButtonAction;
import app.keyboard.buttons.ButtonDescriptor;
import app.keyboard.buttons.ButtonMode;

public class MainKeyboardPad extends KeypadBinder {

    public MainKeyboardPad(CalcActivity activity) {
        super(activity);
        // Assigned only after super(activity) returns, so if the base constructor reads
        // labelProvider it sees the inherited value. Label lookups made after construction go
        // through FunctionKeyLabels.
        labelProvider = new FunctionKeyLabels(activity);
    }

    @Override
    public void onAction(View v, int action) {
        // Delegates unchanged to KeypadBinder.onAction; this pad adds no handling of its own.
        super.onAction(v, action);
    }

    //handle button calc
    @Override
    protected void bindCalc(MultiButtonView calc) {
        // The view may be absent from the current layout. When it is null, the key gets no
        // descriptor and initButton is skipped. Every bind method below opens with the same guard.
        if (calc != null) {
            ButtonDescriptor descriptor = new ButtonDescriptor();
            // Only a NORMAL action is registered, and it returns showOptionsMenu's result for the
            // pressed view. With no SHIFT or ALPHA action, this fits the blank labels
            // FunctionKeyLabels gives btn_calc.
            descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    return getCalculator().showOptionsMenu(view);
                }

                @Override
                public Object apply(Object button, View view) {
                    // apply is the ActionCallback entry point and only forwards to the typed
                    // handle. Every callback in this class uses the same two-method pattern, so
                    // new actions should copy it.
                    return this.handle(button, view);
                }
            }));
            // In every bind method the descriptor is set before initButton, so initButton always
            // sees a button that already holds all of its actions.
            calc.setDescriptor(descriptor);
            initButton(calc);
        }
    }

    @Override
    protected void bindDefinedIntegrate(MultiButtonView definedIntegrate) {
        // The defined-integral key gets the base class's calc binding, not its own.
        // FunctionKeyLabels mirrors this by returning the base calc labels for
        // btn_defined_integrate.
        super.bindCalc(definedIntegrate);
    }

    @Override
    protected void bindReciprocal(MultiButtonView reciprocal) {
        // The reciprocal key gets the base class's defined-integral binding. Its captions are
        // likewise the base provider's defined-integral labels.
        super.bindDefinedIntegrate(reciprocal);
    }

    @Override
    protected void bindLogN(MultiButtonView log_n) {
        if (log_n != null) {
            ButtonDescriptor log_n_descriptor = new ButtonDescriptor();
            // NORMAL inserts one token, the variable returned by Variables.variableR(), wrapped in
            // a one-element Token array for insertTokens.
            log_n_descriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().insertTokens(new Token[]{Variables.variableR()});
                    // Actions that only insert something return a constant false. Actions that
                    // return the calculator's own Boolean, such as showOptionsMenu or
                    // toggleFractionDecimal, pass that result out through apply instead.
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            // SHIFT inserts a sum and ALPHA inserts a product, the same pair the shift and alpha
            // labels of btn_log_n show.
            log_n_descriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().insertSum();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            log_n_descriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().insertProduct();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            log_n.setDescriptor(log_n_descriptor);
            initButton(log_n);
        }
    }

    @Override
    protected void bindSToD(MultiButtonView s_to_d) {
        //handle button fraction
        if (s_to_d != null) {
            // The fraction key gets four actions. NORMAL toggles fraction and decimal output,
            // SHIFT converts to a mixed fraction, and ALPHA and STORE both call onVariableZ, so
            // either mode reaches the same handler.
            ButtonDescriptor fractionDescriptor = new ButtonDescriptor();
            fractionDescriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    return getCalculator().toggleFractionDecimal();
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            // Unlike onVariableA and onVariableC, whose results are returned, this action discards
            // any result of onVariableZ and returns false.
            fractionDescriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().onVariableZ();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            fractionDescriptor.add(new ButtonAction(ButtonMode.STORE, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().onVariableZ();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            // SHIFT is added last, after ALPHA and STORE; each action is keyed by its own
            // ButtonMode.
            fractionDescriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    return getCalculator().convertToMixedFraction();
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            s_to_d.setDescriptor(fractionDescriptor);
            initButton(s_to_d);
        }

        //handle btn type of fraction
        MultiButtonView btnTypeOfFraction = getActivity().findViewById(R.id.txt_output_type);
        if (btnTypeOfFraction != null) {
            ButtonDescriptor btnTypeofFractionDesc = new ButtonDescriptor();
            // Its only action is the same toggleFractionDecimal call as the fraction key's NORMAL
            // action, so tapping the output type or pressing the key flips the format the same
            // way.
            btnTypeofFractionDesc.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    return getCalculator().toggleFractionDecimal();
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            btnTypeOfFraction.setDescriptor(btnTypeofFractionDesc);
            initButton(btnTypeOfFraction);
        }
    }

    @Override
    protected void bindNeg(MultiButtonView neg) {
        if (neg != null) {
            // NORMAL inserts a negative sign and SHIFT inserts log10, both returning false. ALPHA
            // and STORE both return onVariableA's result.
            ButtonDescriptor negDescriptor = new ButtonDescriptor();
            negDescriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().insertNegative();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            negDescriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().insertLog10();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            negDescriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    return getCalculator().onVariableA();
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            // STORE shares the ALPHA handler here. The x, y, z and c keys below follow the same
            // pattern.
            negDescriptor.add(new ButtonAction(ButtonMode.STORE, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    return getCalculator().onVariableA();
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            neg.setDescriptor(negDescriptor);
            initButton(neg);
        }
    }

    @Override
    protected void bindAns(MultiButtonView ans) {
        if (ans != null) {
            // NORMAL inserts Ans, SHIFT inserts percent and ALPHA inserts the previous answer,
            // each returning false. No STORE action is registered on this key.
            ButtonDescriptor ansDescriptor = new ButtonDescriptor();
            ansDescriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().insertAns();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            ansDescriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().insertPercent();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            ansDescriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().insertPreAns();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            ans.setDescriptor(ansDescriptor);
            initButton(ans);
        }
    }

    @Override
    protected void bindEng(MultiButtonView eng) {
        if (eng != null) {
            // NORMAL returns applyEng's result. SHIFT inserts the polar operator and ALPHA the
            // imaginary constant, both returning false.
            ButtonDescriptor engDescriptor = new ButtonDescriptor();
            engDescriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    return getCalculator().applyEng();
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            engDescriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().insertPolar();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            engDescriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().insertImaginary();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            eng.setDescriptor(engDescriptor);
            initButton(eng);
        }
    }

    @Override
    protected void bindLog10(MultiButtonView log10) {
        if (log10 != null) {
            // In line with the labels FunctionKeyLabels gives btn_log10, NORMAL returns
            // insertLogN's result and SHIFT inserts a ten-power.
            ButtonDescriptor lnDescriptor = new ButtonDescriptor();
            lnDescriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    return getCalculator().insertLogN();
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            lnDescriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().insertTenPower();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            // The binary switch is registered under BASE mode, not ALPHA, so it fires only when
            // the button is in BASE mode.
            lnDescriptor.add(new ButtonAction(ButtonMode.BASE, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().switchToBinary();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            log10.setDescriptor(lnDescriptor);
            initButton(log10);
        }
    }

    @Override
    protected void bindRcl(MultiButtonView rcl) {
        if (rcl != null) {
            // NORMAL calls onStore and returns a constant true, the only callback in this class
            // that does so. SHIFT returns onRecall's result. No ALPHA action is added, which fits
            // the null alpha label for btn_rcl.
            ButtonDescriptor rclDescriptor = new ButtonDescriptor();
            rclDescriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().onStore();
                    return true;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            rclDescriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    return getCalculator().onRecall();
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            rcl.setDescriptor(rclDescriptor);
            initButton(rcl);
        }
    }

    @Override
    protected void bindHyp(MultiButtonView hyp) {
        if (hyp != null) {
            // This key holds reciprocal under NORMAL, returning insertReciprocal's result, and
            // factorial under SHIFT. Variable C goes under both ALPHA and STORE, which return
            // onVariableC's result, matching the btn_hyp labels.
            ButtonDescriptor hypDescriptor = new ButtonDescriptor();
            hypDescriptor.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    return getCalculator().insertReciprocal();
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            hypDescriptor.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().insertFactorial();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            hypDescriptor.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    return getCalculator().onVariableC();
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            hypDescriptor.add(new ButtonAction(ButtonMode.STORE, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    return getCalculator().onVariableC();
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            hyp.setDescriptor(hypDescriptor);
            initButton(hyp);
        }
    }

    @Override
    protected void bindCloseParen(MultiButtonView closeParen) {
        if (closeParen != null) {
            // NORMAL closes a parenthesis and SHIFT inserts the term separator. ALPHA and STORE
            // both call onVariableY, and all four actions return false.
            ButtonDescriptor closeParentheses = new ButtonDescriptor();
            closeParentheses.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().insertCloseParenthesis();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            closeParentheses.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().insertSeparator();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            closeParentheses.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().onVariableY();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            closeParentheses.add(new ButtonAction(ButtonMode.STORE, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().onVariableY();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            closeParen.setDescriptor(closeParentheses);
            initButton(closeParen);
        }
    }

    @Override
    protected void bindOpenParen(MultiButtonView openParen) {
        if (openParen != null) {
            // NORMAL opens a parenthesis and SHIFT inserts abs. ALPHA and STORE both call
            // onVariableX, and all four actions return false.
            ButtonDescriptor openParentheses = new ButtonDescriptor();
            openParentheses.add(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().insertOpenParenthesis();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            openParentheses.add(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().insertAbs();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            openParentheses.add(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().onVariableX();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            openParentheses.add(new ButtonAction(ButtonMode.STORE, new ActionCallback() {
                public Boolean handle(Object button, View view) {
                    getCalculator().onVariableX();
                    return false;
                }

                @Override
                public Object apply(Object button, View view) {
                    return this.handle(button, view);
                }
            }));
            openParen.setDescriptor(openParentheses);
            initButton(openParen);
        }
    }
}
