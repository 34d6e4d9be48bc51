/*
 * Inflates the simple calculator keypad and ties its keys to actions on the calculator returned by
 * getCalculator(). onCreateView chooses an action listener from the current mode and inflates the
 * layout id that KeyboardManager picks from the theme. onViewCreated then wires the keys in two
 * ways. Most keys are bound here: a ButtonDescriptor gets one callback per ButtonMode, is set on
 * the MultiButtonView found by id, and that view is registered. The remaining ids are handed, with
 * the root view, to the listener that onCreateView installed.
 */
package app.calc.basic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.tool.calc.fx580.R;

import app.calc.CalcFragments;
import app.calc.keyboard.KeyboardHandler;
import app.calc.keyboard.ScientificKeyboard2;
import app.mode.ModeRegistry;
import app.util4.ActionCallback;
import app.ui.multibutton.MultiButtonView;
import app.keyboard.buttons.ButtonAction;
import app.keyboard.buttons.ButtonDescriptor;
import app.keyboard.buttons.ButtonMode;

/**
 * Fragment showing the simple calculator keyboard
 */
public class SimpleKeyboardFragment extends FullKeyboardFragment implements View.OnClickListener, CalcFragments.NamedFragment {
    /**
     * Returned by getFragmentName as this fragment's name.
     */
    public static final String TAG = "SimpleKeyboardFragment";

    /**
     * Binds btn_fact so a NORMAL-mode press runs onFactorial; the lookup is null-checked, so a
     * layout without that id skips the key instead of throwing.
     */
    private void bindFactButton(View v) {
        ButtonDescriptor factDescriptor = new ButtonDescriptor();

        factDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object o, View v) {
                // The callback passes on the calculator's own Boolean, unlike the digit and
                // operator keys below, whose callbacks return false whatever the call did.
                return getCalculator().onFactorial();
            }
        }));

        MultiButtonView btnFact = (MultiButtonView) v.findViewById(R.id.btn_fact);
        if (btnFact != null) {
            btnFact.setDescriptor(factDescriptor);
            registerButton(btnFact);
        }
    }

    /**
     * Binds btn_m_recall to onMemoryRecall; the lookup has no null check, so the inflated layout
     * must contain btn_m_recall or setDescriptor throws a NullPointerException.
     */
    private void bindMemoryRecallButton(View v) {
        ButtonDescriptor recallDescriptor = new ButtonDescriptor();

        recallDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object o, View v) {
                return getCalculator().onMemoryRecall();
            }

        }));

        MultiButtonView btnMRecall = (MultiButtonView) v.findViewById(R.id.btn_m_recall);

        btnMRecall.setDescriptor(recallDescriptor);
        registerButton(btnMRecall);

    }

    /**
     * Same pattern for btn_m_minus and onMemoryMinus; the view lookup is unchecked, so the id must
     * exist in whichever layout was inflated.
     */
    private void bindMemoryMinusButton(View v) {
        ButtonDescriptor minusDescriptor = new ButtonDescriptor();

        minusDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object o, View v) {
                return getCalculator().onMemoryMinus();
            }

        }));

        MultiButtonView btnMMinus = (MultiButtonView) v.findViewById(R.id.btn_m_minus);

        btnMMinus.setDescriptor(minusDescriptor);
        registerButton(btnMMinus);

    }

    /**
     * Binds btn_m_clear to onMemoryClear and passes the calculator's Boolean back as the action's
     * result; btn_m_clear must be present in the layout.
     */
    private void bindMemoryClearButton(View v) {
        ButtonDescriptor clearDescriptor = new ButtonDescriptor();

        clearDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object o, View v) {
                return getCalculator().onMemoryClear();
            }

        }));

        MultiButtonView btnMClear = (MultiButtonView) v.findViewById(R.id.btn_m_clear);

        btnMClear.setDescriptor(clearDescriptor);
        registerButton(btnMClear);
    }

    /**
     * Binds btn_plus_minus to onPlusMinus with an unchecked lookup, so that id is required in the
     * layout.
     */
    private void bindPlusMinusButton(View v) {
        ButtonDescriptor plusMinusDescriptor = new ButtonDescriptor();

        plusMinusDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object o, View v) {
                getCalculator().onPlusMinus();
                // The outcome of onPlusMinus is discarded; the action reports false in every case.
                return false;
            }
        }));

        MultiButtonView btnPlusMin = (MultiButtonView) v.findViewById(R.id.btn_plus_minus);

        btnPlusMin.setDescriptor(plusMinusDescriptor);
        registerButton(btnPlusMin);
    }

    /**
     * The flag goes into the arguments Bundle rather than a constructor parameter, because Android
     * recreates fragments through the no-argument constructor and restores only their arguments.
     */
    public static SimpleKeyboardFragment newInstance(boolean isForCalculatorActivity) {

        Bundle args = new Bundle();
        // Stored under the key EXTRA_ACTIVE; code reading the flag back must use the same key
        // string.
        args.putBoolean("EXTRA_ACTIVE", isForCalculatorActivity);

        SimpleKeyboardFragment fragment = new SimpleKeyboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds btn_zero to onZero. Being protected, it can be overridden by a subclass. The lookup is
     * not null-checked, so btn_zero must be in the layout.
     */
    protected void bindZeroButton(View v) {
        ButtonDescriptor zeroDescriptor = new ButtonDescriptor();

        zeroDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object o, View v) {
                getCalculator().onZero();
                return false;
            }
        }));
        MultiButtonView btnZero = (MultiButtonView) v.findViewById(R.id.btn_zero);
        btnZero.setDescriptor(zeroDescriptor);
        registerButton(btnZero);
    }

    /**
     * Binds btn_decimal_separator to onDecimalSeparator; the action always reports false, and a
     * layout lacking the id fails at setDescriptor.
     */
    protected void bindDecimalButton(View v) {
        ButtonDescriptor decimalDescriptor = new ButtonDescriptor();

        decimalDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {

            @Override
            public Boolean apply(Object o, View v) {
                getCalculator().onDecimalSeparator();
                return false;
            }
        }));

        MultiButtonView btnDecimal = (MultiButtonView) v.findViewById(R.id.btn_decimal_separator);
        btnDecimal.setDescriptor(decimalDescriptor);
        registerButton(btnDecimal);
    }

    /**
     * Binds btn_closed_parentheses to onClosedParenthesis with the same unchecked lookup, so the
     * layout must define that id.
     */
    protected void bindCloseParenButton(View v) {
        ButtonDescriptor closeParenDescriptor = new ButtonDescriptor();

        closeParenDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {

            @Override
            public Boolean apply(Object o, View v) {
                getCalculator().onClosedParenthesis();
                return false;
            }
        }));
        MultiButtonView btnCloseParen = (MultiButtonView) v.findViewById(R.id.btn_closed_parentheses);
        btnCloseParen.setDescriptor(closeParenDescriptor);
        registerButton(btnCloseParen);
    }

    /**
     * Mirror of the closing-parenthesis binding for btn_open_parentheses and onOpenParenthesis; it
     * is the first key onViewCreated binds.
     */
    protected void bindOpenParenButton(View v) {
        ButtonDescriptor openParenDescriptor = new ButtonDescriptor();

        openParenDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {

            @Override
            public Boolean apply(Object o, View v) {
                getCalculator().onOpenParenthesis();
                return false;
            }
        }));
        MultiButtonView openParen = (MultiButtonView) v.findViewById(R.id.btn_open_parentheses);
        openParen.setDescriptor(openParenDescriptor);
        registerButton(openParen);
    }

    /**
     * Gives the CalcFragments.NamedFragment contract the public TAG constant, so callers can
     * compare names against SimpleKeyboardFragment.TAG.
     */
    @Override
    public String getFragmentName() {
        return TAG;
    }

    /**
     * Unconditionally true; no keypad state changes this answer.
     */
    @Override
    public boolean isBackEnabled() {
        return true;
    }

    /**
     * Binds the digits, parentheses, decimal separator, the four operators, Ans, equals, fraction,
     * square root, settings and sign change through local bind methods, then routes the other ids
     * to actionListener.onAction. Several lookups are not null-checked (zero, five to nine,
     * decimal, parentheses, sqrt, plus-minus), so the inflated layout must contain those ids.
     * actionListener must already be set, which onCreateView does.
     */
    @Override
    protected void onViewCreated(View view) {
        bindOpenParenButton(view);
        bindCloseParenButton(view);
        bindOneButton(view);
        bindTwoButton(view);
        bindThreeButton(view);
        bindFourButton(view);
        bindFiveButton(view);
        bindSixButton(view);
        bindSevenButton(view);
        bindEightButton(view);
        bindNineButton(view);
        bindZeroButton(view);
        bindDecimalButton(view);
        bindDivideButton(view);
        bindAddButton(view);
        bindSubtractButton(view);
        bindMultiplyButton(view);
        bindAnsButton(view);
        bindEqualsButton(view);
        bindFracButton(view);
        bindSqrtButton(view);
        bindSettingButton(view);
        // Handed to the action listener with the root view; what happens to this key depends on
        // whether onCreateView chose ScientificKeyboard2 or KeyboardHandler.
        actionListener.onAction(view, R.id.btn_s_to_d);
        bindPlusMinusButton(view);
        // From here, btn_clear, btn_delete, btn_left, the factorial, memory, power, exponent and
        // angle-mode ids all go through the listener rather than a bind method in this class.
        actionListener.onAction(view, R.id.btn_clear);
        actionListener.onAction(view, R.id.btn_delete);
        actionListener.onAction(view, R.id.btn_left);
        actionListener.onAction(view, R.id.btn_fact);
        actionListener.onAction(view, R.id.btn_m_clear);
        actionListener.onAction(view, R.id.btn_m_plus);
        actionListener.onAction(view, R.id.btn_m_minus);
        actionListener.onAction(view, R.id.btn_m_recall);
        actionListener.onAction(view, R.id.btn_power);
        actionListener.onAction(view, R.id.btn_exp);
        actionListener.onAction(view, R.id.txt_angle_mode);
    }

    /**
     * Overrides the parent's pause hook with no work.
     */
    @Override
    public void onPauseHook() {

    }

    /**
     * Likewise does nothing on stop.
     */
    @Override
    public void onStopHook() {

    }

    /**
     * Installs the key handler before inflating. A mode equal to ModeRegistry.UNIT_CONVERTER gets
     * ScientificKeyboard2, and any other mode gets KeyboardHandler. The view is inflated with
     * attachToRoot false, so it is returned unattached and the fragment framework adds it to
     * container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LabelProvider km;
        // Used only through LabelProvider, to obtain a layout id; KeyboardManager reads theme
        // attributes and settings through getActivity().
        km = new KeyboardManager(getActivity());
        // mode.equals is called directly, so mode must be non-null by the time the view is
        // created, or this throws.
        if (mode.equals(ModeRegistry.UNIT_CONVERTER)) {
            setActionListener(new ScientificKeyboard2(this));
        } else {
            setActionListener(new KeyboardHandler(this));
        }
        // getSimpleKeyboardId returns one of two layouts depending on the theme's
        // useKeyboardLayoutSeparator attribute. When the attribute is absent it defaults to false
        // and the second layout is used.
        return inflater.inflate(km.getSimpleKeyboardId(), container, false);
    }

    /**
     * The settings key is optional. When it is present, the fragment itself receives both clicks
     * and touches; the OnTouchListener role must come from FullKeyboardFragment or its ancestors,
     * since this class declares only OnClickListener.
     */
    protected void bindSettingButton(View v) {
        View btnSetting = v.findViewById(R.id.btn_setting);
        if (btnSetting != null) {
            btnSetting.setOnClickListener(this);
            btnSetting.setOnTouchListener(this);
        }
    }

    /**
     * Binds btn_m_plus to onMemoryPlus and returns its Boolean; the lookup is unchecked, so
     * btn_m_plus must exist in the layout.
     */
    protected void bindMemoryPlusButton(View v) {
        ButtonDescriptor mPlusDescriptor = new ButtonDescriptor();

        mPlusDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object o, View v) {
                return getCalculator().onMemoryPlus();
            }

        }));

        MultiButtonView btnMPlus = (MultiButtonView) v.findViewById(R.id.btn_m_plus);

        btnMPlus.setDescriptor(mPlusDescriptor);
        registerButton(btnMPlus);
    }

    /**
     * Binds btn_square to onSquare and passes its result through; btn_square must be in the
     * layout, since the lookup is not null-checked.
     */
    protected void bindSquareButton(View v) {
        ButtonDescriptor squareDescriptor = new ButtonDescriptor();

        squareDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object o, View v) {
                return getCalculator().onSquare();
            }
        }));

        MultiButtonView btnSquare = (MultiButtonView) v.findViewById(R.id.btn_square);
        btnSquare.setDescriptor(squareDescriptor);
        registerButton(btnSquare);
    }

    /**
     * Binds btn_sqrt to onSqrt; the result is dropped and false returned, and the layout must
     * contain btn_sqrt.
     */
    protected void bindSqrtButton(View v) {
        ButtonDescriptor sqrtDescriptor = new ButtonDescriptor();

        sqrtDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object o, View v) {
                getCalculator().onSqrt();
                return false;
            }
        }));

        MultiButtonView btnSqrt = (MultiButtonView) v.findViewById(R.id.btn_sqrt);
        btnSqrt.setDescriptor(sqrtDescriptor);
        registerButton(btnSqrt);
    }

    /**
     * The clear key carries two actions on one descriptor, one per ButtonMode: NORMAL runs onClear
     * and SHIFT runs onShiftClear. Both results are passed back to the caller.
     */
    protected void bindClearButton(View v) {
        ButtonDescriptor clearDescriptor = new ButtonDescriptor();

        clearDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {

            @Override
            public Boolean apply(Object o, View v) {
                return getCalculator().onClear();
            }

        }));

        // Second action keyed to ButtonMode.SHIFT, so the same button gives onShiftClear instead
        // of onClear when shift mode applies.
        clearDescriptor.addAction(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
            @Override
            public Boolean apply(Object o, View v) {
                return getCalculator().onShiftClear();
            }
        }));

        MultiButtonView btnClear = (MultiButtonView) v.findViewById(R.id.btn_clear);
        btnClear.setDescriptor(clearDescriptor);
        registerButton(btnClear);
    }

    /**
     * Binds btn_frac to onFraction; the null check lets layouts without a fraction key skip it
     * silently.
     */
    protected void bindFracButton(View v) {
        ButtonDescriptor fracDescriptor = new ButtonDescriptor();

        fracDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {

            @Override
            public Boolean apply(Object o, View v) {
                getCalculator().onFraction();
                return false;
            }
        }));

        MultiButtonView btnFrac = (MultiButtonView) v.findViewById(R.id.btn_frac);
        if (btnFrac != null) {
            btnFrac.setDescriptor(fracDescriptor);
            registerButton(btnFrac);
        }
    }

    /**
     * Binds btn_equals so the action returns whatever onEquals reports; skipped when the layout
     * has no btn_equals.
     */
    protected void bindEqualsButton(View v) {
        ButtonDescriptor equalsDescriptor = new ButtonDescriptor();

        equalsDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {

            @Override
            public Boolean apply(Object o, View v) {
                return getCalculator().onEquals();
            }

        }));

        MultiButtonView btnEquals = (MultiButtonView) v.findViewById(R.id.btn_equals);
        if (btnEquals != null) {
            btnEquals.setDescriptor(equalsDescriptor);
            registerButton(btnEquals);
        }
    }

    /**
     * Binds btn_ans to onAns, returning false regardless of its outcome; optional in the layout
     * thanks to the null check.
     */
    protected void bindAnsButton(View v) {
        ButtonDescriptor ansDescriptor = new ButtonDescriptor();

        ansDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {

            @Override
            public Boolean apply(Object o, View v) {
                getCalculator().onAns();
                return false;
            }

        }));

        MultiButtonView btnAns = (MultiButtonView) v.findViewById(R.id.btn_ans);
        if (btnAns != null) {
            btnAns.setDescriptor(ansDescriptor);
            registerButton(btnAns);
        }
    }

    /**
     * Binds btn_subtract to onSubtract; like the other three operators, it is null-checked and its
     * action returns false.
     */
    protected void bindSubtractButton(View v) {
        ButtonDescriptor subtractDescriptor = new ButtonDescriptor();

        subtractDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {

            @Override
            public Boolean apply(Object o, View v) {
                getCalculator().onSubtract();
                return false;
            }
        }));

        MultiButtonView btnSubtract = (MultiButtonView) v.findViewById(R.id.btn_subtract);
        if (btnSubtract != null) {
            btnSubtract.setDescriptor(subtractDescriptor);
            registerButton(btnSubtract);
        }

    }

    /**
     * Binds btn_add to onAdd, skipped when the id is absent.
     */
    protected void bindAddButton(View v) {
        ButtonDescriptor addDescriptor = new ButtonDescriptor();

        addDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {

            @Override
            public Boolean apply(Object o, View v) {
                getCalculator().onAdd();
                return false;
            }
        }));

        MultiButtonView btnAdd = (MultiButtonView) v.findViewById(R.id.btn_add);
        if (btnAdd != null) {
            btnAdd.setDescriptor(addDescriptor);
            registerButton(btnAdd);
        }

    }

    /**
     * Binds btn_multiply to onMultiply, skipped when the id is absent.
     */
    protected void bindMultiplyButton(View v) {
        ButtonDescriptor multiplyDescriptor = new ButtonDescriptor();

        multiplyDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {

            @Override
            public Boolean apply(Object o, View v) {
                getCalculator().onMultiply();
                return false;
            }
        }));

        MultiButtonView btnMultiply = (MultiButtonView) v.findViewById(R.id.btn_multiply);
        if (btnMultiply != null) {
            btnMultiply.setDescriptor(multiplyDescriptor);
            registerButton(btnMultiply);
        }
    }

    /**
     * Binds the divide key to onDivide with a null-checked lookup.
     */
    protected void bindDivideButton(View v) {
        ButtonDescriptor divideDescriptor = new ButtonDescriptor();

        divideDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object o, View v) {
                getCalculator().onDivide();
                return false;
            }
        }));
        // The resource id is spelled btn_divied and must match the layout exactly, or the lookup
        // returns null and the key is skipped.
        MultiButtonView btnDivide = (MultiButtonView) v.findViewById(R.id.btn_divied);
        if (btnDivide != null) {
            btnDivide.setDescriptor(divideDescriptor);
            registerButton(btnDivide);
        }
    }

    /**
     * Digits one to four null-check their lookup, while five to nine and zero do not. So only one
     * to four may be left out of a layout; for example, a layout lacking btn_two simply has no
     * bound two key.
     */
    protected void bindOneButton(View v) {
        ButtonDescriptor oneDescriptor = new ButtonDescriptor();

        oneDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object o, View v) {
                getCalculator().onOne();
                return false;
            }
        }));

        MultiButtonView btnOne = (MultiButtonView) v.findViewById(R.id.btn_one);
        if (btnOne != null) {
            btnOne.setDescriptor(oneDescriptor);
            registerButton(btnOne);
        }
    }

    /**
     * Binds btn_two to onTwo with a null-checked lookup; the action returns false.
     */
    protected void bindTwoButton(View v) {
        ButtonDescriptor twoDescriptor = new ButtonDescriptor();

        twoDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object o, View v) {
                getCalculator().onTwo();
                return false;
            }
        }));
        MultiButtonView btnTwo = (MultiButtonView) v.findViewById(R.id.btn_two);
        if (btnTwo != null) {
            btnTwo.setDescriptor(twoDescriptor);
            registerButton(btnTwo);
        }
    }

    /**
     * Binds btn_three to onThree with a null-checked lookup; the action returns false.
     */
    protected void bindThreeButton(View v) {
        ButtonDescriptor threeDescriptor = new ButtonDescriptor();

        threeDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object o, View v) {
                getCalculator().onThree();
                return false;
            }
        }));
        MultiButtonView btnThree = (MultiButtonView) v.findViewById(R.id.btn_three);
        if (btnThree != null) {
            btnThree.setDescriptor(threeDescriptor);
            registerButton(btnThree);
        }
    }

    /**
     * Binds btn_four to onFour; this is the last digit whose lookup is null-checked.
     */
    protected void bindFourButton(View v) {
        ButtonDescriptor fourDescriptor = new ButtonDescriptor();

        fourDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object o, View v) {
                getCalculator().onFour();
                return false;
            }
        }));

        MultiButtonView btnFour = (MultiButtonView) v.findViewById(R.id.btn_four);
        if (btnFour != null) {
            btnFour.setDescriptor(fourDescriptor);
            registerButton(btnFour);
        }
    }

    /**
     * From five upward the lookup is unchecked: a layout missing btn_five throws a
     * NullPointerException at setDescriptor.
     */
    protected void bindFiveButton(View v) {
        ButtonDescriptor fiveDescriptor = new ButtonDescriptor();

        fiveDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object o, View v) {
                getCalculator().onFive();
                return false;
            }
        }));

        MultiButtonView btnFive = (MultiButtonView) v.findViewById(R.id.btn_five);

        btnFive.setDescriptor(fiveDescriptor);
        registerButton(btnFive);
    }

    /**
     * Binds btn_six to onSix; btn_six is required in the layout.
     */
    protected void bindSixButton(View v) {
        ButtonDescriptor sixDescriptor = new ButtonDescriptor();

        sixDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object o, View v) {
                getCalculator().onSix();
                return false;
            }
        }));
        MultiButtonView btnSix = (MultiButtonView) v.findViewById(R.id.btn_six);
        btnSix.setDescriptor(sixDescriptor);
        registerButton(btnSix);
    }

    /**
     * Binds btn_seven to onSeven; btn_seven is required in the layout.
     */
    protected void bindSevenButton(View v) {
        ButtonDescriptor sevenDescriptor = new ButtonDescriptor();

        sevenDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object o, View v) {
                getCalculator().onSeven();
                return false;
            }
        }));
        MultiButtonView btnSeven = (MultiButtonView) v.findViewById(R.id.btn_seven);
        btnSeven.setDescriptor(sevenDescriptor);
        registerButton(btnSeven);
    }

    /**
     * Binds btn_eight to onEight; btn_eight is required in the layout.
     */
    protected void bindEightButton(View v) {
        ButtonDescriptor eightDescriptor = new ButtonDescriptor();

        eightDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object o, View v) {
                getCalculator().onEight();
                return false;
            }
        }));
        MultiButtonView btnEight = (MultiButtonView) v.findViewById(R.id.btn_eight);
        btnEight.setDescriptor(eightDescriptor);
        registerButton(btnEight);
    }

    /**
     * Binds btn_nine to onNine, the last digit wired by onViewCreated before zero; btn_nine is
     * required in the layout.
     */
    protected void bindNineButton(View v) {
        ButtonDescriptor nineDescriptor = new ButtonDescriptor();

        nineDescriptor.addAction(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Boolean apply(Object o, View v) {
                getCalculator().onNine();
                return false;
            }
        }));
        MultiButtonView btnNine = (MultiButtonView) v.findViewById(R.id.btn_nine);
        btnNine.setDescriptor(nineDescriptor);
        registerButton(btnNine);
    }
}
