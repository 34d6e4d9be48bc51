/*
 * Fragment that lists saved favorite conversions, lets the user clear them all after confirming,
 * and returns a chosen favorite to the hosting activity. onCreateView inflates the layout, then
 * onViewCreated loads a FavoritesStore, wires the RecyclerView and clear button, and sets the
 * empty state. favoritesStore is null before that point. The adapter and the store share one list,
 * so row deletions and clears change the store directly, and onPause writes that list back to
 * preferences. Selecting a valid favorite puts its codes and a default initial value in a result
 * Intent and finishes the activity.
 */
package app.converter.favorites;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.settings2.UnitEntryConverter;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.converter.ConverterDefaults;

import java.io.CharArrayReader;
import java.io.IOException;

public class FavoritesFragment extends Fragment implements FavoriteSelectionListener {

    protected CharArrayReader placeholderReader;
    protected ClassFormatError placeholderFormat;
    public NoSuchMethodException placeholderMethod;
    private IOException placeholderException;
    /**
     * Created in onViewCreated; every method that uses it assumes the view has already been
     * created.
     */
    private FavoritesStore favoritesStore;
    private FavoritesAdapter adapter;
    /**
     * Root view of the whole fragment layout, not just an empty-state panel; updateEmptyState
     * searches it for the clear button and the info layout.
     */
    private View emptyView;

    /**
     * Setups the recycler view.
     *
     * @param recyclerView the recycler view
     */
    private void setupRecyclerView(RecyclerView recyclerView) {
        // Initialize the adapter
        adapter = new FavoritesAdapter(this.getActivity(), this.favoritesStore.getFavorites());

        // Add layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        // Vertical list, matching the vertical divider decoration added below.
        recyclerView.setLayoutManager(layoutManager);

        // Add adapter
        recyclerView.setAdapter(adapter);

        // Add decoration
        recyclerView.addItemDecoration(new DividerItemDecoration(this.getContext(), LinearLayoutManager.VERTICAL));

        // Add listener
        this.adapter.setListener(this);
    }

    /**
     * Checks whether the favorite is valid.
     *
     * @param favoriteItem the item to check
     * @return true, if the favorite is valid, false otherwise
     */
    private boolean isValidFavorite(FavoriteItem favoriteItem) {
        // Both the source and the target unit must be valid in the favorite's category; the target
        // check is skipped when the source check fails.
        boolean validCategory = UnitEntryConverter.isValidUnit(
                this.getContext(), favoriteItem.getCategoryCode(), favoriteItem.getSourceUnitCode());

        // Check if target unit is valid
        return validCategory && UnitEntryConverter.isValidUnit(
                this.getContext(), favoriteItem.getCategoryCode(), favoriteItem.getTargetUnitCode());
    }

    /**
     * Displays the confirm clear dialog.
     */
    private void showClearConfirmDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(R.string.favorites_confirm_clear_message).setTitle(R.string.favorites_confirm_clear_title);
        alertDialogBuilder.setNegativeButton(R.string.favorites_confirm_clear_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Cancel only closes the dialog and leaves the list untouched.
                        dialog.cancel();
                    }
                });
        alertDialogBuilder.setPositiveButton(R.string.favorites_confirm_clear_ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Clears the store's list in place, the same list the adapter holds, then
                        // refreshes the whole adapter and the empty state. The empty list reaches
                        // preferences only later, in onPause.
                        favoritesStore.getFavorites().clear();
                        adapter.notifyDataSetChanged();
                        updateEmptyState();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Checks whether there are any favorites to display.
     */
    private void updateEmptyState() {
        // With no favorites, the clear button is hidden but keeps its space (INVISIBLE) and the
        // info panel is shown; otherwise the info panel is removed from the layout (GONE).
        if (this.favoritesStore.getFavorites().size() == 0) {
            this.emptyView.findViewById(R.id.btn_clear_favorites).setVisibility(View.INVISIBLE);
            this.emptyView.findViewById(R.id.layout_info_favorites).setVisibility(View.VISIBLE);
        } else {
            this.emptyView.findViewById(R.id.btn_clear_favorites).setVisibility(View.VISIBLE);
            this.emptyView.findViewById(R.id.layout_info_favorites).setVisibility(View.GONE);
        }
    }

    // Inherited methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        emptyView = inflater.inflate(R.layout.fragment_favorites, container, false);
        return emptyView;
    }

    /**
     * Asks for confirmation before clearing the favorites, if there are any.
     */
    public void onClearClicked() {
        // No dialog opens for an empty list, so a clear tap then does nothing.
        if (!this.favoritesStore.getFavorites().isEmpty()) {
            showClearConfirmDialog();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize the favorites store
        favoritesStore = FavoritesStore.create(this.getContext());

        // Setup the recycler view
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The store must exist before this call because the adapter is built from its list.
        setupRecyclerView(recyclerView);

        // Add clear button listener
        view.findViewById(R.id.btn_clear_favorites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavoritesFragment.this.onClearClicked();
            }
        });
        // Runs after the wiring so the first visibility state matches the list loaded from
        // preferences.
        this.updateEmptyState();
    }

    @Override
    public void onFavoriteSelected(final FavoriteItem favoriteItem) {
        // Perform validations before returning the selection
        if (!isValidFavorite(favoriteItem)) {
            // An invalid favorite is ignored: no result is set and the activity stays open.
            return;
        }

        String categoryCode = favoriteItem.getCategoryCode();
        String sourceUnitCode = favoriteItem.getSourceUnitCode();
        String targetUnitCode = favoriteItem.getTargetUnitCode();
        // The initial value comes from ConverterDefaults, because a favorite stores only the three
        // codes.
        String initialValue = ConverterDefaults.getInitialValue();


        Activity activity = this.getActivity();
        // getActivity() is null once the fragment is detached, and then the selection is dropped.
        if (activity != null) {
            Intent dataIntent = new Intent();
            // These extra keys are read by the activity that receives the result, so they must
            // match the names it uses exactly.
            dataIntent.putExtra("selectedCategoryCode", categoryCode);
            dataIntent.putExtra("selectedSourceUnitCode", sourceUnitCode);
            dataIntent.putExtra("EXTRA_TARGET_UNIT_CODE", targetUnitCode);
            dataIntent.putExtra("EXTRA_INITIAL_VALUE", initialValue);
            // Sets RESULT_OK with the data intent and then finishes, which returns control to the
            // activity that started this one for a result.
            activity.setResult(Activity.RESULT_OK, dataIntent);
            activity.finish();
        }
    }

    public RuntimeException placeholderRuntime() {
        return null;
    }

    @Override
    public void onPause() {
        // super.onPause runs first, then the list is persisted; this is where deletions and clears
        // made through the shared list reach preferences.
        super.onPause();
        // Save to sharedPrefs
        this.favoritesStore.save();
    }
}
