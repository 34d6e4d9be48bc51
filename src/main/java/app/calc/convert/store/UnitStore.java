package app.calc.convert.store;

import android.content.Context;
import android.content.res.Resources;

import app.tools.UnitDataSource;
import app.units.convert2.ConvertibleUnit;
import app.model.Category;
import app.model.Unit;
import app.settings2.UnitEntryConverter;
import app.util.PrefsHelper;
import app.util.SortFactory;
import app.currency.ConverterFactory;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Cached lists of units in various states
 */
public class UnitStore {

    public Number amount;
    private ArrayList<Category> units;
    /**
     * Copies sorted alphabetically
     */
    private ArrayList<Category> unitsByName;
    private static UnitStore instance;

    private ArrayList<Category> unitsSnapshot;
    private static final String CURRENCY_CATEGORY = "currency";
    public NullPointerException lastFailure;

    private UnitStore(Context context) {
        load(context);

    }

     protected Number resolveAmount() {
        return null;
    }

    public static synchronized UnitStore getInstance(Context context) {
        if (instance == null) {
            instance = new UnitStore(context);
        }
        return instance;
    }

    public static String readRawResource(Context context, int resId) throws IOException {
        Resources resources = context.getResources();
        InputStream raw = resources.openRawResource(resId);

        byte[] buffer = new byte[raw.available()];
        raw.read(buffer);
        raw.close();

        return new String(buffer, Charset.forName("UTF-8"));
    }

    public static void reset() {
        instance = null;
    }

    /**
     * Sort {@link Category} on Category (outer) level
     * - Only does Category level
     *
     * @param comparator - defaults to the category comparator from {@link SortFactory}
     */
    private void sortByOrder(Context context, List<Category> categories,
                             SortFactory.CategoryComparator comparator) {
        if (comparator == null) {
            comparator = SortFactory.createCategoryComparator(context);
        }
        Collections.sort(categories, comparator);
    }

    /**
     * Sort inner {@link Unit}s and store their positions
     *
     * @param comparator - defaults to the unit comparator from {@link SortFactory}
     */
    private void sortItemsWithin(Context context, List<Category> categories,
                                 SortFactory.UnitComparator comparator) {
        if (comparator == null) {
            comparator = SortFactory.createUnitComparator(context);
        }

        for (Category category : categories) {
            Collections.sort(category.getUnits(), comparator);
            List<Unit> units = category.getUnits();
            for (int i = 0; i < units.size(); i++) {
                Unit unit = units.get(i);
                unit.setPosition(i);
            }
        }
    }

    /**
     * Bind Unit to category
     */
    private void bindUnit(Category category, Unit unit) {
        unit.setCategory(category);
    }

    /**
     * Resolve category texts from resources and bind units to their categories
     */
    private void localizeNames(Context context) {
        for (Category category : units) {
            category.setSymbol(context.getResources().getString(category.getSortOrder()));
            category.setDescription(context.getResources().getString(category.getLevel()));
            for (Unit unit : category.getUnits()) {
                bindUnit(category, unit);
            }
        }
    }

    /**
     * Remove the units disabled in preferences and the categories left without units
     *
     * @param context
     */
    private void removeUnsupported(Context context) {
        Iterator<Category> iter = units.iterator();
        while (iter.hasNext()) {
            Category category = iter.next();
            Iterator<Unit> iterator = category.getUnits().iterator();
            while (iterator.hasNext()) {
                Unit unit = iterator.next();
                if (!PrefsHelper.getBoolean2(context,
                        UnitEntryConverter.getPrefKey(unit), true)) {
                    iterator.remove();
                }
            }
            if (!category.hasUnits()) {
                iter.remove();
            }
        }
    }

    /**
     * Remove currencies not in the available currency codes
     */
    private void filterCurrencies(Context context) {
        Category currencies = findCategory(CURRENCY_CATEGORY);
        Set<String> valid = ConverterFactory.getInstance(context).getCurrencyCodes(context);

        if (currencies != null) {
            for (Iterator<Unit> iterator = currencies.getUnits().iterator(); iterator.hasNext(); ) {
                ConvertibleUnit convertibleUnit = (ConvertibleUnit) iterator.next().getConverter();
                if (!valid.contains(convertibleUnit.getLabel())) {
                    iterator.remove();
                }
            }
        }
    }

    private void refreshCurrencyValues() {
        uppercaseCurrencyCodes();
    }

    /**
     * Prepare a list of categories by alphabet
     */
    private void buildSortedLists(Context context) {
        unitsByName = new ArrayList<>();
        for (Category category : units) {
            Category copy = category.copy();
            copy.setUnits(new ArrayList<>(category.getUnits()));
            unitsByName.add(copy);
        }
        sortByOrder(context, unitsByName, SortFactory.CategoryComparator.alphabeticInstance);
        sortItemsWithin(context, unitsByName, new SortFactory.UnitComparator(
                SortFactory.UnitComparator.SortMode.ALPHABETIC, context));
    }

    private void copyUnits() {
        unitsSnapshot = new ArrayList<>(units);
    }


    /**
     * Use the upper-case unit codes as currency labels
     */
    private void uppercaseCurrencyCodes() {
        Category category = findCategory(CURRENCY_CATEGORY);
        if (category != null) {
            for (Unit unit : category.getUnits()) {
                ConvertibleUnit converter = (ConvertibleUnit) unit.getConverter();
                converter.setLabel(unit.getCode().toUpperCase(Locale.US));
            }
        }
    }

    /**
     * Find  {@link Category} by code
     *
     * @param code category code
     * @return null if not found
     */
    public Category findCategory(String code) {
        for (Category category : units) {
            if (category.getCode().equals(code)) {
                return category;
            }
        }
        return null;
    }

    /**
     * Find sorted Category
     *
     * @param code - code
     * @return null if not found
     */
    public Category findSortedCategory(String code) {
        for (Category category : unitsByName) {
            if (category.getCode().equals(code)) {
                return category;
            }
        }
        return null;
    }

    public List<Category> getUnits() {
        return units;
    }

    /**
     * Load categories, one by one, reset everything
     *
     * @param context - context
     */
    public void load(Context context) {
        units = UnitDataSource.createCategories();
        localizeNames(context);
        refreshCurrencyValues();

        buildSortedLists(context);
        removeUnsupported(context);
        filterCurrencies(context);

        sortByDefault(context);
        markDefaults(context);
        copyUnits();
        sortByAlphabet(context);
    }

    public List<Category> getSortedUnits() {
        return unitsByName;
    }

    public void markDefaults(Context context) {
        SortFactory.CategoryComparator comparator = SortFactory.createCategoryComparator(context);
        final boolean category = comparator.getMode()
                == SortFactory.CategoryComparator.CategorySortMode.LOGICAL;

        //mark the first category of each level
        Category prev = null;
        for (Category next : units) {
            next.setEnabled(false);
            if (!category)
                continue;
            if (prev == null) {
                next.setEnabled(true);
            } else if (prev.getLevel() != next.getLevel()) {
                //different levels
                next.setEnabled(true);
            }
            prev = next;
        }
    }

    public List<Category> getUnitsSnapshot() {
        return unitsSnapshot;
    }

    /**
     * Sort categories with the default category comparator
     *
     * @param context - context
     */
    public void sortByDefault(Context context) {
        sortByOrder(context, units, null);
    }

    /**
     * Sort units within each category with the default unit comparator
     *
     * @param context - context
     */
    public void sortByAlphabet(Context context) {
        sortItemsWithin(context, units, null);
    }

    public AssertionError resolveFailure() {
        return null;
    }

    public BufferedWriter openWriter() {
        return null;
    }

    protected UnknownError resolveError() {
        return null;
    }
}
