/*
 * Base screen for a unit converter, holding a display fragment, a keypad fragment, two unit
 * spinners and a ConverterKeyboardController. onViewCreated builds the child fragments, and with
 * them the controller, then wires the spinners and loads units. Units come first from pending
 * codes, then from per-category preferences, then from category defaults. onViewCreated and
 * onStart then select those units in the spinners. Spinner picks come back through
 * onSourceUnitChanged and onTargetUnitChanged. These update the symbol labels and the menu's
 * enabled state, and push the unit into the keypad's UnitConverterHistory, which recalculates.
 * Units are saved to preferences on pause and to the instance state bundle.
 */
package app.converter.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.calc.basic.CalculatorEngine;
import app.calc.basic.SimpleKeyboardFragment;
import app.calc.convert.store.UnitStore;
import app.mode.ModeRegistry;
import app.model.Category;
import app.model.Unit;
import app.model.UnitSide;
import app.term.Token;
import app.util.PrefsHelper;
import app.util.TextUtils2;
import expr.ExpressionConverter;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.converter.UnitConverterActivity;

import java.math.BigDecimal;

public abstract class UnitConverterFragment extends BaseConverterFragment {
    /**
     * Bundle keys under which onSaveInstanceState stores the units and initial value, and
     * restoreState reads them back.
     */
    private static final String SOURCE_UNIT_KEY = "KEY_SOURCE_UNIT_INFO";
    private static final String TARGET_UNIT_KEY = "KEY_TARGET_UNIT_INFO";
    private static final String INITIAL_SOURCE_KEY = "KEY_INITIAL_SOURCE_VALUE";
    /**
     * Set only in initFragments, so any method that reaches the renderer needs onViewCreated to
     * have run first.
     */
    private ConverterKeyboardController keyboardController;
    /**
     * UnitModel to convert from
     */
    private Unit sourceUnit;
    /**
     * UnitModel to convert to
     */
    private Unit targetUnit;

    /**
     * Holds a unit code, not a number. loadSourceUnit looks it up with findUnit, and it wins over
     * the saved preference.
     */
    private String pendingSourceValue;
    /**
     * A unit code for the target side that loadTargetUnit prefers over the saved preference and
     * the category default.
     */
    private String pendingTargetValue;
    /**
     * Initial value of source view
     */
    private String initialSourceValue;
    /**
     * The code of the unit last written to each symbol label. The update methods compare it with
     * the current unit code so the label and menu refresh only when that code differs.
     */
    private String lastSourceUnitId = "";
    private String lastTargetUnitId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_unit_converter, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // keyboardController already exists here because initFragments runs in onViewCreated,
        // before onStart.
        UnitConverterHistory keypad = (UnitConverterHistory) keyboardController.getDisplay().getRenderer();
        // The display is found by the same tag that initFragments uses when it adds it.
        keypad.attachDisplay((ConverterDisplayFragment) getChildFragmentManager().findFragmentByTag("UnitConverterDisplayFra"));
        // The value the converter was opened with is typed into an empty input; setting the units
        // then shows its conversion.
        if (keypad.isInputEmpty() && !TextUtils2.isBlank(initialSourceValue)) {
            // The empty-input check means a later onStart does not type the same value in again
            // after it is already shown.
            keypad.insertTokens(ExpressionConverter.parse(initialSourceValue).toArray(new Token[0]));
        }
        // Each setter makes the keypad recalculate, so the source call briefly evaluates with the
        // previous target before the next line sets it.
        keypad.setSourceUnit(sourceUnit);
        keypad.setTargetUnit(targetUnit);
        // Back from SET the units take the order the settings give now; the chosen units stay chosen.
        UnitStore.getInstance(getActivity()).sortByAlphabet(getActivity());
        // After the sort, both spinners are selected again at the positions their current units
        // report.
        createNullError();
        refreshTargetSpinner();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. The controller must exist before the spinner listeners can reach it
        // through the unit-change callbacks. The units must be loaded before createNullError and
        // refreshTargetSpinner read their positions.
        initFragments();
        bindViews(view);
        setupSpinners(view);
        loadUnits(category);
        createNullError();
        refreshTargetSpinner();
    }

    /**
     * view init for a simple keyboard
     */
    private void initFragments() {
        // An existing display fragment, found by tag after recreation, is reused; a new one is
        // built only when none is attached.
        ConverterDisplayFragment displayFragment = (ConverterDisplayFragment) (getChildFragmentManager().findFragmentByTag("UnitConverterDisplayFra"));
        if (displayFragment == null) {
            displayFragment = ConverterDisplayFragment.setupButtons();
        }
        FragmentTransaction fragmentManager = getChildFragmentManager().beginTransaction();
        //add display to container display
        fragmentManager.replace(R.id.container_display, displayFragment, "UnitConverterDisplayFra").commitAllowingStateLoss();

        // Unlike the display, the keyboard fragment is always new and replaces whatever is in its
        // container.
        SimpleKeyboardFragment keyboardFragment = SimpleKeyboardFragment.newInstance(true);
        keyboardFragment.setMode(ModeRegistry.UNIT_CONVERTER);

        fragmentManager = getChildFragmentManager().beginTransaction();
        //add keyboard to keyboard view
        fragmentManager.replace(R.id.container_keyboard, keyboardFragment, "SimpleKeyboardFragment");
        fragmentManager.commitAllowingStateLoss();
        // The display fragment serves as the display callbacks and the keyboard fragment as the
        // keyboard view for the controller.
        keyboardController = new ConverterKeyboardController((AppCompatActivity) getActivity(),
                displayFragment, keyboardFragment);
    }

    /**
     * method load last sourceUnit and targetUnit
     */
    protected void loadUnits(Category category) {
        // For a category with no units nothing is loaded, and the unit fields keep their current
        // values.
        if (category.getUnits().size() == 0) return;

        loadSourceUnit(category);
        loadTargetUnit(category);
        persistInitialValue();
    }

    private void persistInitialValue() {
        // A non-blank initial value is saved under the category's key. Otherwise the last saved
        // value becomes the initial value, but only when no pending unit code was supplied.
        if (!TextUtils2.isBlank(initialSourceValue)) {
            String initialValue = initialSourceValue;
            PrefsHelper.putString(getContext(), sourceValuePrefKey(), initialValue);
        } else if (pendingSourceValue == null && pendingTargetValue == null) {
            String lastSourceValue = PrefsHelper.getString2(getContext(), sourceValuePrefKey());
            initialSourceValue = lastSourceValue;
        }
    }

    private String sourceUnitPrefKey() {
        // Preference keys are scoped by category code: code X gives "uc.sourceUnit.X". Each
        // category therefore remembers its own units and value.
        return "uc.sourceUnit." + category.getCode();
    }

    private String sourceValuePrefKey() {
        return "uc.sourceValue." + category.getCode();
    }

    private String targetUnitPrefKey() {
        return "uc.targetUnit." + category.getCode();
    }

    protected void loadSourceUnit(Category category) {
        //check pending
        //load source unit preference
        //if has not match, set default
        String sourceUnitId = null;
        // A pending code wins over the preference. If findUnit returns null for either, the
        // fallback below still applies.
        if (pendingSourceValue != null) {
            sourceUnitId = pendingSourceValue;
            setSourceUnitRaw(category.findUnit(sourceUnitId));
        } else {
            if (getContext() != null) {
                sourceUnitId = PrefsHelper.getString2(getContext(), sourceUnitPrefKey());
            }
            if (sourceUnitId != null) {
                setSourceUnitRaw(category.findUnit(sourceUnitId));
            }
        }

        // Falls back to the first unit. The list is known to be non-empty because loadUnits
        // returns early on an empty category.
        if (getSourceUnit() == null)
            setSourceUnitRaw((Unit) category.getUnits().get(0));
    }

    @Override
    public void onSourceUnitChanged(Unit unit) {
        // Called from SpinnerSelectionListener. updateSourceSymbol also reads the target unit, so
        // both units must already be set.
        this.sourceUnit = unit;
        updateSourceSymbol();
        CalculatorEngine calculatorEngine = keyboardController.getDisplay().getRenderer();
        // Only a UnitConverterHistory renderer receives the unit, and its setter triggers the
        // recalculation.
        if (calculatorEngine instanceof UnitConverterHistory) {
            ((UnitConverterHistory) calculatorEngine).setSourceUnit(sourceUnit);
            //recalculate expression
        }
    }

    /**
     * Saves the selected unit codes to preferences.
     */
    @Override
    public void onPause() {
        // Both units must be non-null here, since their codes are read unconditionally once a
        // context exists.
        if (getContext() != null) {
            PrefsHelper.putString(getContext(), sourceUnitPrefKey(), sourceUnit.getCode());
            PrefsHelper.putString(getContext(), targetUnitPrefKey(), targetUnit.getCode());
        }
        super.onPause();
    }

    protected void createNullError() {
        // Selects the source spinner at the source unit's position.
        selectUnit(sourceSpinner, sourceUnit);
    }

    protected void selectUnit(Spinner spinner, Unit unit) {
        // When this changes the selection, the spinner's listener reports it back through
        // onSourceUnitChanged or onTargetUnitChanged.
        spinner.setSelection(unit.getPosition(), true);
    }

    public void updateSourceSymbol() {
        // The label and menu are touched only when the unit code differs from the one last shown.
        if (sourceUnitChanged()) {
            Context context = getContext();
            if (context != null) {
                setTextViewText(R.id.txt_src_symbol, sourceUnit.getSymbolText(context));
            }
            lastSourceUnitId = sourceUnit.getCode();

            // The menu helper is enabled only when ConverterUtils supports this category with the
            // current source and target codes.
            boolean hasSymbol = ConverterUtils.isSupported(getCategoryCode(), getSourceUnit().getCode(), getTargetUnit().getCode());
            UnitConverterActivity activity = (UnitConverterActivity) getActivity();
            if (activity != null)
                activity.getMenuHelper().setEnabled(hasSymbol);

        }
    }

    /**
     * Subclasses supply the numeric conversion from the source unit to the target unit and back,
     * given a context.
     */
    protected abstract BigDecimal convertForward(Context context, BigDecimal bigDecimal);

    protected abstract BigDecimal convertBackward(Context context, BigDecimal bigDecimal);

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        // A null bundle leaves the fields untouched. Passing the current initial value as the
        // default keeps it when the key is absent.
        if (savedInstanceState != null) {
            targetUnit = (Unit) savedInstanceState.getSerializable(TARGET_UNIT_KEY);
            sourceUnit = (Unit) savedInstanceState.getSerializable(SOURCE_UNIT_KEY);
            initialSourceValue = savedInstanceState.getString(INITIAL_SOURCE_KEY, initialSourceValue);
        }
    }

    private boolean sourceUnitChanged() {
        return !lastSourceUnitId.equals(sourceUnit.getCode());
    }

    private boolean targetUnitChanged() {
        return !lastTargetUnitId.equals(targetUnit.getCode());
    }

    protected void refreshTargetSpinner() {
        selectUnit(targetSpinner, targetUnit);
    }

    @Override
    public void onTargetUnitChanged(Unit unit) {
        this.targetUnit = unit;
        updateTargetSymbol();

        CalculatorEngine calculatorEngine = keyboardController.getDisplay().getRenderer();
        if (calculatorEngine instanceof UnitConverterHistory) {
            ((UnitConverterHistory) calculatorEngine).setTargetUnit(targetUnit);
            //recalculate expression
        }
    }

    public void updateTargetSymbol() {
        // Mirrors updateSourceSymbol for the target label, updating lastTargetUnitId and the menu
        // state in the same way.
        if (targetUnitChanged()) {
            Context context = getContext();
            if (context != null) {
                setTextViewText(R.id.txt_target_symbol, targetUnit.getSymbolText(context));
            }
            lastTargetUnitId = targetUnit.getCode();

            UnitConverterActivity activity = (UnitConverterActivity) getActivity();
            boolean hasSymbol = ConverterUtils.isSupported(getCategoryCode(), getSourceUnit().getCode(), getTargetUnit().getCode());
            if (activity != null)
                activity.getMenuHelper().setEnabled(hasSymbol);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(SOURCE_UNIT_KEY, sourceUnit);
        outState.putSerializable(TARGET_UNIT_KEY, targetUnit);
        outState.putString(INITIAL_SOURCE_KEY, initialSourceValue);
    }

    /**
     * Only the fields are swapped here. Selecting the spinners then fires the listeners, which
     * update the labels and the keypad. For example, source A with target B becomes source B with
     * target A.
     */
    public void swapUnits() {
        Unit tempUnit = sourceUnit;
        sourceUnit = targetUnit;
        targetUnit = tempUnit;

        createNullError();
        refreshTargetSpinner();
    }

    protected void bindViews(View view) {
        // sourceSpinner and targetSpinner are fields of the base class, and the selection helpers
        // use them.
        sourceSpinner = (Spinner) view.findViewById(R.id.from_units_spinner);
        targetSpinner = (Spinner) view.findViewById(R.id.to_units_spinner);
        findView(R.id.btn_swap_unit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swapUnits();
            }
        });
    }

    protected void loadTargetUnit(Category category) {
        //check pending
        //load target unit preference
        //if has not match, set default

        String defaultTarget;
        // Target lookup order: the pending code, then the saved preference, then the category's
        // getIcon value used as a unit code. Any of these can yield null, which falls through to
        // the default below.
        if (pendingTargetValue != null) {

            defaultTarget = pendingTargetValue;
            targetUnit = category.findUnit(defaultTarget);

        } else {

            String selected = null;
            if (getContext() != null) {
                selected = PrefsHelper.getString2(getContext(), targetUnitPrefKey());
            }

            if (selected == null) {
                //has not selected
                //calculate default by key
                if (category.getIcon() != null) {
                    // A null getIcon leaves targetUnit unchanged, so the null check below decides
                    // the result.
                    defaultTarget = category.getIcon();
                    targetUnit = category.findUnit(defaultTarget);
                }
            } else {
                //use the saved unit
                targetUnit = category.findUnit(selected);
            }

        }

        // If any lookup left targetUnit non-null, including a value from before this call, that
        // unit is kept.
        if (targetUnit != null) return;

        //otherwise, get second unit, if has not, get default
        targetUnit = (Unit) (category.getUnits().size() > 1 ? category.getUnits().get(1) : category.getUnits().get(0));
    }

    /**
     * These raw setters only store the unit. They update no label, spinner or keypad, unlike the
     * change callbacks.
     */
    public void setSourceUnitRaw(Unit sourceUnit) {
        this.sourceUnit = sourceUnit;
    }

    public void setTargetUnitRaw(Unit targetUnit) {
        this.targetUnit = targetUnit;
    }

    public void setInitialSourceValue(String initialSourceValue) {
        this.initialSourceValue = initialSourceValue;
    }

    @Override
    public Unit getSourceUnit() {
        return sourceUnit;
    }

    @Override
    public Unit getTargetUnit() {
        return targetUnit;
    }

    /**
     * Pending codes take effect only if set before loadUnits runs in onViewCreated.
     */
    public void setPendingSourceValue(String pendingSourceValue) {
        this.pendingSourceValue = pendingSourceValue;
    }

    public void setPendingTargetValue(String pendingTargetValue) {
        this.pendingTargetValue = pendingTargetValue;
    }

    private void setupSpinners(View view) {
        setupSpinner(view, R.id.from_units_spinner, UnitSide.SOURCE);
        setupSpinner(view, R.id.to_units_spinner, UnitSide.TARGET);
    }

    private void setupSpinner(View view, int spinnerId, UnitSide side) {
        Spinner spinner = (Spinner) view.findViewById(spinnerId);
        // Each spinner gets its own adapter and listener bound to its side, so one selection never
        // updates the other side.
        UnitListAdapter adapter = new UnitListAdapter(getContext(), getCategory(), this, side);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, side));

    }

    private void setTextViewText(int resId, String text) {
        // Any exception while finding or filling the view is swallowed, leaving the label
        // unchanged.
        try {
            TextView textView = (TextView) findView(resId);
            if (textView != null) {
                textView.setText(text);
            }

        } catch (Exception e) {
        }
    }


}
