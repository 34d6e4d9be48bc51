/*
 * Reads and writes the calculator's user settings in the app's default SharedPreferences, turning
 * stored strings, ints, floats and booleans into typed values such as AngleUnit, BitWidth,
 * DisplayMode and separator characters. Keys come from string resources, so each getter first
 * resolves its key with getStringResource and then reads through a tolerant helper (getString,
 * getBooleanPreference, getIntPreference) that falls back to a default when a value has the wrong
 * type. Setters write with apply(), some through the editor made in the constructor and some
 * through a fresh preferences.edit(). It implements SettingsApi for the calculator core and
 * JsonConvertible so stored entries can be exported.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import app.bundle.JsonConvertible;
import app.font.FontLoader;
import app.config.AngleUnit;
import app.config.OutputFormat;
import app.config.ComputeContext;
import calc.ops.MathEvaluator;
import app.format.DisplayMode;
import app.matrix.TermList;

import com.soltavik.common.util.ConnectivityChecker;
import com.soltavik.common.util.StringCodec;
import com.soltavik.common.util.Toaster;
import com.soltavik.tool.calc.fx580.R;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CalculatorSettings implements JsonConvertible, SettingsApi {
    /**
     * Bounds for the display font size; getClampedFontSize passes them through Toaster.scaledValue
     * first, while getFontSizeScaled uses them as they are.
     */
    public static final int minFontSize = 15, maxFontSize = 100;

    /**
     * Serves both as the preference key for the font path and as the key given to StringCodec when
     * that path is encoded and decoded.
     */
    @SuppressWarnings("SpellCheckingInspection")
    private static final String fontPathKey = "fasdasdasdasdasdajsdhada";
    /**
     * The context's default SharedPreferences, the same store that resetDefaults fills from the
     * preference screens.
     */
    private final SharedPreferences preferences;
    private static final String preferencesName = "CalculatorSetting";
    private static final float defaultScale = 1.0f;
    /**
     * Created once in the constructor and reused by several setters, each of which calls apply
     * right after its put.
     */
    private final SharedPreferences.Editor editor;
    private final Context context;

    /**
     * Range that getKeyFontSize clamps the stored key font scale to.
     */
    public static final float minScale = 0.3f, maxScale = 3f;

    public static CalculatorSettings create(Context context) {
        return new CalculatorSettings(context);
    }

    @SuppressLint("CommitPrefEdits")
    public CalculatorSettings(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    /**
     * Default display text size in pixels from the dimension resource, used when no font size is
     * stored.
     */
    private float getDefaultTextSize() {
        return context.getResources().getDimensionPixelSize(R.dimen.default_display_text_size);
    }

    /**
     * Reads an int; if the stored value has another type, getInt throws ClassCastException and the
     * value is read as a string and parsed instead. Values written by putValue or putString2 are
     * strings, so a stored "7" still yields 7; anything unparseable returns def.
     */
    private int getIntPreference(String key, int def) {
        try {
            return preferences.getInt(key, def);
        } catch (Exception e) {
            try {
                String strValue = preferences.getString(key, String.valueOf(def));
                return Integer.parseInt(strValue);
            } catch (Exception ignore) {
                return def;
            }
        }
    }

    /** Clears the stored values when reset is set, then applies the defaults of the preference screens */
    public static void resetDefaults(Context context, boolean reset) {
        if (reset) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            prefs.edit().clear().apply();
        }
        // Each screen is loaded in its own try so a ClassCastException from one screen's defaults
        // does not stop the remaining screens from being applied.
        try {
            PreferenceManager.setDefaultValues(context, R.xml.preferences_display, reset);
        } catch (ClassCastException ignored) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.lobuqk_rycsltydmutprihvywywsmrhunqdylmmgznrpcvsrlhbjc, reset);
        } catch (ClassCastException ignored) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.wuckewayhxmmud_xsri__mqgkcolpdbbhaboqveczxshougezemvl, reset);
        } catch (ClassCastException ignored) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.preferences_format, reset);
        } catch (ClassCastException ignored) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.q_tmqrpqltkqrubacfsfsvayhqyofuvqjctadfb_vhpwwrtxrpztj, reset);
        } catch (ClassCastException ignored) {
        }
        // These two screens always pass false, so unlike the others they do not force their
        // defaults to be read again when reset is true.
        try {
            PreferenceManager.setDefaultValues(context, R.xml.prefercences_ruler, false);
        } catch (ClassCastException ignored) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.ivumzfqmipemnkqapqedulitavqtz__drcgzamwrwqr_crhnyoqph, false);
        } catch (ClassCastException ignored) {
        }
    }

    private String getStringResource(int r) {
        return context.getString(r);
    }

    /**
     * Maps a stored separator choice to its character: none gives null, space gives ' ',
     * apostrophe gives '\''. Point and comma both give whichever of ',' and '.' is not the decimal
     * separator, so with a dot decimal separator either choice yields ','. Unmatched values give
     * null.
     */
    private Character parseThousandSeparator(String symbol) {
        String key = symbol;
        if (key.equals(getStringResource(R.string.value_thousand_sep_none))) {
            return null;
        }
        if (key.equals(getStringResource(R.string.value_thousand_sep_point)) ||
                key.equals(getStringResource(R.string.value_thousand_sep_comma))) {
            return isDecimalSeparatorDot() ? ',' : '.';
        }
        if (key.equals(getStringResource(R.string.value_thousand_sep_space))) {
            return ' ';
        }
        if (key.equals(getStringResource(R.string.value_thousand_sep_apostrophe))) {
            return '\'';
        }
        return null;
    }

    /**
     * These boolean getters resolve their key from a string resource and fall back to the shown
     * default when the key is unset or holds another type.
     */
    public boolean isScreenOn() {
        return getBooleanPreference(getStringResource(R.string.key_screen_on), true);
    }

    public boolean isPlaySound() {
        return getBooleanPreference(getStringResource(R.string.key_play_sound), true);
    }

    @Override
    public boolean isInstantResult() {
        return getBooleanPreference(getStringResource(R.string.key_instant_result), true);
    }

    @Override
    public boolean isKeyboardScroll() {
        return getBooleanPreference(getStringResource(R.string.key_keyboard_scroll), true);
    }

    @Override
    public boolean isPageScroll() {
        return getBooleanPreference(getStringResource(R.string.key_page_scroll), true);
    }

    /**
     * A non-default sound path is returned only while ConnectivityChecker reports a connection;
     * offline, or when nothing is stored, the bundled click sound is used. The comparison ignores
     * case.
     */
    public String getSoundPath() {
        String soundPath = getString(getStringResource(R.string.key_sound_path), "sounds/multimedia_button_click_030.mp3");
        if (!soundPath.equalsIgnoreCase("sounds/multimedia_button_click_030.mp3") && !ConnectivityChecker.isConnected(context)) {
            return "sounds/multimedia_button_click_030.mp3";
        }
        return soundPath;
    }

    /**
     * Only the polar value string selects POLAR_COORDINATES; an unset or any other value gives
     * COMPLEX.
     */
    public OutputFormat getComplexOutputMode() {
        String result = getString(getStringResource(R.string.key_def_output_complex),
                getStringResource(R.string.value_complex_output_complex));
        if (getStringResource(R.string.value_complex_output_polar).equals(result)) {
            return OutputFormat.POLAR_COORDINATES;
        } else {
            return OutputFormat.COMPLEX;
        }
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    /**
     * Constant true here, so isClearAllEnabled is fixed at true and isRestoreDisabled at false.
     */
    @Override
    public boolean isEnabledAlways() {
        return true;
    }

    public boolean isClearAllEnabled() {
        return isEnabledAlways();
    }

    public boolean isRestoreDisabled() {
        return !isEnabledAlways();
    }

    @Override
    public boolean isCursorAutoScroll() {
        return getBooleanPreference(getStringResource(R.string.key_cursor_auto_scroll), true);
    }

    @Override
    public boolean isHistorySorted() {
        return getBooleanPreference(getStringResource(R.string.key_pref_history_sort), true);
    }

    @Override
    public boolean isAutoAddZero() {
        return getBooleanPreference(getStringResource(R.string.key_pref_auto_add_zero), true);
    }

    @Override
    public boolean isAutoAddCloseBracket() {
        return getBooleanPreference(getStringResource(R.string.key_pref_auto_add_close_bracket), false);
    }

    @Override
    public boolean isAutoRemoveUnnecessaryOp() {
        return getBooleanPreference(getStringResource(R.string.key_pref_auto_remove_unnecessary_op), true);
    }

    /**
     * Stored as a string; unset reads as "32", and any string other than "8", "16" or "32" gives
     * BIT_64. setBitWidth writes these same strings.
     */
    @Override
    public MathEvaluator.BitWidth getBitSize() {
        String mathMode = getString(getStringResource(R.string.pref_key_bit_size), "32");
        //noinspection ConstantConditions
        switch (mathMode) {
            case "8":
                return MathEvaluator.BitWidth.BIT_8;
            case "16":
                return MathEvaluator.BitWidth.BIT_16;
            case "32":
                return MathEvaluator.BitWidth.BIT_32;
            default:
                return MathEvaluator.BitWidth.BIT_64;
        }
    }

    @Override
    public boolean isTableUseGx() {
        return getBooleanPreference(getStringResource(R.string.pref_key_table_use_gx), true);
    }

    @Override
    public boolean isStatFrequency() {
        return getBooleanPreference(getStringResource(R.string.key_pref_stat_frequency), true);
    }

    @Override
    public boolean isAutoAddMultiplyBeforeFraction() {
        return getBooleanPreference(getStringResource(R.string.pref_key_auto_add_multiply_before_fraction), true);
    }

    public boolean isMultiLinesDisplay() {
        return getBooleanPreference(getStringResource(R.string.pref_key_multi_lines_display), false);
    }

    public boolean isAutoDetectDms() {
        return getBooleanPreference(getStringResource(R.string.pref_key_auto_detect_dms), true);
    }

    public boolean isImplicitMultiplication() {
        return getBooleanPreference(getStringResource(R.string.pref_key_implicit_multiplication), true);
    }

    /**
     * Returns 1 when the stored value equals the rpn value resource, which is also the default
     * when unset, and 0 for anything else.
     */
    @ComputeContext.ModeDef
    public int getPercentCalculateType() {
        String pref_key = getStringResource(R.string.pref_key_percent_calculate_type);
        String percent_calculation_type_value = getStringResource(R.string.percent_calculate_type_rpn_value);
        String value = getString(pref_key, percent_calculation_type_value);
        if (value.equals(percent_calculation_type_value)) {
            return 1;
        }
        return 0;
    }

    /**
     * Reads the precision as a string; if it was stored as an int, getString throws and the catch
     * returns defaultPrecision, as it does for a non-numeric string.
     */
    @Override
    public int getEngPrecision() {
        try {
            String key = preferences.getString(getStringResource(R.string.key_precision_eng_mode),
                    String.valueOf(defaultPrecision));
            return Integer.parseInt(key);
        } catch (Exception ignored) {
            return defaultPrecision;
        }
    }

    /**
     * Picks the key by mode and reads through getIntPreference, which accepts int or string
     * storage; NORMAL returns 30 without reading, other modes return defaultPrecision, and a null
     * mode makes the switch throw, which the catch turns into defaultPrecision.
     */
    public int getPrecision(DisplayMode displayMode) {
        try {
            switch (displayMode) {
                case ENG:
                case ENG_SI:
                    return getIntPreference(getStringResource(R.string.key_precision_eng_mode), defaultPrecision);
                case SCI:
                    return getIntPreference(getStringResource(R.string.key_precision_science_mode), defaultPrecision);
                case FIXED:
                    return getIntPreference(getStringResource(R.string.key_precision_fix_mode), defaultPrecision);
                case NORMAL:
                    return 30;
                default:
                    return defaultPrecision;
            }
        } catch (Exception ignored) {
            return defaultPrecision;
        }
    }

    /**
     * Resolves the key resource and reads a string; a value of another type returns def instead of
     * throwing.
     */
    public String getStringByKeyResource(int key_res, String def) {
        try {
            String key = context.getString(key_res);
            return preferences.getString(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public String getString(String key, String def) {
        try {
            return preferences.getString(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    /**
     * Stored as a float; getKeyFontSize reads it back clamped to minScale..maxScale.
     */
    public void setKeyFontSize(float scale) {
        String key = getStringResource(R.string.key_key_font_size);
        editor.putFloat(key, scale).apply();
    }

    /**
     * Stored as an int, the form that getClampedFontSize and getFontSizeScaled read first.
     */
    @Override
    public void setDisplayFontSize(int i) {
        String key = getStringResource(R.string.key_display_font_size);
        editor.putInt(key, i).apply();
    }

    /**
     * Precision used when nothing valid is stored; equal to the upper bound that setPrecision
     * clamps to.
     */
    public static final int defaultPrecision = 10;

    /** export the content of the preference into Json Object  */
    @Override
    public void writeJson(TermList header, JSONObject jsonObject) throws JSONException {
        // Copies every stored entry into jsonObject under its own key, replacing any entry already
        // there with the same key.
        Map<String, ?> all = preferences.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            jsonObject.put(key, value);
        }
    }

    @Override
    public void readJson(JSONObject jsonHeader) {

    }

    /**
     * Writes the width as the decimal string that getBitSize parses back, e.g. BIT_16 becomes
     * "16"; a width outside the four cases writes nothing.
     */
    @Override
    public void setBitWidth(MathEvaluator.BitWidth bitWidth) {
        String key;
        String value;
        switch (bitWidth) {
            case BIT_8:
                key = getStringResource(R.string.pref_key_bit_size);
                value = "8";
                break;
            case BIT_16:
                key = getStringResource(R.string.pref_key_bit_size);
                value = "16";
                break;
            case BIT_32:
                key = getStringResource(R.string.pref_key_bit_size);
                value = "32";
                break;
            case BIT_64:
                key = getStringResource(R.string.pref_key_bit_size);
                value = "64";
                break;
            default:
                return;
        }
        putString2(key, value);
    }

    /**
     * Stores the unit's value string; getAngleUnit maps it back, treating anything that is not
     * degree or radian as GRADIAN.
     */
    @Override
    public void setAngleUnit(AngleUnit angleUnit) {
        String key;
        String value;
        switch (angleUnit) {
            case DEGREE:
                key = getStringResource(R.string.pref_key_angle_unit);
                value = getStringResource(R.string.value_angle_mode_degree);
                break;
            case RADIAN:
                key = getStringResource(R.string.pref_key_angle_unit);
                value = getStringResource(R.string.value_angle_mode_radian);
                break;
            case GRADIAN:
                key = getStringResource(R.string.pref_key_angle_unit);
                value = getStringResource(R.string.value_angle_mode_gradian);
                break;
            default:
                return;
        }
        putString2(key, value);
    }

    /**
     * Any format other than POLAR_COORDINATES is stored as the complex value, matching how
     * getComplexOutputMode reads it.
     */
    public void setComplexOutput(OutputFormat output) {
        String key = getStringResource(R.string.key_def_output_complex);
        String value;
        switch (output) {
            case COMPLEX:
                value = getStringResource(R.string.value_complex_output_complex);
                break;
            case POLAR_COORDINATES:
                value = getStringResource(R.string.value_complex_output_polar);
                break;
            default:
                value = getStringResource(R.string.value_complex_output_complex);
                break;
        }

        putValue(key, value);
    }

    /**
     * Clamps to 1..10 and stores the number as a string, e.g. 0 becomes 1 and 25 becomes 10;
     * NORMAL and other modes store nothing.
     */
    public void setPrecision(DisplayMode displayMode, int precision) {
        int n = Math.max(1, Math.min(precision, 10));
        switch (displayMode) {
            case ENG:
            case ENG_SI:
                String key = getStringResource(R.string.key_precision_eng_mode);
                putValue(key, n);
                break;
            case SCI:
                key = getStringResource(R.string.key_precision_science_mode);
                putValue(key, n);
                break;
            case FIXED:
                key = getStringResource(R.string.key_precision_fix_mode);
                putValue(key, n);
                break;
        }
    }

    /**
     * Encodes the path with StringCodec using fontPathKey and stores it under that same key;
     * getFontPath decodes it.
     */
    public void setFontPath(String s) {
        editor.putString(fontPathKey, StringCodec.encode(s, fontPathKey)).apply();
    }

    /**
     * Stores any value as its toString form, so numbers written here are read back through
     * getIntPreference's string fallback; a null value throws NullPointerException.
     */
    public void putValue(String key, Object value) {
        preferences.edit().putString(key, value.toString()).apply();
    }

    /**
     * Stores one of two value strings; isFractionMode is true for the fraction value or when
     * nothing is stored.
     */
    @Override
    public void setFraction(boolean isFraction) {
        String fraction = getStringResource(R.string.key_fraction);
        String value;
        if (isFraction) {
            value = getStringResource(R.string.fraction_);
        } else {
            value = getStringResource(R.string.decimal_un);
        }
        editor.putString(fraction, value).apply();
    }

    /**
     * Returns def both when the key is missing and when it holds a non-boolean.
     */
    public boolean getBooleanPreference(String key, boolean def) {
        try {
            return preferences.getBoolean(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    @Override
    public int getFixPrecision() {
        try {
            return getIntPreference(getStringResource(R.string.key_precision_fix_mode),
                    defaultPrecision);
        } catch (Exception ignored) {
            return defaultPrecision;
        }
    }

    /**
     * Stores the enum ordinal, so values read by getDecimalFormatType depend on DisplayMode
     * keeping its constant order.
     */
    public void setDecimalFormatType(DisplayMode displayMode) {
        editor.putInt(getStringResource(R.string.key_pref_decimal_format_type), displayMode.ordinal()).apply();
    }

    /**
     * Stored as a string, which isDecimalSeparatorDot parses as an int through getIntPreference's
     * fallback.
     */
    @Override
    public void setDecimalSeparator(String value) {
        putString2(getStringResource(R.string.key_decimal_separator), value);
    }

    public void putString2(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean2(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setInstantResult(boolean b) {
        putBoolean2(getStringResource(R.string.key_instant_result), b);
    }

    @Override
    public int getSciPrecision() {
        try {
            String key = preferences.getString(getStringResource(R.string.key_precision_science_mode),
                    String.valueOf(defaultPrecision));
            return Integer.parseInt(key);
        } catch (Exception ignored) {
            return defaultPrecision;
        }
    }

    @Override
    public void setThousandSeparator(String value) {
        putString2(getStringResource(R.string.key_pref_thousand_separator), value);
    }

    /**
     * Uses a literal key rather than a string resource; isUseDefaultKeyboardSize reads the same
     * literal.
     */
    public void setUseDefaultKeyboardSize(boolean b) {
        editor.putBoolean("use_default_keyboard_size", b).apply();
    }

    @Override
    public void setThousandthSeparator(String value) {
        putString2(getStringResource(R.string.key_pref_thousandth_separator), value);
    }

    @Override
    public boolean isDecimalSeparatorDot() {
        // 0 stands for the dot separator
        return getIntPreference(getStringResource(R.string.key_decimal_separator),
                0) == 0;
    }

    /**
     * Maps the stored choice through parseThousandSeparator, so null means the choice is none or
     * unrecognised.
     */
    @Override
    public Character getThousandSeparator() {
        String key = getString(getStringResource(R.string.key_pref_thousand_separator), "");
        return parseThousandSeparator(key);
    }

    /**
     * Same mapping as getThousandSeparator, applied to the separate thousandth-separator key.
     */
    @Override
    public Character getThousandthSeparator() {
        String key = getString(getStringResource(R.string.key_pref_thousandth_separator), "");
        return parseThousandSeparator(key);
    }

    @Override
    public char getDecimalSeparator() {
        if (isDecimalSeparatorDot()) {
            return '.';
        }
        return ',';
    }

    /**
     * Reads the ordinal written by setDecimalFormatType; unset gives NORMAL.
     */
    @Override
    public DisplayMode getDecimalFormatType() {
        int ordinal = getIntPreference(getStringResource(R.string.key_pref_decimal_format_type),
                DisplayMode.NORMAL.ordinal());
        return DisplayMode.values()[ordinal];
    }

    @Override
    public Context getContext() {
        return context;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * Clamps the stored size, or the default text size when unset, between minFontSize and
     * maxFontSize after both bounds go through Toaster.scaledValue; the stored value itself is not
     * converted.
     */
    @Override
    public int getClampedFontSize() {
        int scaledDefaultFontSize = (int) getDefaultTextSize();
        int keyDisplayFontSize = getIntPreference(getStringResource(R.string.key_display_font_size),
                scaledDefaultFontSize);
        return Math.min(Toaster.scaledValue(context, maxFontSize),
                Math.max(Toaster.scaledValue(context, minFontSize), keyDisplayFontSize));
    }

    /**
     * Converts the stored size with Toaster.scaledValueFloat first, then clamps the result to the
     * unconverted 15..100 range and truncates to int, e.g. a converted 120.0 gives 100.
     */
    public int getFontSizeScaled() {
        int scaledDefaultFontSize = (int) getDefaultTextSize();
        int preferenceFontSize = getIntPreference(getStringResource(R.string.key_display_font_size),
                scaledDefaultFontSize);
        return (int) Math.min(maxFontSize, Math.max(minFontSize,
                Toaster.scaledValueFloat(context, preferenceFontSize)));
    }

    public boolean isVibrate() {
        return getBooleanPreference(getStringResource(R.string.key_vibrate), true);
    }

    public boolean isInstantResultOn() {
        return getBooleanPreference(getStringResource(R.string.key_instant_result), true);
    }

    public boolean isShowStatusBar() {
        return getBooleanPreference(getStringResource(R.string.key_show_status_bar), false);
    }

    /**
     * True when the stored value equals the fraction value string, and when nothing is stored,
     * since that string is also the default.
     */
    @Override
    public boolean isFractionMode() {
        String defValue = context.getString(R.string.fraction_);
        String fractionKey = getStringResource(R.string.key_fraction);

        return getString(fractionKey, defValue).equals(defValue);
    }

    @Override
    public AngleUnit getAngleUnit() {
        String defValue = context.getString(R.string.value_angle_mode_degree);
        String s = getString(context.getString(R.string.pref_key_angle_unit), defValue);
        if (context.getString(R.string.value_angle_mode_degree).equals(s)) {
            return AngleUnit.DEGREE;
        }
        if (context.getString(R.string.value_angle_mode_radian).equals(s)) {
            return AngleUnit.RADIAN;
        } else {
            return AngleUnit.GRADIAN;
        }
    }

    /**
     * Loads the typeface named by getFontPath through FontLoader.
     */
    @Override
    public Typeface getTypeface() {
        String fontPath = getFontPath();
        return FontLoader.load(context, fontPath);
    }

    /**
     * Uses the default_font resource, or "monospace" when that resource is empty, if no path is
     * stored or the stored one is empty; otherwise decodes the stored path with StringCodec, and
     * whether it is kept then depends on ConnectivityChecker and FontLoader.hasFont.
     */
    public String getFontPath() {
        String defaultValue = context.getString(R.string.default_font);
        if (defaultValue.isEmpty()) {
            defaultValue = "monospace";
        }
        String fontPath = preferences.getString(fontPathKey, null);
        if (fontPath != null) {
            if (fontPath.isEmpty()) {
                fontPath = defaultValue;
            } else {
                fontPath = StringCodec.decode(fontPath, fontPathKey);
                boolean networkConnected = ConnectivityChecker.isConnected(context);
                boolean hasFont = FontLoader.hasFont(context, fontPath);
                if (!networkConnected && hasFont) {
                    fontPath = defaultValue;
                }
            }
        } else {
            fontPath = defaultValue;
        }
        return fontPath;
    }

    /**
     * Reads the float written by setKeyFontSize, 1 when unset, clamped to 0.3..3, e.g. a stored
     * 5.0 gives 3.0.
     */
    public float getKeyFontSize() {
        String key = getStringResource(R.string.key_key_font_size);
        return Math.min(maxScale,  Math.max(minScale, preferences.getFloat(key, 1f)));
    }

    /**
     * Int preference with 30 when unset; a numeric string is accepted too.
     */
    public int getVibrateStrength() {
        return getIntPreference(getStringResource(R.string.key_vibrate_strength), 30);
    }

    public int getDefaultHeight() {
        return 30;
    }

    @Override
    public boolean isDecimalClearScreen() {
        return getBooleanPreference(getStringResource(R.string.key_decimal_clear_screen), false);
    }

    @Override
    public boolean isBlinkCursor() {
        return getBooleanPreference(getStringResource(R.string.key_blink_cursor), true);
    }

    /**
     * Returns the stored sign, or the keyboard divide string when the key is unset or stored
     * empty.
     */
    @Override
    public CharSequence getDivisionSign() {
        String def = context.getString(R.string.keyboard_operator_divide);
        String str = getString(context.getString(R.string.pref_key_division_sign), def);
        if (str.isEmpty()) {
            return def;
        }
        return str;
    }

    public boolean isUseDefaultKeyboardSize() {
        return getBooleanPreference("use_default_keyboard_size", true);
    }
}
