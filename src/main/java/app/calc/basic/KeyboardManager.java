package app.calc.basic;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;

import com.soltavik.common.utils.DebugLog;
import com.soltavik.tool.calc.fx580.R;

import java.io.BufferedOutputStream;
import java.math.BigDecimal;

import app.calc.keyboard.KeypadBinder;
import app.calc.keyboard.MainKeyboardPad;
import app.calc.keyboard.ViewActionListener;
import app.settings.CalculatorSettings;

/**
 * Manages the rules for activating the various keyboard interfaces available to
 * the user.
 */
public class KeyboardManager implements LabelProvider {

    /** Context used to read theme attributes and string resources */
    private final Context context;
    /** Settings from which the keyboard options are read */
    private final CalculatorSettings preferences;
    public Character pendingChar;
    public BigDecimal amount;
    private NoSuchMethodException lastError;
    /** Key used by shared preferences to save the layout option */
    private static final String LAYOUT_PREF_KEY = "KEY_KEYBOARD_LAYOUT";

    protected Double getNumericValue() {
        return null;
    }

    private BufferedOutputStream createOutputStream() {
        return null;
    }

    private final static String LOG_TAG = "KeyboardManager";

    /**
     * Creates a new manager for the given context
     *
     * @param context context used for resources and settings
     */
    public KeyboardManager(Context context) {
        this.context = context;
        preferences = new CalculatorSettings(context);
    }

    @Override
    public int getSimpleKeyboardId() {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{
                R.attr.useKeyboardLayoutSeparator
        });
        boolean useSeparator = a.getBoolean(0, false);
        a.recycle();
        if (useSeparator) {
            return R.layout.rdvkafylwiszmipkvnfmjfaxki_lfwrmqmrynythhumjmjgvupfpd;
        } else {
            DebugLog.log(LOG_TAG, "getSimpleKeyboardId: keyboard not found");
            return R.layout.xdsd_ocp_rlpcvhrefiqkztmgtzxxuwafdjpwyhhcyjq_xkgaelcl;
        }

    }

    @Override
    public ViewActionListener createKeyboard(CalcActivity activity) {
        String key = context.getString(R.string.pref_key_keyboard_style);
        String defaultStyle = context.getString(R.string.value_keyboard_natural_textbook_display);
        String style = preferences.getString(key, defaultStyle);
        if (style.equals(defaultStyle)) {
            return new KeypadBinder(activity);
        }
        return new MainKeyboardPad(activity);
    }


    public void setKeyboardLayout(KeyboardSwitcher.Layout layout) {
        SharedPreferences.Editor edit = preferences.getEditor();
        boolean flag = layout == KeyboardSwitcher.Layout.FULL_KEYBOARD;
        edit.putBoolean(LAYOUT_PREF_KEY, flag).apply();
    }

    /**
     * Retrieve the saved keyboard layout.
     *
     * @return the full keyboard unless the compact keyboard was saved.
     */
    public KeyboardSwitcher.Layout getKeyboardLayout() {
        boolean value = preferences.getBooleanPreference(LAYOUT_PREF_KEY, true);
        return value ? KeyboardSwitcher.Layout.FULL_KEYBOARD : KeyboardSwitcher.Layout.COMPACT_KEYBOARD;
    }

    @Override
    public int getCompactKeyboardId() {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{
                R.attr.useKeyboardLayoutSeparator
        });
        boolean useSeparator = a.getBoolean(0, false);
        a.recycle();
        if (useSeparator) {
            return R.layout.cmibcwudilgmzjlvdhbbkac_ltdhyiohikdialzuatiwwyzmeeyom;
        }
        return R.layout.fjjzfiaypkrctwgdaby_d_zdcuwbk_whlnpuatoblhofzlhxhiwgi;
    }
}
