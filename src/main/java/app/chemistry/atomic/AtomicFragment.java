/*
 * Loads atomic entries from chemistry/data.json in the app's files directory on a background
 * thread, then runs a search each time the text in the search field changes. Until loading
 * succeeds, atomics is null and typing does nothing. Before each new search starts, the previous
 * AsyncSearchTask is cancelled. Results are sorted by formula length and handed to AtomicAdapter.
 * onDestroyView also cancels any pending task. If the host activity implements SearchObserver, row
 * button clicks go to it.
 */
package app.chemistry.atomic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.chemistry.data.ChemistryAtomic;
import app.chemistry.data.ChemistryLoader;
import app.search.AsyncSearchTask;
import app.search.SearchObserver;
import app.search.SearchResultHandler;
import app.search.Searcher;

import com.soltavik.common.utils.DebugLog;
import com.soltavik.tool.calc.fx580.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AtomicFragment extends Fragment implements TextWatcher {
    private static final String TAG = "ChemistryAtomicFragment";
    private AtomicAdapter adapter;

    /**
     * Written by the loader thread and read on the main thread in afterTextChanged. It stays null
     * if loading throws.
     */
    private Searcher<ChemistryAtomic> atomics;
    private View emptyView;
    private ContentLoadingProgressBar progressBar;
    /**
     * Holds the latest search so it can be cancelled by the next keystroke or by onDestroyView.
     */
    private AsyncSearchTask<ChemistryAtomic> searchTask;

    private void loadData() {
        DebugLog.print(TAG, "initData() called");
        // Reads and parses the file off the main thread. Nothing is shown when it finishes; the
        // next text change is what uses the data.
        Thread loader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File externalStorageDir = getContext().getFilesDir();
                    File file = new File(externalStorageDir, "chemistry/data.json");
                    ArrayList<ChemistryAtomic> chemistryAtomics = ChemistryLoader.loadAtomics(file);
                    atomics = new AtomicSearcher(chemistryAtomics);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        loader.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chemistry_atomic, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new AtomicAdapter(getContext());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        // Without a SearchObserver activity the adapter has no listener, and the reactants and
        // products buttons do nothing when clicked.
        if (getActivity() instanceof SearchObserver) {
            adapter.setListener((SearchObserver) getActivity());
        }

        progressBar = (ContentLoadingProgressBar) view.findViewById(R.id.progress_bar);
        // Hidden until a search calls onPrepare.
        progressBar.hide();
        emptyView = view.findViewById(R.id.empty_view);

        EditText editText = (EditText) view.findViewById(R.id.edit_atomic);
        editText.addTextChangedListener(this);
        editText.requestFocus();

        // Started only after the views exist, because the search handlers use progressBar,
        // emptyView and adapter.
        loadData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        DebugLog.print(TAG, "afterTextChanged() called with: editable = [" + editable + "]");
        if (atomics != null) {
            if (searchTask != null) {
                searchTask.cancel(true);
            }
            // Passes a one-element keyword array, which AtomicSearcher reads as keywords[0].
            searchTask = new AsyncSearchTask<>(atomics, new String[]{editable.toString()}, new SearchResultHandler<ChemistryAtomic>() {
                @Override
                public void onPrepare() {
                    progressBar.show();
                    // Resets the empty view at the start of each search, so it only shows for the
                    // search that found nothing.
                    emptyView.setVisibility(View.GONE);
                }

                @Override
                public void onResults(List<ChemistryAtomic> results) {
                    // An empty result still goes to setItems below, which clears the old rows.
                    if (results.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    // shorter formulas first
                    Collections.sort(results, new Comparator<ChemistryAtomic>() {
                        // Collections.sort is stable, so formulas of equal length keep the
                        // searcher's order. For example, "NaCl" (4 characters) sorts after "H2O"
                        // (3).
                        @Override
                        public int compare(ChemistryAtomic o1, ChemistryAtomic o2) {
                            return Integer.valueOf(o1.getFormula().length()).compareTo(o2.getFormula().length());
                        }
                    });
                    adapter.setItems(results);
                    progressBar.hide();
                }
            });
            searchTask.execute();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending search before the views its handler uses are torn down.
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        super.onDestroyView();
    }
}
