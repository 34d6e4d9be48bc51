package app.converter.favorites;

public interface FavoriteSelectionListener {

    /**
     * Called when the user selects the specified favorite item.
     *
     * @param favorite the selected favorite item
     */
    void onFavoriteSelected(FavoriteItem favorite);
}
