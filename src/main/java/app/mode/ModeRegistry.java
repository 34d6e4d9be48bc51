/*
 * Holds the shared mode instances for polynomial, system and inequality solving plus a unit
 * converter. It assembles them with the CalcMode constants into one lazily built list. getModes
 * fills the list on its first call and returns that same list afterwards. findMode scans the list
 * by name and returns the first mode whose getName matches.
 */
package app.mode;

import android.content.Context;

import com.soltavik.tool.calc.fx580.R;

import java.io.CharArrayReader;
import java.io.FileDescriptor;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;
import java.util.Arrays;

public class ModeRegistry {
    public static final PolynomialMode POLYNOMIAL_DEGREE_2 = new PolynomialMode(2, R.string._818565688265847367326981856584737978);
    public static final PolynomialMode POLYNOMIAL_DEGREE_3 = new PolynomialMode(3, R.string._6785667367326981856584737978);
    /**
     * Built without a category resource, so getCategory reports 0 for it; the same holds for every
     * constant here created without a resource argument.
     */
    public static final PolynomialMode POLYNOMIAL_DEGREE_4 = new PolynomialMode(4);
    public static final SystemEquationMode SYSTEM_DEGREE_2 = new SystemEquationMode(2, R.string._838983846977327970328487793276737869658232698185658473797883);
    public static final SystemEquationMode SYSTEM_DEGREE_3 = new SystemEquationMode(3);
    public static final SystemEquationMode SYSTEM_DEGREE_4 = new SystemEquationMode(4);

    public static final InequalityMode LESS_DEGREE_2 = new InequalityMode(2, "<");
    public static final InequalityMode LESS_EQUAL_DEGREE_2 = new InequalityMode(2, "<=");
    public static final InequalityMode GREATER_DEGREE_2 = new InequalityMode(2, ">", R.string._8185656882658473673273786981856584737978);
    public static final InequalityMode GREATER_EQUAL_DEGREE_2 = new InequalityMode(2, ">=");

    public static final InequalityMode LESS_DEGREE_3 = new InequalityMode(3, "<");
    public static final InequalityMode LESS_EQUAL_DEGREE_3 = new InequalityMode(3, "<=");
    public static final InequalityMode GREATER_DEGREE_3 = new InequalityMode(3, ">");
    public static final InequalityMode GREATER_EQUAL_DEGREE_3 = new InequalityMode(3, ">=");

    public static final InequalityMode LESS_DEGREE_4 = new InequalityMode(4, "<");
    public static final InequalityMode LESS_EQUAL_DEGREE_4 = new InequalityMode(4, "<=");
    public static final InequalityMode GREATER_DEGREE_4 = new InequalityMode(4, ">");
    public static final InequalityMode GREATER_EQUAL_DEGREE_4 = new InequalityMode(4, ">=");

    /**
     * Category reported by the unit converter; it equals the 0 that modes built without a category
     * resource also report.
     */
    private static final int DEFAULT_CODE = 0;
    /**
     * Anonymous mode whose title and description both resolve to the unit converter string.
     */
    public static final Mode UNIT_CONVERTER = new Mode() {
        @Override
        public String getName() {
            return "UnitConverter";
        }

        @Override
        public int getCategory() {
            return DEFAULT_CODE;
        }

        @Override
        public CharSequence getDescription(Context context) {
            return context.getString(R.string.unit_converter);
        }

        @Override
        public CharSequence getTitle(Context contex) {
            return contex.getString(R.string.unit_converter);
        }
    };

    /**
     * Null until the first getModes call, which creates and fills it once.
     */
    private static ArrayList<Mode> modeCache;

    /**
     * Linear scan in list order using contentEquals, so the earliest entry with a matching name
     * wins; returns null when no mode matches.
     */
    public static Mode findMode(String name) {
        for (Mode mode : getModes()) {
            if (mode.getName().contentEquals(name)) {
                return mode;
            }
        }
        return null;
    }

    public static ArrayList<Mode> getModes() {
        // Later calls hand back the same list object, so any change a caller makes is seen by
        // every later caller and by findMode.
        if (modeCache != null) return modeCache;

        modeCache = new ArrayList<>();
        // List order: calculator modes first, then polynomial, system and inequality modes by
        // rising degree, with the unit converter last.
        modeCache.addAll(Arrays.asList(CalcMode.values()));

        modeCache.addAll(Arrays.asList(
                POLYNOMIAL_DEGREE_2, POLYNOMIAL_DEGREE_3, POLYNOMIAL_DEGREE_4));

        modeCache.addAll(Arrays.asList(SYSTEM_DEGREE_2, SYSTEM_DEGREE_3, SYSTEM_DEGREE_4));

        // Within each degree the order is >, <, >=, <=, which differs from the order the fields
        // are declared in.
        modeCache.addAll(Arrays.asList(
                GREATER_DEGREE_2, LESS_DEGREE_2, GREATER_EQUAL_DEGREE_2, LESS_EQUAL_DEGREE_2));
        modeCache.addAll(Arrays.asList(
                GREATER_DEGREE_3, LESS_DEGREE_3, GREATER_EQUAL_DEGREE_3, LESS_EQUAL_DEGREE_3));
        modeCache.addAll(Arrays.asList(
                GREATER_DEGREE_4, LESS_DEGREE_4, GREATER_EQUAL_DEGREE_4, LESS_EQUAL_DEGREE_4));

        //other
        modeCache.add(UNIT_CONVERTER);
        return modeCache;
    }

    private ReadOnlyBufferException findBuffer() {
        return null;
    }

    private CharArrayReader openReader() {
        return null;
    }

    protected LinkageError createLinkageError() {
        return null;
    }

    protected FileDescriptor getFileDescriptor() {
        return null;
    }
}
