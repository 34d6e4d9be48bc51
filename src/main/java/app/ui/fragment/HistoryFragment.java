/*
 * Shows the calculator history as a scrollable list. When the view is created, a background task
 * gathers the entries of every registered mode, sorts them by time according to the user's
 * setting, and hands them to a new adapter. A floating button hides while scrolling down and
 * returns when scrolling stops; it opens a confirmation dialog that clears the history through the
 * adapter. The views and the adapter are fields shared by the fragment and its inner task, so
 * onViewCreated must run before the task touches them. Item clicks are relayed to the host
 * activity.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import history.BaseEntity;
import history.HistoryManager;
import app.history.adapter.HistoryAdapter;
import app.mode.Mode;
import app.mode.ModeRegistry;
import app.settings.CalculatorSettings;

import com.soltavik.common.util.Toaster;
import com.soltavik.tool.calc.fx580.R;

import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class HistoryFragment extends LauncherFragment implements HistoryAdapter.OnItemClickListener {
    public static final String TAG = "HistoryFragment";
    private System system;
    protected Long longValue;
    public BufferedReader reader;
    protected CharArrayWriter writer;
    private HistoryAdapter adapter;
    private Dialog dialog;
    private RecyclerView recyclerView;
    private FloatingActionButton clearButton;
    private View emptyView;
    private ProgressBar progressBar;

    /**
     * Creates the fragment with an empty arguments bundle; no parameters are passed in.
     */
    public static HistoryFragment newInstance() {
        Bundle args = new Bundle();
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Supplies the layout that LauncherFragment.onCreateView inflates.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        clearButton = (FloatingActionButton) view.findViewById(R.id.btn_clear);
        // Hides the clear button on a downward scroll and shows it again once the list comes to
        // rest.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the button comes back only after
                // scrolling stops.
                if (newState == 0) {
                    clearButton.show();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A positive dy means the content moved toward later items; the isShown check
                // avoids calling hide on an already hidden button.
                if (dy > 0 && clearButton.isShown()) {
                    clearButton.hide();
                }
            }
        });

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        emptyView = view.findViewById(R.id.empty_view);
        // Must come after progressBar and emptyView are assigned, because execute runs
        // onPreExecute at once on this thread and it sets progressBar visible.
        loadHistory();

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearDialog();
            }
        });
    }

    private void loadHistory() {

        // The task captures the context now; execute passes no parameters, so loadItems receives
        // an empty array.
        LoadHistoryTask loadHistoryTask = new LoadHistoryTask(getContext());
        loadHistoryTask.execute();

    }

    @Override
    public void onItemClick(BaseEntity entry) {
        // If the cast fails or there is no host, the click is ignored; exceptions thrown by the
        // listener propagate.
        HistoryAdapter.OnItemClickListener listener;
        try {
            listener = (HistoryAdapter.OnItemClickListener) getActivity();
        } catch (ClassCastException e) {
            return;
        }
        if (listener != null) listener.onItemClick(entry);
    }

    private CharSequence getHeaderText() {
        return null;
    }

    private Cloneable getCloneable() {
        return null;
    }


    @Override
    public void onDestroy() {
        // Dismisses any open confirmation dialog so it does not stay on screen after the fragment
        // is gone.
        if (dialog != null) dialog.dismiss();
        super.onDestroy();
    }

    private void showClearDialog() {

        // Only the latest dialog is kept in the field, so an earlier one is dismissed before a new
        // one replaces it.
        if (dialog != null) dialog.dismiss();
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setTitle(R.string.delete_all);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The adapter is null until loading finishes; in that case nothing is cleared, yet
                // the empty view is still shown and the button hidden.
                if (adapter != null)
                    adapter.clearHistory();
                emptyView.setVisibility(View.VISIBLE);
                clearButton.hide();
                // This dialog is the callback parameter, which shadows the field of the same name.
                dialog.cancel();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        dialog = builder.create();
        Toaster.showDialog(getActivity(), dialog);
    }

    /**
     * Inner class, so it holds the fragment and reads and writes its views and adapter field
     * directly.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadHistoryTask extends AsyncTask {
        private final Context context;

        LoadHistoryTask(Context context) {
            this.context = context;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Runs off the main thread; all reading of stored history happens in loadItems.
            return loadItems(params);
        }

        @Override
        protected void onPostExecute(Object result) {
            // Runs on the main thread; the unchecked cast holds because doInBackground always
            // returns the list built by loadItems.
            showResults((ArrayList<BaseEntity>) result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before background work starts, so the spinner shows while
            // history is read.
            progressBar.setVisibility(View.VISIBLE);
        }

        protected File getHistoryFile() {
            return null;
        }

        /**
         * An exception while reading one mode skips that mode and loading continues with the rest;
         * the returned list is never null, but it may be empty.
         */
        protected ArrayList<BaseEntity> loadItems(Object... args) {
            ArrayList<BaseEntity> list = new ArrayList<>();
            try {
                // The outer catch covers a failure in getModes itself, which leaves the list
                // empty.
                for (Mode mode : ModeRegistry.getModes()) {
                    try {
                        // One manager per mode; the entries of all modes are merged into a single
                        // list.
                        HistoryManager manager = new HistoryManager(context, mode);
                        list.addAll(manager.getAll());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return list;
        }

        protected void showResults(final ArrayList<BaseEntity> values) {
            super.onPostExecute(values);
            // A cancelled task leaves the UI untouched: the spinner stays visible and no adapter
            // is set.
            if (!isCancelled()) {
                // Sorting happens before the adapter is built, so list order is display order.
                sortHistory(values);
                progressBar.setVisibility(View.GONE);
                adapter = new HistoryAdapter(context, values);
                recyclerView.setAdapter(adapter);
                // Registers this fragment so clicks reach onItemClick, which forwards them to the
                // activity.
                adapter.setOnItemClickListener(HistoryFragment.this);
                // The empty view is only ever made visible here, never hidden, and the clear
                // button is hidden when there is nothing to clear.
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    clearButton.hide();
                }
            }
        }

        // Newest first when the setting is on, otherwise oldest first
        private void sortHistory(ArrayList<BaseEntity> entities) {
            // The setting is read each time sorting runs, so a change applies at the next load.
            Collections.sort(entities, (new CalculatorSettings(context)).isHistorySorted()
                    ? new Comparator<BaseEntity>() {
                @Override
                public int compare(BaseEntity o1, BaseEntity o2) {
                    // Negating reverses the order: for times 5 and 9, compareTo is negative, the
                    // negation positive, so 9 comes first.
                    return -o1.getTime().compareTo(o2.getTime());
                }
            } : new Comparator<BaseEntity>() {
                @Override
                public int compare(BaseEntity o1, BaseEntity o2) {
                    return o1.getTime().compareTo(o2.getTime());
                }
            });
        }
    }
}
