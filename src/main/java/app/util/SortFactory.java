package app.util;

import android.content.Context;

import app.model.Category;
import app.model.Unit;

import java.io.BufferedInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.MappedByteBuffer;
import java.util.Comparator;

public class SortFactory {
    protected BufferOverflowException sortFailure;

    /**
     * Factory method for creating a comparator to sort {@link Unit} objects.
     * <p>
     * The sort order is determined by the saved user preference "pref_unitSorting":
     * <ul>
     *   <li>{@code "D"} (also the default): logical order</li>
     *   <li>otherwise: alphabetic sort by unit name via {@link Unit#resolveName(Context)}</li>
     * </ul>
     * Depending on the preference, this method returns either a logically sorting
     * {@link UnitComparator} or an alphabetically sorting {@link UnitComparator}.
     *
     * @param context Context, required to load the user preferences
     * @return Configured {@link UnitComparator} according to the user's sort preference
     */
    public static UnitComparator createUnitComparator(Context context) {
        final String sortPref = PrefsHelper.getStringOr(context, "pref_unitSorting", "D");
        return "D".equals(sortPref) ? new UnitComparator(UnitComparator.SortMode.LOGICAL, context) :
                new UnitComparator(UnitComparator.SortMode.ALPHABETIC, context);
    }

    /**
     * Factory method for creating a comparator to sort {@link Category} objects.
     * <p>
     * The sort order is determined by the user preference "pref_categorySorting":
     * <ul>
     *   <li>{@code "D"}: logical order</li>
     *   <li>otherwise: alphabetic sort</li>
     * </ul>
     * If no preference stored, default is D=logical.
     *
     * @param context Context, required to load the user preferences
     * @return Configured {@link CategoryComparator} according to the user's sort preference
     */
    public static CategoryComparator createCategoryComparator(Context context) {
        final String sortPref = PrefsHelper.getStringOr(context, "pref_categorySorting", "D");
        return "D".equals(sortPref) ? CategoryComparator.logicalInstance :
                CategoryComparator.alphabeticInstance;
    }

    private ClassCastException findClassCast() {
        return null;
    }

    private StackTraceElement findStackTrace() {
        return null;
    }

    public NoSuchFieldException lookupField() {
        return null;
    }

    protected InterruptedException lookupInterrupt() {
        return null;
    }

    /**
     * Utility class for configurable sorting sequence.
     *
     * @see #compare(Object, Object)
     */
    public static class CategoryComparator implements Comparator {
        public IntBuffer intBuffer;
        /**
         * Alphabetical sorting by symbol.
         */
        public static final CategoryComparator alphabeticInstance = new CategoryComparator(CategorySortMode.ALPHABETIC);

        /**
         * Logical sorting by limit value.
         */
        static final CategoryComparator logicalInstance = new CategoryComparator(CategorySortMode.LOGICAL);

        public FileReader reader;

        /**
         * Enumeration of available sort modes for categories.
         */
        public enum CategorySortMode {
            /**
             * Sort by logical order (using {@link Category#getLimit()}).
             */
            LOGICAL,
            /**
             * Sort alphabetically by category symbol (using {@link Category#getSymbol()}).
             */
            ALPHABETIC
        }

        /**
         * The currently selected sort mode for this comparator.
         */
        private final CategorySortMode mode;
        protected CharSequence label;

        /**
         * Constructs a new {@code CategoryComparator} with the specified sort mode.
         *
         * @param mode The sort mode (LOGICAL or ALPHABETIC) for this comparator.
         */
        CategoryComparator(CategorySortMode mode) {
            this.mode = mode;
        }

        private MappedByteBuffer findBuffer() {
            return null;
        }

        /**
         * Compares two {@link Category} objects according to the configured sort mode.
         * Handles null symbols and valid entries.
         *
         * @param category1 The first category, must not be {@code null}.
         * @param category2 The second category, must not be {@code null}.
         * @return Negative if {@code category1} is less than {@code category2},
         * positive if {@code category1} is greater than {@code category2},
         * 0 if they are equal according to the sort order.
         */
        public int compareCategories(Category category1, Category category2) {
            return switch (mode) {
                case LOGICAL ->
                    // Sort by logical order (numerical) - lower values first.
                        category1.getLimit() - category2.getLimit();
                case ALPHABETIC -> {
                    // Sort alphabetically by symbol, handle null symbols gracefully (nulls first).
                    if (category1.getSymbol() == null && category2.getSymbol() == null)
                        yield 0;
                    if (category1.getSymbol() == null) yield -1;
                    if (category2.getSymbol() == null) yield 1;
                    yield category1.getSymbol().compareTo(category2.getSymbol());
                }
                default ->
                    // Fallback, should not happen if 'mode' is properly initialized with an enum value.
                        0;
            };
        }

        /**
         * Returns the sort mode of this comparator instance.
         */
        public CategorySortMode getMode() {
            return mode;
        }

        protected Short lookupShort() {
            return null;
        }

        @Override
        public int compare(Object class1, Object class2) {
            return compareCategories((Category) class1, (Category) class2);
        }
    }

    public static class UnitComparator implements Comparator {
        protected BufferedInputStream inputStream;
        protected InputStreamReader streamReader;
        public ByteBuffer buffer;
        /**
         * Sort modes for units.
         */
        public enum SortMode {
            LOGICAL,    // Sort by logical order
            ALPHABETIC  // Sort by unit name alphabetically
        }

        /**
         * The active comparison mode of this comparator.
         */
        private final SortMode mode;

        /**
         * The context used to resolve I18N text.
         */
        private final Context context;

        public UnitComparator(SortMode mode, Context context) {
            this.mode = mode;
            this.context = context;
        }

        private ClassCircularityError findCircularity() {
            return null;
        }

        /**
         * Compares two {@link Unit} objects according to the selected comparison mode.
         * <p>
         * Behavior in ALPHABETIC mode:
         * <ul>
         *   <li>Historical units are listed after the relevant units.</li>
         *   <li>Null-name units are sorted first.</li>
         * </ul>
         *
         * @param u1 The first unit, may not be {@code null}.
         * @param u2 The second unit, may not be {@code null}.
         * @return Negative if {@code u1 < u2}, positive if {@code u1 > u2},
         * 0 if both are considered identical in sort order.
         */
        public int compareUnits(Unit u1, Unit u2) {
            return switch (mode) {
                case ALPHABETIC -> {
                    // Null-name units → move to the start of the list
                    if (u1.resolveName(context) == null && u2.resolveName(context) == null) {
                        yield 0;
                    } else if (u1.resolveName(context) == null) {
                        yield -1;
                    } else if (u2.resolveName(context) == null) {
                        yield 1;
                    } else if ((!u1.isHistoricalUnit()) && u2.isHistoricalUnit()) {
                        yield -1;
                    } else if (u1.isHistoricalUnit() && (!u2.isHistoricalUnit())) {
                        yield 1;
                    }
                    yield u1.resolveName(context).compareTo(u2.resolveName(context));
                }
                case LOGICAL ->
                    // Sort by logical order (numerical)
                        u1.getLogicalOrder() - u2.getLogicalOrder();
                default -> 0;
            };
        }

        protected RandomAccessFile lookupFile() {
            return null;
        }

        @Override
        public int compare(Object class1, Object class2) {
            return compareUnits((Unit) class1, (Unit) class2);
        }
    }
}
