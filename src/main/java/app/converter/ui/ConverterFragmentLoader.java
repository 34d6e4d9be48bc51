/*
 * Builds the converter fragment for a chosen category and remembers it as the current fragment.
 * createFragment asks instantiateFragment for the class the category names, then passes the new
 * fragment the pending source and target unit codes and the user's input text. isDisplayFragment
 * later tells the menu whether that fragment implements FragmentOperation.
 */
package app.converter.ui;

import android.content.Context;
import android.support.v4.app.Fragment;

import app.calc.convert.ops.FragmentOperation;
import app.calc.convert.store.UnitStore;
import app.model.Category;

import java.io.FilterOutputStream;
import java.io.InterruptedIOException;

public class ConverterFragmentLoader {
    private BaseConverterFragment currentFragment;
    private Context context;
    private InterruptedIOException lastError;

    public ConverterFragmentLoader(Context context) {
        this.context = context;
    }


    /**
     * create selected fragment
     *
     * @param categoryId     - unit category selected category
     * @param sourceUnitCode - code of selected unit
     * @param targetUnitCode - update unit default selected
     * @param sourceString   - user input
     */
    public Fragment createFragment(final String categoryId,
                                   final String sourceUnitCode, String targetUnitCode,
                                   final String sourceString) {

        // The previous fragment is replaced even when creation fails, so getCurrentFragment can
        // then return null.
        this.currentFragment = instantiateFragment(context, categoryId);

        // The instanceof check also filters out the null returned when no category is found.
        if (currentFragment instanceof BaseConverterFragment) {
            UnitConverterFragment fragment = (UnitConverterFragment) currentFragment;
            // The values are handed to the fragment before it is attached, while it has no views
            // yet.
            fragment.setPendingSourceValue(sourceUnitCode);
            fragment.setPendingTargetValue(targetUnitCode);
            fragment.setInitialSourceValue(sourceString);
        }

        return currentFragment;
    }


    /**
     * instantiate a fragment class with category
     *
     * @param categoryCode - code of category.
     * @return fragment
     */
    private BaseConverterFragment instantiateFragment(Context context, String categoryCode) {
        BaseConverterFragment fragment = null;
        try {
            UnitStore unitStore = UnitStore.getInstance(context);
            Category category = unitStore.findCategory(categoryCode);
            if (category == null) {
                return null;
            }
            // The category names the fragment class, which is created through its no-argument
            // constructor; any reflection or cast failure is printed and turned into a null
            // return.
            fragment = (BaseConverterFragment) category.getUnitClass().newInstance();
            // The code is taken from the found category, so the fragment's later lookups use the
            // store's own code.
            fragment.setCategoryCode(category.getCode());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return fragment;
    }

    public boolean isDisplayFragment() {
        Fragment fragment = this.getCurrentFragment();
        // A null fragment, or one that does not implement FragmentOperation, gives false.
        return fragment instanceof FragmentOperation;
    }

    public BaseConverterFragment getCurrentFragment() {
        return currentFragment;
    }

    public FilterOutputStream createStream() {
        return null;
    }
}
