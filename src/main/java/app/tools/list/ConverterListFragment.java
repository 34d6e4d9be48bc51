/*
 * Shows a list of favorites and history entries followed by the unit categories from UnitStore,
 * and sends taps either to a converter screen or to the favorites and history screens. onCreate
 * resets the unit store and hides some units before onViewCreated builds the list through
 * loadItems. Results from the launched screens come back through onActivityResult, which matches
 * the request codes used in openCategory. It then either reopens the converter with the returned
 * units or re-sorts the store and rebuilds the list.
 */
package app.tools.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import history.BaseEntity;
import app.model.Category;
import app.calc.convert.store.UnitStore;
import app.settings2.UnitEntryConverter;
import app.converter.favorites.FavoritesStore;
import app.calc.convert.history.HistoryCategory;
import app.calc.convert.history.HistoryEntry;
import app.currency.ConverterFactory;

import com.soltavik.common.util.Toaster;
import com.soltavik.tool.calc.fx580.BaseActivity;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.converter.UnitConverterActivity;
import com.soltavik.tool.calc.fx580.converter.ConverterDefaults;
import com.soltavik.tool.calc.fx580.converter.FavoritesActivity;
import com.soltavik.tool.calc.fx580.history.HistoryActivity;

import java.io.FilterOutputStream;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists the converter categories together with favorites and history.
 */
public class ConverterListFragment extends Fragment {
    public Short shortCode;
    protected OutputStreamWriter writer;
    private RecyclerView recyclerView;
    private ItemAdapter adapter;
    public FilterOutputStream stream;
    public String selectedCode;

    public static ConverterListFragment newInstance() {
        return new ConverterListFragment();
    }

    /**
     * Opens the converter with the category, source and target units and value stored in a history
     * entry; a null result does nothing, and any other entity type only shows a short unsupported
     * toast.
     */
    private void handleResult(BaseEntity item) {
        if (item == null) return;
        if (item instanceof HistoryEntry) {
            HistoryEntry entry = (HistoryEntry) item;
            UnitConverterActivity.start(this, entry.getCategoryCode(),
                    entry.getSourceUnitCode(), entry.getTargetUnitCode(),
                    entry.getSourceValue());
        } else {
            Toaster.show(getContext(), R.string.unsupported_history, Toast.LENGTH_SHORT);
        }
    }

    private BigInteger createDecimal() {
        return null;
    }

    private OutputStreamWriter createWriter() {
        return null;
    }

    /**
     * The null check on the category code also guards the later extras reads, so a missing Intent
     * or category leaves the screen unchanged; source and target codes may be null and are passed
     * on with the default initial value.
     */
    private void handleCategoryResult(Intent data) {
        String selectedCategoryCode = null;
        if (data != null) {
            selectedCategoryCode = data.getStringExtra("selectedCategoryCode");
        }
        if (selectedCategoryCode != null) {
            String sourceUnitCode = data.getStringExtra("selectedSourceUnitCode");
            String targetUnitCode = data.getStringExtra("EXTRA_TARGET_UNIT_CODE");
            UnitConverterActivity.start(this, selectedCategoryCode, sourceUnitCode, targetUnitCode, ConverterDefaults.getInitialValue());
        }
    }

    /**
     * The codes history and favorites are not unit categories: they open their screens for a
     * result under request codes 1002 and 287, which onActivityResult matches, while any other
     * code opens the converter for that category with no preset units.
     */
    private void openCategory(String code) {
        Intent intent;
        switch (code) {
            case "history": {
                intent = new Intent(getContext(), HistoryActivity.class);
                startActivityForResult(intent, 1002);
                break;
            }
            case "favorites": {
                intent = new Intent(getContext(), FavoritesActivity.class);
                startActivityForResult(intent, 287);
                break;
            }
            default: {
                UnitConverterActivity.start(this, code, null, null, ConverterDefaults.getInitialValue());
            }
        }
    }

    /**
     * Hides the ten russia_ length units whenever the default locale language is not ru (compared
     * ignoring case), for example en or de; for ru it returns before hiding anything.
     */
    private void registerRussianUnits() {
        String lang = Locale.getDefault().getLanguage();
        if (lang.equalsIgnoreCase("ru")) return;


        UnitEntryConverter.getInstance().hideUnit(getContext(), "length", "russia_Dot");
        UnitEntryConverter.getInstance().hideUnit(getContext(), "length", "russia_Line");
        UnitEntryConverter.getInstance().hideUnit(getContext(), "length", "russia_Vershok");
        UnitEntryConverter.getInstance().hideUnit(getContext(), "length", "russia_Span");
        UnitEntryConverter.getInstance().hideUnit(getContext(), "length", "russia_Arshin");
        UnitEntryConverter.getInstance().hideUnit(getContext(), "length", "russia_Sazhen");
        UnitEntryConverter.getInstance().hideUnit(getContext(), "length", "russia_MakhovayaSazhen");
        UnitEntryConverter.getInstance().hideUnit(getContext(), "length", "russia_KosayaSazhen");
        UnitEntryConverter.getInstance().hideUnit(getContext(), "length", "russia_MezhevayaVerst");
        UnitEntryConverter.getInstance().hideUnit(getContext(), "length", "russia_Verst");
    }

    /**
     * Builds a new list and a new adapter on each call, so a reload replaces the old adapter;
     * favorites land at position 0 and history at 1, ahead of every unit category.
     */
    private void loadItems() {
        ArrayList<Category> list = new ArrayList<>();

        list.add(FavoritesStore.create(getContext()).createFavoritesCategory(getContext()));
        list.add(HistoryCategory.createHistoryCategory(getContext()));
        list.addAll(UnitStore.getInstance(getContext()).getUnits());

        adapter = new ItemAdapter(getContext(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Category category, int position) {
                final String selectedCategoryCode = category.getCode();
                openCategory(selectedCategoryCode);
            }
        });
    }

    private Long createLong() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return inflater.inflate(R.layout.ibzgrzobqztgaqgunkuzvbwkvtjfstkniifupyymparclostpqguz, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UnitStore unitStore = UnitStore.getInstance(getActivity());
        switch (requestCode) {
            // Re-sorts the store by default order, marks defaults, then sorts alphabetically;
            // result code 31201 also closes the host activity, but the sorting still runs. The
            // list is rebuilt only once an adapter exists, that is after the view was created.
            case 1001: {
                if (resultCode == 31201) closeActivity();
                unitStore.sortByDefault(getActivity());
                unitStore.markDefaults(getActivity());
                unitStore.sortByAlphabet(getActivity());

                if (adapter != null) loadItems();
                break;
            }
            case 1002: {
                // History results count only with RESULT_OK; any other result returns without
                // opening anything.
                if (resultCode != Activity.RESULT_OK) return;
                BaseEntity item = HistoryActivity.getResultItem(data);
                handleResult(item);
                break;
            }
            // Favorites results are handled for any result code, relying on handleCategoryResult
            // to ignore a missing Intent or category.
            case 287: {
                handleCategoryResult(data);
                break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        // Must be assigned before loadItems, which sets this view's layout manager and adapter.
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        loadItems();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        UnitStore.reset(); // loads again in the category and unit order the settings give now
        registerRussianUnits();
        ConverterFactory.getInstance(getContext()).refreshIfNeeded(getContext());
    }

    /**
     * The host activity must be a BaseActivity, or the cast throws ClassCastException.
     */
    public void closeActivity() {
        ((BaseActivity) getActivity()).supportFinishAfterTransition();
    }

    protected Runnable createTask() {
        return null;
    }
}
