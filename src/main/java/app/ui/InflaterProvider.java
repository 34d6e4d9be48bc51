package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.soltavik.common.util.ConnectivityChecker;
import com.soltavik.common.util.TextCodec;
import com.soltavik.tool.calc.fx580.R;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Class that allows you to manage themes and themed inflaters.
 */
@SuppressWarnings("WeakerAccess")
public class InflaterProvider {
    /**
     * Position 0 is always the default theme, so without a connection only positions 0 to 2 can be
     * chosen.
     */
    public static final int MIN_PREMIUM_INDEX = 3;

    private static final String PREFS_NAME = "ThemeHelper";

    /**
     * Serves both as the preference key and as the codec key; saving and loading must use the same
     * value.
     */
    private static final String PREF_KEY = "zzaazzzasdasdasdasdasd";

    protected BigDecimal decimalValue;
    private CloneNotSupportedException cloneError;
    /**
     * Built once on first use and then reused for every later call.
     */
    private static ArrayList<ThemeOption> themes = null;

    /**
     * Applies the current selected theme to a context.
     */
    public static void applyTheme(Context context) {
        initThemes(context);
        int styleRes = indexOfTheme(loadThemeName(context), context);
        context.setTheme(styleRes);
    }

    /**
     * Gets the style resource of a theme by its label
     *
     * @param theme e.g "Amoled"
     * @return the style resource of the matching theme, or of the first theme if none matches
     */
    public static int indexOfTheme(String theme, Context context) {
        //load all themes
        initThemes(context);
        int i = 0;
        // loop through the themes; only the first ones are available unless connected
        boolean connected = ConnectivityChecker.isConnected(context);
        // When not connected, the loop stops at MIN_PREMIUM_INDEX, so a saved theme further down
        // falls back to the first theme.
        for (; i < themes.size() && (i < MIN_PREMIUM_INDEX || connected); i++) {
            ThemeOption themeName = themes.get(i);
            // theme is the receiver, so a null name throws here instead of matching nothing.
            if (theme.equalsIgnoreCase(themeName.getLabel())) {
                return themeName.getStyleRes();
            }
        }
        //else get default theme
        return themes.get(0).getStyleRes();
    }

    /**
     * Create a layout inflater that uses the given theme
     */
    public static LayoutInflater createInflaterFor(Context context, int styleRes) {
        ContextThemeWrapper contextThemeWrapper =
                new ContextThemeWrapper(context, styleRes);
        return LayoutInflater.from(contextThemeWrapper);
    }

    /**
     * Saves the encoded theme name to the preferences
     */
    public static void saveTheme(Context context, String themeName) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Stored encoded with TextCodec; loadThemeName decodes with the same key.
        String s = TextCodec.encode(themeName, PREF_KEY);
        prefs.edit()
                .putString(PREF_KEY, s)
                .apply();
    }

    /**
     * Counts positions in the themes list, where 0 is the default.
     */
    public static boolean isExtendedTheme(int i) {
        return i >= MIN_PREMIUM_INDEX;
    }

    /**
     * Loads the current theme and then finds the appropriate index
     */
    public static int findThemeIndex(Context context) {
        initThemes(context);
        String savedTheme = loadThemeName(context);
        int i = 0;
        // Unlike indexOfTheme, this search ignores connectivity and returns a position, not a
        // style resource.
        for (; i < themes.size(); i++) {
            ThemeOption themeName = themes.get(i);
            if (themeName.getLabel().equalsIgnoreCase(savedTheme)) {
                return i;
            }
        }
        // No saved or known theme yields position 0, the default.
        return 0;
    }

    /**
     * @return the list of available themes
     */
    public static ArrayList<ThemeOption> getThemes(Context context) {
        initThemes(context);
        return themes;
    }

    /**
     * Create a layout inflater that uses the saved theme
     */
    public static LayoutInflater createInflater(Context context) {
        String themeName = loadThemeName(context);
        // indexOfTheme returns a style resource, which is what createInflaterFor expects as
        // styleRes.
        int index = indexOfTheme(themeName, context);
        return createInflaterFor(context, index);
    }

    public static String loadThemeName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String prefsString = prefs.getString(PREF_KEY, "");
        return TextCodec.decode(prefsString, PREF_KEY);
    }

    private static int loadDefaultTheme(Context context) {
        TypedArray obtainTypedArray = context.getResources().obtainTypedArray(R.array.default_theme);
        // Falls back to ThemeShadesOfGrey when the array has no resource at index 0.
        int styleRes = obtainTypedArray.getResourceId(0, R.style.ThemeShadesOfGrey);
        // The TypedArray must be recycled once the value has been read.
        obtainTypedArray.recycle();
        return styleRes;
    }

    private static void initThemes(Context context) {
        if (themes == null) {
            themes = new ArrayList<>();
            ThemeStyle[] themeValues = ThemeStyle.values();
            final int defaultStyle = loadDefaultTheme(context);
            boolean containDefaultTheme = false;
            for (ThemeStyle theme : themeValues) {
                if (theme.getStyleRes() == defaultStyle) {
                    // The enum theme matching the default moves to the front; the others keep
                    // their declaration order.
                    themes.add(0, theme);
                    containDefaultTheme = true;
                } else {
                    themes.add(theme);
                }
            }
            // When no enum theme matches, a "Default" entry is put first, which pushes every enum
            // theme down by one.
            if (!containDefaultTheme) {
                themes.add(0, new ThemeOption() {
                    @Override
                    public String getLabel() {
                        return "Default";
                    }

                    @Override
                    public int getStyleRes() {
                        return defaultStyle;
                    }
                });
            }
        }
    }
}
