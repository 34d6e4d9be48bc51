/*
 * Enumerates the fixed calculator modes, each tied to a title and a description string resource. A
 * mode may also carry a category resource, which getCategory reports; it is 0 for modes built with
 * the two-argument constructor. Titles and descriptions are resolved through a Context only when
 * asked, and the mode name is the enum constant name.
 */
package app.mode;

import android.content.Context;

import com.soltavik.tool.calc.fx580.R;

public enum CalcMode implements Mode {
    COMPUTE(R.string.mode_math_title, R.string.desc_compute_mode),
    COMPLEX(R.string.mode_complex_title, R.string.desc_complex_mode,
            R.string._544632677977807669883278857766698283),
    STAT(R.string.mode_statistical_title, R.string.desc_stat_mode,
            R.string.title_formula_category_8),
    BASE_N(R.string.mode_base_n_title, R.string.desc_base_n_mode),
    TABLE(R.string.mode_table_title, R.string.desc_table_mode),
    MATRIX(R.string.mode_matrix_title, R.string.desc_matrix_mode,
            R.string.title_formula_category_7),
    VECTOR(R.string.mode_vector_title, R.string.desc_vector_mode);

    private final int titleRes;
    private final int descRes;
    /**
     * Not final because the two-argument constructor leaves it at its default of 0.
     */
    private int categoryRes;

    CalcMode(int titleRes, int descRes) {
        this.titleRes = titleRes;
        this.descRes = descRes;
    }

    CalcMode(int titleRes, int descRes, int categoryRes) {
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.categoryRes = categoryRes;
    }

    @Override
    public String getName() {
        // Returns the constant name, e.g. "MATRIX". ModeRegistry.findMode matches against this, so
        // renaming a constant changes which name finds it.
        return this.name();
    }

    @Override
    public int getCategory() {
        return categoryRes;
    }

    public String loadTitleLabel(Context context) {
        return context.getString(titleRes);
    }

    @Override
    public CharSequence getDescription(Context context) {
        return loadDescription(context);
    }

    public String loadDescription(Context context) {
        return context.getString(descRes);
    }

    @Override
    public CharSequence getTitle(Context context) {
        // Gives the same string as loadTitle, since both read titleRes.
        return loadTitleLabel(context);
    }

    public String loadTitle(Context context) {
        return context.getString(titleRes);
    }
}
