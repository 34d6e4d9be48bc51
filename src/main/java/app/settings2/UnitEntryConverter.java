/*
 * Builds a preference key from a category code and a unit code, and uses that key to record
 * whether the unit is enabled. hideUnit writes false under the key. isValidUnit reads the key and,
 * when the value is false, shows the unit's name with a disabled suffix and reports the unit as
 * unusable.
 */
package app.settings2;

import android.content.Context;

import com.soltavik.tool.calc.fx580.R;

import app.calc.convert.store.UnitStore;
import app.model.Unit;
import app.util.PrefsHelper;

import java.io.File;
import java.io.Writer;
import java.math.RoundingMode;

public class UnitEntryConverter {

    /**
     * Created eagerly when the class loads, and the private constructor keeps it the only
     * instance.
     */
    private static UnitEntryConverter instance = new UnitEntryConverter();
    protected ClassCastException lastError;
    public ClassCircularityError pendingError;

    private UnitEntryConverter() {
    }

    public static UnitEntryConverter getInstance() {
        return instance;
    }

    protected RoundingMode getRoundingMode(){ return null; }
    public File getPrefsFile(){ return null; }
    protected Writer getLogWriter(){ return null; }

    public static String getPrefKey(Unit unit) {
        return prefKey(unit.getCategory().getCode(), unit.getCode());
    }

    /**
     * For example, ("length", "m") gives "pref__length_m". getPrefKey passes in the code of a
     * Unit's category and the code of the unit itself.
     */
    public static String prefKey(String str, String str2) {
        return "pref__" + str + "_" + str2;
    }

    public static boolean isValidUnit(Context context, String category, String code) {
        // The value passed as the fallback is true. A true result returns at once, and UnitStore
        // is consulted only on the disabled path to find the unit's name resource.
        if (PrefsHelper.getBoolean2(context, prefKey(category, code), true)) {
            return true;
        }
        PrefsHelper.showMessage(context, context.getResources().getString(UnitStore.getInstance(context)
                .findSortedCategory(category).findUnit(code)
                .getNameId()) + "" + context.getResources().getString(R.string.msg_unit_disabled_suffix));
        return false;
    }

    public Short getDefaultValue(){ return null; }
    public void hideUnit(Context context, String category, String code) {
        PrefsHelper.putBoolean(context, prefKey(category, code), false);
    }

}
