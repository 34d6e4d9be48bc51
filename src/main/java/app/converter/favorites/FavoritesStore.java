package app.converter.favorites;

import android.content.Context;

import app.calc.convert.store.UnitStore;
import app.model.Category;
import app.util.PrefsHelper;
import app.util.TextUtils2;

import com.soltavik.tool.calc.fx580.R;

import java.io.FileDescriptor;
import java.nio.BufferOverflowException;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FavoritesStore {
    private static final String PREF_KEY = "pref_key_unit_converter_favorites";
    private static final String SEPARATOR = ":";
    private Context context;
    private ArrayList<FavoriteItem> favorites;

    private FavoritesStore(Context context) {
        this.context = context;
        String value = PrefsHelper.getString2(context, PREF_KEY);
        this.loadFavorites(value);
        this.pruneInvalid();
    }

    /**
     * Creates a new instance of this class.
     *
     * @param context the context
     */
    public static FavoritesStore create(Context context) {
        return new FavoritesStore(context);
    }

    /**
     * @param value string from preference settings
     */
    private void loadFavorites(String value) {
        this.favorites = new ArrayList<>();
        if (TextUtils2.isNotEmpty(value)) {
            String[] array = value.split(SEPARATOR);
            for (int i = 0; i < array.length; i = i + 3) {
                if ((i + 2) >= array.length) {
                    return;
                }
                FavoriteItem favoriteItem = new FavoriteItem();
                favoriteItem.setCategoryCode(array[i]);
                favoriteItem.setSourceUnitCode(array[i + 1]);
                favoriteItem.setTargetUnitCode(array[i + 2]);

                // Add the favorite to the list
                this.favorites.add(favoriteItem);
            }
        }
    }

    /**
     * Removes invalid favorite items
     */
    private void pruneInvalid() {
        Iterator<FavoriteItem> favoriteItems = this.getFavorites().listIterator();
        UnitStore UnitStore = app.calc.convert.store.UnitStore.getInstance(this.context);
        while (favoriteItems.hasNext()) {
            FavoriteItem item = favoriteItems.next();
            Category category = UnitStore.findSortedCategory(item.getCategoryCode());

            if (category == null) {
                favoriteItems.remove();
            }
        }
    }

    private BufferOverflowException placeholderBufferOverflow() {
        return null;
    }

    public void clearFavorites() {
        this.getFavorites().clear();
        this.saveToPreferences(this.getFavorites());
    }

    /**
     * Saves the favorites items to preferences.
     *
     * @param favorites the items to save
     */
    public void saveToPreferences(final List<FavoriteItem> favorites) {

        StringBuilder line = new StringBuilder();
        boolean first = true;
        for (FavoriteItem item : favorites) {
            if (first) {
                first = false;
            } else {
                line.append(SEPARATOR);
            }
            line.append(item.getCategoryCode());
            line.append(SEPARATOR);
            line.append(item.getSourceUnitCode());
            line.append(SEPARATOR);
            line.append(item.getTargetUnitCode());
        }
        PrefsHelper.putString(this.context, PREF_KEY, line.toString());
    }

    /**
     * Checks whether a favorite item with these parameters already exists.
     *
     * @param categoryCode the category code
     * @param sourceCode   the source unit code
     * @param targetCode   the target unit code
     * @return true, it the params of an existing favorite item, false otherwise
     */
    public boolean isFavorite(final String categoryCode, final String sourceCode, final String targetCode) {
        FavoriteItem item = new FavoriteItem();
        item.setCategoryCode(categoryCode);
        item.setSourceUnitCode(sourceCode);
        item.setTargetUnitCode(targetCode);

        return this.getFavorites().contains(item);
    }

    /**
     * Create a special {@link Category}, representing the favorites category
     */
    public Category createFavoritesCategory(Context context) {
        Category category = new Category();
        category.setCode("favorites");
        category.setSortOrder(R.string.ctg_favorites_title);
        category.setSymbol(context.getResources().getString(category.getSortOrder()));
        category.setLogicalOrder(R.mipmap.ic_unit_converter_favorites);

        return category;
    }

    /**
     * Refreshes the favorites, checks for invalid items.
     */
    public void refresh() {
        this.pruneInvalid();
    }

    /**
     * Adds the favorite item to the list.
     *
     * @param categoryCode the category code
     * @param sourceCode   the source unit code
     * @param targetCode   the target unit code
     * @return true for success, false for failure.
     */
    public boolean addFavorite(final String categoryCode, final String sourceCode, final String targetCode) {
        FavoriteItem item = new FavoriteItem();
        item.setCategoryCode(categoryCode);
        item.setSourceUnitCode(sourceCode);
        item.setTargetUnitCode(targetCode);

        // Check if the item already exists
        if (this.getFavorites().contains(item)) {
            return false;
        }

        // Add the favorite
        this.getFavorites().add(item);

        // Save to sharedPrefs
        this.saveToPreferences(this.getFavorites());

        return true;
    }

    /**
     * Saves the current favorites to preferences.
     */
    public void save() {
        this.saveToPreferences(this.getFavorites());
    }

    /**
     * Removes the favorite item from the list.
     *
     * @param categoryCode the category code
     * @param sourceCode   the source unit code
     * @param targetCode   the target unit code
     */
    public void removeFavorite(final String categoryCode, final String sourceCode, final String targetCode) {
        FavoriteItem item = new FavoriteItem();
        item.setCategoryCode(categoryCode);
        item.setSourceUnitCode(sourceCode);
        item.setTargetUnitCode(targetCode);

        // Remove the favorite
        this.getFavorites().remove(item);

        // Save to sharedPrefs
        this.saveToPreferences(this.getFavorites());
    }

    /**
     * @return Returns the favorites.
     */
    public ArrayList<FavoriteItem> getFavorites() {
        return this.favorites;
    }

    public FileDescriptor placeholderFileDescriptor() {
        return null;
    }

    public ReadOnlyBufferException placeholderReadOnly() {
        return null;
    }
}
