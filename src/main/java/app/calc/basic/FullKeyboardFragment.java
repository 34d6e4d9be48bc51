/*
 * Shows the calculator's keys, binds each to its action, and sends every press to the current key
 * handler, which the host replaces through the display calls. A view pass binds the fixed key ids
 * through the keyboard listener chosen for the mode, then runs the seven pad binders; every key
 * view they register is kept in a list so that a layer change (setButtonMode) or a zoom change
 * reaches all of them. setView picks a handler for the current mode and installs it, while
 * attachRenderer and restoreDefaultPresenter swap a temporary handler in and out. Key actions
 * built here read the handler at press time, so a handler must be set before the first press.
 */
package app.calc.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.soltavik.common.util.ConnectivityChecker;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.main.MainScreen;
import com.soltavik.tool.calc.fx580.premium.PremiumFeaturesActivity;

import java.util.ArrayList;

import app.calc.CalcFragments;
import app.calc.keyboard.ViewActionListener;
import app.calc.presenter.CalculatorContract;
import app.calc.keypad.modes.CalculusKeypad;
import app.calc.keypad.modes.ComplexKeypad;
import app.calc.keypad.modes.FunctionListKeypad;
import app.calc.keypad.modes.KeypadBinder;
import app.calc.keypad.modes.LogicKeypad;
import app.calc.keypad.modes.MathMenuKeypad;
import app.calc.keypad.modes.VectorMatrixKeypad;
import app.converter.ui.UnitConverterHistory;
import app.keyboard.buttons.ButtonAction;
import app.keyboard.buttons.ButtonMode;
import app.matrix.TermList;
import app.calc.base.BaseConverter;
import app.calc.keyboard.ScientificKeyboard;
import app.calc.stat.ui.StatFragment;
import app.menu.BasePresenter;
import app.menu.ComplexMenuFragment;
import app.mode.CalcMode;
import app.mode.EquationMode;
import app.solve.handler.SolvePresenter;
import app.solve.handler.base.BaseSolveResultHandler;
import app.solve.handler.impl.ListSolveResultHandler;
import app.solve.handler.impl.StepSolveResultHandler;
import app.calc.solver.base.FractionResultSolver;
import app.calc.solver.linear.Linear2Solver;
import app.calc.solver.linear.Linear3Solver;
import app.calc.solver.linear.Linear4Solver;
import app.mode.PolynomialMode;
import app.mode.SystemEquationMode;
import app.table.view.TableFragment;
import app.ui.matrix.MatrixFragment;
import app.vector.menu.VectorMenuFragment;
import app.mode.Mode;
import app.mode.ModeRegistry;
import app.settings.CalculatorSettings;
import app.math.function.BuiltinFunctions;
import app.term.Token;
import app.token2.ArithmeticOperators;
import app.util4.ExpressionUtils;
import app.ui.multibutton.MultiButtonView;
import app.util4.ActionCallback;
import calc.display.DisplayMode;
import calc.history.HistoryAdapter;
import calc.history.PadPagerAdapter;
import math.bracket.BracketFactory;

/**
 * The full keyboard: hosts the keys, hands each press to the key handler set by the display
 * (setRenderer) and keeps the SHIFT/ALPHA/STORE layer the display chooses (setButtonMode).
 */
public class FullKeyboardFragment extends Fragment implements CalcActivity, CalcFragments.NamedFragment,
        CalculatorContract.CalculatorDisplay {
    public static final String TAG = "FullKeyboardFragment";

    /** The keys the binders handle, in the order they are bound */
    private static final int[] KEY_IDS = {
            R.id.btn_add, R.id.btn_alpha, R.id.btn_ans, R.id.btn_calc, R.id.btn_clear,
            R.id.btn_closed_parentheses, R.id.btn_cos, R.id.btn_decimal_separator,
            R.id.btn_default_keyboard, R.id.btn_defined_integrate, R.id.btn_degree, R.id.btn_delete,
            R.id.btn_divied, R.id.btn_down, R.id.btn_eight, R.id.btn_eng, R.id.btn_equals,
            R.id.btn_exp, R.id.btn_five, R.id.btn_four, R.id.btn_frac, R.id.btn_hyp, R.id.btn_left,
            R.id.btn_ln, R.id.btn_log10, R.id.btn_log_n, R.id.btn_m_plus, R.id.btn_modes,
            R.id.btn_multiply, R.id.btn_neg, R.id.btn_nine, R.id.btn_one, R.id.btn_open_parentheses,
            R.id.btn_power, R.id.btn_premium_keyboard, R.id.btn_rcl, R.id.btn_reciprocal,
            R.id.btn_right, R.id.btn_s_to_d, R.id.btn_seven, R.id.btn_shift, R.id.btn_sin,
            R.id.btn_six, R.id.btn_sqrt, R.id.btn_square, R.id.btn_subtract, R.id.btn_tan,
            R.id.btn_three, R.id.btn_two, R.id.btn_up, R.id.btn_zero, R.id.txt_angle_mode
    };

    /**
     * Binds each key id on a freshly inflated view; built in onCreateView and rebuilt by setView
     * when its kind stops matching the mode.
     */
    protected ViewActionListener actionListener;
    /**
     * Defaults to the registry's first mode; setMode has to run before onCreateView for the
     * keyboard kind, and before setView for the handler, to follow another mode.
     */
    protected Mode mode = ModeRegistry.getModes().get(0);
    /**
     * The handler that every press, item action and zero-key call goes to; null until setRenderer,
     * directly or through setView, has run.
     */
    private CalculatorEngine engine;
    /** The mode's own key handler while attachRenderer has put a temporary one in its place */
    private CalculatorEngine defaultEngine;
    /**
     * The layer last chosen by the display; registerButton gives it to each key as it joins, so
     * keys bound after a change still show it.
     */
    private ButtonMode buttonMode = ButtonMode.NORMAL;
    private CalculatorContract.CalculatorView view;
    /**
     * Every key registered so far, each once; cleared for each new view because the old key views
     * are gone, and walked by setButtonMode and updateKeyFontSize.
     */
    private final ArrayList<MultiButtonView> buttons = new ArrayList<>();

    /**
     * Stores the flag under the argument key EXTRA_ACTIVE in the fragment's arguments, which the
     * framework keeps when it re-creates the fragment.
     */
    public static FullKeyboardFragment newInstance(boolean isForCalculatorActivity) {
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_ACTIVE", isForCalculatorActivity);

        FullKeyboardFragment fragment = new FullKeyboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentName() {
        return TAG;
    }

    public boolean isBackEnabled() {
        return false;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setActionListener(ViewActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The keyboard listener is created before inflation so that onViewCreated, which the
        // framework calls after this method returns, finds it ready; the layout is the keyboard
        // style's compact layout.
        LabelProvider km = new KeyboardManager(getActivity());
        setActionListener(createKeyboard());
        return inflater.inflate(km.getCompactKeyboardId(), container, false);
    }

    /** BASE-N binds its own keys (SHIFT 1-4 choose the word size); the other modes the keyboard style's. */
    private ViewActionListener createKeyboard() {
        // setView tests the listener with this same instanceof check against BASE_N to decide
        // whether the keyboard has to be rebuilt.
        return mode == CalcMode.BASE_N ? new ScientificKeyboard(this) : new KeyboardManager(getActivity()).createKeyboard(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A re-created view brings new key views, so the old list is emptied before the binders
        // register the new ones.
        buttons.clear();
        onViewCreated(view);
    }

    /**
     * Binds the keys of the inflated keyboard.
     */
    protected void onViewCreated(View view) {
        // Each id is handed to the listener together with the whole root view, in array order;
        // what each id does is up to the listener.
        for (int id : KEY_IDS) {
            actionListener.onAction(view, id);
        }
        // The pad binders run after the main keys; all but KeypadBinder receive this host, and
        // each then binds against the same root view.
        ActionCallback[] pages = {new KeypadBinder(), new CalculusKeypad(this), new ComplexKeypad(this),
                new FunctionListKeypad(this), new LogicKeypad(this), new MathMenuKeypad(this),
                new VectorMatrixKeypad(this)};
        for (ActionCallback page : pages) {
            page.apply(this, view);
        }
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager_keyboard);
        // Only layouts that hold a pager of pads get an adapter; the others skip this step.
        if (pager != null) {
            pager.setAdapter(new PadPagerAdapter(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The hooks run after the framework's own handling and are empty here; a subclass may
        // override them.
        onPauseHook();
    }

    @Override
    public void onStop() {
        super.onStop();
        onStopHook();
    }

    public void onPauseHook() {
    }

    public void onStopHook() {
    }

    // The CalculatorDisplay role: the display hands over its key handler and the layer

    @Override
    public void setRenderer(CalculatorEngine engine) {
        // Only the reference changes: defaultEngine is left as is, so a handler set here while a
        // temporary one is active is replaced by the saved one at the next
        // restoreDefaultPresenter.
        this.engine = engine;
    }

    @Override
    public void setButtonMode(ButtonMode mode) {
        // Kept so keys registered later get the same layer; all keys already registered switch at
        // once.
        this.buttonMode = mode;
        for (MultiButtonView button : buttons) {
            button.setSelectedType(mode);
        }
    }

    @Override
    public void setZoom(float zoom) {
        // Zoom scales the text of every registered key; keys registered after this call do not get
        // the scale.
        updateKeyFontSize(zoom);
    }

    @Override
    public void setView(CalculatorContract.CalculatorView view) {
        this.view = view;
        // The key listener is rebuilt only when a view exists and the listener's kind no longer
        // fits the mode, e.g. a ScientificKeyboard left from BASE_N after a switch to another
        // mode; only KEY_IDS are bound again, the pad binders do not run again.
        if (getView() != null && (mode == CalcMode.BASE_N) != (actionListener instanceof ScientificKeyboard)) {
            setActionListener(createKeyboard());
            for (int id : KEY_IDS) {
                actionListener.onAction(getView(), id);
            }
        }
        // The keyboard's mode chooses the key handler
        BaseCalcListener presenter;
        // Order matters: the specific modes are tested before the EquationMode check, and a mode
        // matched by none gets a BasePresenter. An EquationMode gets a solve handler fitted with
        // the result handler resultHandler picks, e.g. a degree-2 polynomial gets
        // StepSolveResultHandler.
        if (mode == ModeRegistry.UNIT_CONVERTER) presenter = new UnitConverterHistory();
        else if (mode == CalcMode.COMPLEX) presenter = new ComplexMenuFragment();
        else if (mode == CalcMode.STAT) presenter = new StatFragment();
        else if (mode == CalcMode.MATRIX) presenter = new MatrixFragment();
        else if (mode == CalcMode.VECTOR) presenter = new VectorMenuFragment();
        else if (mode == CalcMode.BASE_N) presenter = new BaseConverter();
        else if (mode == CalcMode.TABLE) presenter = new TableFragment();
        else if (mode instanceof EquationMode) presenter = new SolvePresenter((EquationMode) mode).setHandler(resultHandler((EquationMode) mode));
        else presenter = new BasePresenter();
        // The new handler is set up with the view and bound to its screen before setRenderer makes
        // it current.
        presenter.onSetup(view);
        presenter.attachDisplay(view.getScreen());
        setRenderer(presenter);
    }

    /** An expression picked from history (or restored) becomes the key handler's input to edit, the cursor at its end. */
    @Override
    public void setItems(TermList items) {
        // Only a BaseCalcListener handler takes the expression; with any other handler the picked
        // items are dropped.
        if (engine instanceof BaseCalcListener) {
            BaseCalcListener keys = (BaseCalcListener) engine;
            // The cursor index equals the term count, so an expression of three terms puts the
            // cursor at 3, after its last term.
            keys.setDisplayMode(DisplayMode.NORMAL);
            keys.setExpression(new TermList(items));
            keys.getDisplay().setCursorEnable(true);
            keys.getDisplay().setCursorIndex(items.size());
        }
    }

    @Override
    public void setTouchListener(MultiButtonView calculatorText) {
        // The display's text view is registered like a key, so it gets the layer, this host as
        // click and touch listener, and a place in the key list.
        registerButton(calculatorText);
    }

    @Override
    public void clear() {
        // Clearing resets the layer of every registered key to NORMAL.
        setButtonMode(ButtonMode.NORMAL);
    }

    @Override
    public void attachRenderer(CalculatorEngine context) {
        // Only the first swap saves the mode's handler: with A current, attaching B and then C
        // saves A once, and restoreDefaultPresenter brings back A, not B.
        if (defaultEngine == null) {
            defaultEngine = engine;
        }
        setRenderer(context);
    }

    @Override
    public CalculatorEngine restoreDefaultPresenter() {
        // With no swap in force this changes nothing and returns the current handler; after a
        // restore the saved slot is empty again, so the next attachRenderer saves anew.
        if (defaultEngine != null) {
            setRenderer(defaultEngine);
            defaultEngine = null;
        }
        return engine;
    }

    @Override
    public CalculatorEngine getLayer() {
        return engine;
    }

    /** The keys have no cursor; the display keeps it. */
    @Override
    public void setCursor(int cursor) {
    }

    @Override
    public boolean isEmpty() {
        // True until the first key registers; onViewCreated empties the list and its binders then
        // fill it again.
        return buttons.isEmpty();
    }

    @Override
    public CalculatorEngine getRenderer() {
        return engine;
    }

    public void updateKeyFontSize(float scale) {
        for (MultiButtonView button : buttons) {
            button.setTextSizeScale(scale);
        }
    }

    // CalcActivity

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public CalculatorEngine getEngine() {
        return engine;
    }

    @Override
    public CalculatorEngine getCalculator() {
        return engine;
    }

    @Override
    public CalculatorSettings getSettings() {
        // A new settings object is built on each call, and onClick, onTouch and onEquals call this
        // once per event.
        return CalculatorSettings.create(getContext());
    }

    @Override
    public CalculatorSettings getSymbols() {
        return getSettings();
    }

    @Override
    public void registerButton(MultiButtonView button) {
        // A null key is ignored. A key already in the list is not added twice, but still gets the
        // current layer and this host as its click and touch listener again; the casts take every
        // MultiButtonView to be a View.
        if (button == null) return;
        if (!buttons.contains(button)) buttons.add(button);
        button.setSelectedType(buttonMode);
        ((View) button).setOnClickListener(this);
        ((View) button).setOnTouchListener(this);
    }

    @Override
    public void registerButton(MultiButtonView button, boolean left) {
        // The side flag plays no part here; both sides are registered alike.
        registerButton(button);
    }

    @Override
    public void attach(MultiButtonView button) {
        registerButton(button);
    }

    @Override
    public boolean onEquals() {
        // the = key's binder evaluates through the key handler right after this call;
        // "Close brackets automatically" closes the brackets left open first
        if (engine instanceof BaseCalcListener && getSettings().isAutoAddCloseBracket()) {
            // The expression is read, closed in place by the utility, then set back so the handler
            // takes the changed list before it evaluates.
            TermList input = ((BaseCalcListener) engine).getExpression();
            ExpressionUtils.appendMissingCloseParens(input);
            ((BaseCalcListener) engine).setExpression(input);
        }
        // False lets the keypad reset the layer after =, whether or not brackets were closed.
        return false;
    }

    /** HIST (SHIFT =): the history, as the drawer's History item opens it. */
    @Override
    public boolean onEqualsShift() {
        // Opens the history only when the host is MainScreen; under any other host the key just
        // returns false.
        if (getActivity() instanceof MainScreen) {
            ((MainScreen) getActivity()).openHistory();
        }
        return false;
    }

    @Override
    public boolean onZeroShift() {
        // Both zero-key layers go straight to the current handler, whose answer decides whether
        // the layer stays.
        return engine.onZeroShift();
    }

    @Override
    public boolean onZeroAlpha() {
        return engine.onZeroAlpha();
    }

    @Override
    public ButtonAction createItem(ButtonMode mode, int id) {
        // The id serves as the width with a height of 1, so createItem(mode, 3) gives a key
        // labelled 3×1 that calls insertVector(3).
        return createSizeItem(mode, id, 1, true);
    }

    @Override
    public ButtonAction createGridItem(ButtonMode mode, int width, int height) {
        // createGridItem(mode, 2, 3) gives a key labelled 2×3 that calls insertMatrix(2, 3).
        return createSizeItem(mode, width, height, false);
    }

    /** A size key inserts a vector or matrix template of its labelled size and leaves the SHIFT layer. */
    private ButtonAction createSizeItem(ButtonMode mode, final int width, final int height, final boolean vector) {
        ButtonAction action = new ButtonAction(mode, new ActionCallback() {
            @Override
            public Object apply(Object o, View view) {
                // The handler is read at press time; one that is not a BasePresenter gets
                // onInsertMatrix instead, and its answer decides the layer.
                if (!(engine instanceof BasePresenter)) {
                    return engine.onInsertMatrix();
                }
                if (vector) {
                    ((BasePresenter) engine).insertVector(width);
                } else {
                    ((BasePresenter) engine).insertMatrix(width, height);
                }
                // False so the layer resets once the template is in.
                return false;
            }
        });
        // The label joins width and height with the multiplication sign, as in 2×3.
        action.label = width + "\u00d7" + height;
        return action;
    }

    @Override
    public ButtonAction createItemFromValue(ButtonMode mode, final Token value) {
        ButtonAction action = new ButtonAction(mode, new ActionCallback() {
            @Override
            public Object apply(Object o, View view) {
                // The token is fixed when the action is made, but the handler is the one current
                // at the press.
                return engine.insertTokens(value);
            }
        });
        action.label = value.toString();
        return action;
    }

    @Override
    public ButtonAction createTextItem(ButtonMode mode, String value) {
        // The text becomes a custom function token, and the label is then set back to the raw text
        // in place of the token's toString.
        ButtonAction action = createItemFromValue(mode, BuiltinFunctions.customFunction(value));
        action.label = value;
        return action;
    }

    @Override
    public ButtonAction createAltItem(ButtonMode mode, Token value) {
        // Alternate items behave exactly as value items.
        return createItemFromValue(mode, value);
    }

    @Override
    public void showFunctionMenu(int arrayId, View anchor) {
        // The popup takes the small popup menu style through a theme wrapper around the context.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.SmallPopupMenuStyle);
        PopupMenu menu = new PopupMenu(wrapper, anchor);
        String[] names = getResources().getStringArray(arrayId);
        for (int i = 0; i < names.length; i++) {
            // Each item's id and order are its index in the array, so the click can look the name
            // up again by id.
            menu.getMenu().add(Menu.NONE, i, i, names[i]);
        }
        // a picked item goes in at the cursor: the keypad's own nPr, nCr and x! tokens, else the named function and "("
        menu.setOnMenuItemClickListener(item -> {
            String name = names[item.getItemId()];
            // Only the exact names nPr, nCr and Factorial map to operator tokens; any other name,
            // say sin, goes in as a custom function followed by an open parenthesis.
            Token operator = name.equals("nPr") ? ArithmeticOperators.permutationOperator()
                    : name.equals("nCr") ? ArithmeticOperators.combinationOperator()
                    : name.equals("Factorial") ? ArithmeticOperators.factorialOperator() : null;
            // The handler's answer becomes the menu's handled flag.
            return operator != null ? engine.insertTokens(operator)
                    : engine.insertTokens(BuiltinFunctions.customFunction(name), BracketFactory.openParenthesis());
        });
        menu.show();
    }

    /**
     * The MODE key lists the modes of the registry; any other key runs the action of its layer.
     */
    @Override
    public void onClick(View v) {
        // With vibration on, every click vibrates first at the strength from settings, the MODE
        // key included.
        CalculatorSettings settings = getSettings();
        if (settings.isVibrate()) {
            ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(settings.getVibrateStrength());
        }
        // The tests run in order: the keyboard-switch key under a host other than MainScreen, or
        // the premium key for a user who is not free, falls through to the last branch and goes to
        // the handler like any other key.
        if (v.getId() == R.id.btn_modes || v.getId() == R.id.txt_mode) {
            showModes();
        } else if (v.getId() == R.id.btn_default_keyboard && getActivity() instanceof MainScreen) {
            ((MainScreen) getActivity()).switchKeyboard(KeyboardSwitcher.Layout.COMPACT_KEYBOARD);
        } else if (v.getId() == R.id.btn_premium_keyboard && ConnectivityChecker.isFreeUser(getContext())) {
            startActivityForResult(new Intent(getActivity(), PremiumFeaturesActivity.class), 0);
        } else if (v instanceof MultiButtonView) {
            // Views that are not MultiButtonView and match no earlier branch get no action; engine
            // has to be set by now.
            engine.onKeyClick(v);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // with "Scroll the keyboard" off, a drag that starts on a key leaves the pads where they are
        if (event.getAction() == MotionEvent.ACTION_DOWN && !getSettings().isKeyboardScroll()) {
            // Asking the parent not to intercept from ACTION_DOWN keeps it from taking the gesture
            // over as a scroll; returning false leaves the click to run as usual.
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    private void showModes() {
        // The mode list is a HistoryAdapter shown in a RecyclerView as the dialog's content.
        HistoryAdapter adapter = new HistoryAdapter(getContext());
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(list).show();
        // Only a host that itself listens for mode choices gets a listener set; the wrapper closes
        // the dialog before passing each pick on.
        if (getActivity() instanceof HistoryAdapter.OnItemClickListener) {
            final HistoryAdapter.OnItemClickListener screen = (HistoryAdapter.OnItemClickListener) getActivity();
            // a choice closes the list
            adapter.setListener(new HistoryAdapter.OnItemClickListener() {
                @Override
                public void onItemSelected(Mode mode) {
                    dialog.dismiss();
                    screen.onItemSelected(mode);
                }

                @Override
                public void onItemInfo(Mode mode) {
                    dialog.dismiss();
                    screen.onItemInfo(mode);
                }
            });
        }
    }

    /** The result handler of the solve key handler: the one whose result type the mode's solve gives. */
    private static BaseSolveResultHandler resultHandler(EquationMode mode) {
        // Degree 2 gets the step handler; any other degree gets the list handler.
        if (mode instanceof PolynomialMode)
            return mode.getDegree() == 2 ? new StepSolveResultHandler() : new ListSolveResultHandler();
        // Two and three equations get their own solvers; any other count gets Linear4Solver.
        if (mode instanceof SystemEquationMode) switch (((SystemEquationMode) mode).getEquationCount()) {
            case 2: return new Linear2Solver();
            case 3: return new Linear3Solver();
            default: return new Linear4Solver();
        }
        // Equation modes of neither kind get FractionResultSolver.
        return new FractionResultSolver();
    }
}
