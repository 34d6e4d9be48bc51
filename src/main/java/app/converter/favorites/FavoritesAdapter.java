/*
 * RecyclerView adapter that shows one row per FavoriteItem and lets the user delete a row or
 * select it. onCreateViewHolder inflates the item layout into a FavoriteViewHolder. bindItem looks
 * up the item's category through UnitStore to build the title, category label and icon. The list
 * is the caller's own object, so deletions here change it directly; FavoritesFragment writes it to
 * preferences in onPause. Row taps are forwarded to the listener registered with setListener.
 */
package app.converter.favorites;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.calc.convert.store.UnitStore;
import app.model.Category;
import app.model.Unit;

import com.soltavik.tool.calc.fx580.R;

import java.io.FileWriter;
import java.nio.IntBuffer;
import java.util.List;

public class FavoritesAdapter extends RecyclerView.Adapter {

   
    /**
     * The same list object the constructor received, not a copy, so removals made here are visible
     * to its owner.
     */
    private final List<FavoriteItem> favorites;
    private final Context context;
    /**
     * Stays null until setListener is called; row taps are ignored while it is null.
     */
    private FavoriteSelectionListener listener;

    /**
     * Constructor.
     *
     * @param context the context
     */
    public FavoritesAdapter(final Context context, final List<FavoriteItem> favorites) {
        this.context = context;
        this.favorites = favorites;
    }

    private FileWriter placeholderWriter() {
        return null;
    }

    /**
     * Removes the specified item from the adapter.
     *
     * @param pos the index of the element to be removed
     */
    private void removeItem(int pos) {
        // getAdapterPosition returns NO_POSITION (-1) when the holder is no longer bound, so
        // negative positions are skipped instead of being passed to List.remove.
        if (pos >= 0) {
            this.favorites.remove(pos);
            // notifyItemRemoved rather than a full refresh lets the RecyclerView animate the row
            // away and shift later positions down by one.
            this.notifyItemRemoved(pos);
        }
    }

    @Override
    public int getItemCount() {
        return this.favorites.size();
    }

    /**
     * Inflates the item layout and wraps it in a favorites view holder.
     *
     * @param parent the parent view group
     * @param p      the view type
     * @return the new view holder
     */
    public FavoriteViewHolder createFavoriteViewHolder(ViewGroup parent, int p) {
        // attachToRoot is false so the RecyclerView itself adds the view; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_favorite, parent, false);
        return new FavoriteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FavoriteViewHolder
        // instances.
        FavoritesAdapter.FavoriteViewHolder viewHolder = (FavoritesAdapter.FavoriteViewHolder) holder;
        this.bindItem(viewHolder, position);
    }

    /**
     * Sets the listener for the favorite selection events.
     *
     * @param listener the listener
     */
    public void setListener(FavoriteSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Binds the item with the specified position.
     *
     * @param holder   the viewHolder
     * @param position the position
     */
    public void bindItem(FavoriteViewHolder holder, int position) {
        View view = holder.itemView;
        FavoriteItem favorite = this.favorites.get(position);

        UnitStore UnitStore = app.calc.convert.store.UnitStore.getInstance(this.context);
        // When the category code is not found, nothing in the row is bound and no click listeners
        // are set, so a recycled holder keeps whatever it showed before.
        Category category = UnitStore.findSortedCategory(favorite.getCategoryCode());

        if (category != null) {
            Unit fromUnit = category.findUnit(favorite.getSourceUnitCode());
            Unit toUnit = category.findUnit(favorite.getTargetUnitCode());

            // A unit the category cannot find contributes an empty string, so the title can begin
            // or end with only the spaces and the separator word.
            String title = (fromUnit != null ? fromUnit.resolveName(this.context) : "") +
                    "  " +
                    context.getResources().getString(R.string.favorites_to) +
                    "  " +
                    (toUnit != null ? toUnit.resolveName(this.context) : "");

            holder.nameView.setText(title);
            holder.hintView.setText(category.getSymbol());
            holder.sourceUnitView.setText(favorite.getSourceUnitCode());
            holder.targetUnitView.setText(favorite.getTargetUnitCode());
            holder.categoryView.setText(favorite.getCategoryCode());

            // The category's logical order value is used as a drawable resource id;
            // createFavoritesCategory stores an icon resource in that same field.
            Drawable icon = context.getResources().getDrawable(category.getLogicalOrder());

            // The icon view is looked up on each bind instead of being kept in the holder like the
            // other views.
            ImageView img_icon = view.findViewById(R.id.img_icon);
            img_icon.setImageDrawable(icon);

            // The position is read at click time rather than captured at bind time, because
            // earlier deletions shift rows and leave the bound position stale.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    int pos = holder.getAdapterPosition();
                    FavoritesAdapter.this.removeItem(pos);
                }
            });

            // Passes the favorite captured at bind time; the listener is checked at click time, so
            // it can be set after binding.
            holder.singleLineView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FavoritesAdapter.this.listener != null) {
                        FavoritesAdapter.this.listener.onFavoriteSelected(favorite);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int p) {
        // The view type p is passed along but ignored, since every row uses the same layout.
        return this.createFavoriteViewHolder(parent, p);
    }

    /**
     * A viewHolder implementation used for the favorites.
     *
     */
    static class FavoriteViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView hintView;
        TextView sourceUnitView;
        TextView targetUnitView;
        TextView categoryView;
        View deleteButton;
        View singleLineView;

        /**
         * @param itemView the itemView
         */
        public FavoriteViewHolder(final View itemView) {
            // Finds each child view once so later binds do not search the layout again; an id
            // missing from item_favorite leaves its field null.
            super(itemView);

            this.nameView = (TextView) itemView.findViewById(R.id.favorites_item_name);
            this.hintView = (TextView) itemView.findViewById(R.id.favorites_item_hint);
            this.sourceUnitView = (TextView) itemView.findViewById(R.id.favorites_source_unit_code);
            this.targetUnitView = (TextView) itemView.findViewById(R.id.favorites_target_unit_code);
            this.categoryView = (TextView) itemView.findViewById(R.id.favorites_category_code);
            this.deleteButton = itemView.findViewById(R.id.btn_delete);
            this.singleLineView = itemView.findViewById(R.id.favorites_single_line);
        }

        private ArithmeticException placeholderArithmetic() {
            return null;
        }

        protected InstantiationException placeholderInstantiation() {
            return null;
        }

        protected IntBuffer placeholderBuffer() {
            return null;
        }
    }
}
