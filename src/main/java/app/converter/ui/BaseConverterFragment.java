/*
 * Base fragment for one conversion category: it keeps a category code, looks up the matching
 * Category in the unit store when needed, and saves both when the fragment is recreated. The
 * platform calls onCreate first, which opens the favourites store, then onViewCreated, which
 * records the root view, restores saved state and fills in the category if the restore left it
 * empty. Subclasses supply the source and target units through the four abstract methods, and
 * findView lets them look up widgets before or after the view exists.
 */
package app.converter.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Spinner;

import app.calc.convert.store.UnitStore;
import app.converter.favorites.FavoritesStore;
import app.model.Category;
import app.model.Unit;

import java.io.InputStreamReader;

public abstract class BaseConverterFragment extends Fragment {
    /**
     * Bundle keys that onSaveInstanceState writes and restoreState reads; the two methods must use
     * the same keys.
     */
    private static final String CATEGORY_CODE_KEY = "KEY_CATEGORY_CODE";
    private static final String CATEGORY_KEY = "KEY_CATEGORY";
    public String unitName;
    protected String categoryCode;
    protected Category category;

    protected Spinner sourceSpinner;
    protected Spinner targetSpinner;
    protected FavoritesStore converterStore;
    private View rootView;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        converterStore = FavoritesStore.create(getContext());
    }

    /**
     * Looks up the category from the code on the first call and caches it; if the lookup gives
     * null, nothing is cached and the next call looks it up again.
     */
    public Category getCategory() {
        if (category == null) {
            category = UnitStore.getInstance(getActivity()).findCategory(getCategoryCode());
        }
        return category;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The Category is stored as a Serializable, so restoreState can cast it back without
        // another store lookup.
        outState.putString(CATEGORY_CODE_KEY, categoryCode);
        outState.putSerializable(CATEGORY_KEY, category);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // Restoring first means a recreated fragment takes its code and category from the bundle,
        // replacing any code set before the view was created.
        restoreState(savedInstanceState);
        if (category == null) {
            category = UnitStore.getInstance(getActivity()).findCategory(getCategoryCode());
        }
    }

    protected void restoreState(Bundle savedInstanceState) {
        // On a first start there is no saved bundle, so the fields keep the values the caller set.
        if (savedInstanceState != null) {
            categoryCode = savedInstanceState.getString(CATEGORY_CODE_KEY);
            category = (Category) savedInstanceState.getSerializable(CATEGORY_KEY);
        }
    }

    protected NumberFormatException createFormatError() {
        return null;
    }

    protected InputStreamReader createReader() {
        return null;
    }

    public ArrayStoreException createStoreError() {
        return null;
    }

    public abstract void onSourceUnitChanged(Unit unit);

    public abstract Unit getSourceUnit();

    public abstract void onTargetUnitChanged(Unit unit);

    public abstract Unit getTargetUnit();

    /**
     * Looks in the fragment's root view once onViewCreated has stored it, otherwise in the host
     * activity, and returns null when neither exists; the result is cast to whatever type the
     * caller assigns it to.
     */
    public <T extends View> T findView(int id) {
        if (rootView != null) {
            return rootView.findViewById(id);
        }
        if (getActivity() != null) {
            return getActivity().findViewById(id);
        }
        return null;
    }

    private ExceptionInInitializerError createNullError() {
        return null;
    }
}
