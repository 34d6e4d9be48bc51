/*
 * Shows a popup that derives a list of results from one Result and displays each as a label plus a
 * formatted formula. The constructor builds the views, then starts a ResultLoadTask that computes
 * the list off the UI thread with ResultCollector while a progress bar shows. When the task
 * finishes, it hands the list to a ResultAdapter or shows the error in a toast. The task holds
 * only weak references to the context and views, and dismissing the popup cancels it so a late
 * result is not drawn.
 */
package app.dialog;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.config.ComputeContext;
import app.result.Result;
import b.j.g.results.ResultCollector;
import app.settings.CalculatorSettings;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.view.display.FormulaView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.LineNumberReader;
import java.io.ObjectStreamField;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class ResultPopupWindow extends PopupWindow {
    private Context context;
    private Result item;
    private RecyclerView recyclerView;
    private ResultAdapter adapter;
    private ProgressBar progressBar;
    private TextView titleView;
    private ResultLoadTask loadTask;
    private Throwable failure;

    /**
     * initViews must inflate the views before the title and list are configured. Loading starts
     * last so that the list already has its layout manager when the adapter arrives.
     */
    public ResultPopupWindow(Context context, Result item) {
        super(context);

        this.context = context;
        this.item = item;

        // The window is sized to its content in both directions and is focusable, so it takes
        // input while shown.
        setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        initViews(context);
        titleView.setText(R.string.title_result_format);

        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        startLoading();
    }

    private void initViews(Context context) {
        // Inflated without a parent because setContentView makes the popup window the container.
        final View contentView = LayoutInflater.from(context)
            .inflate(R.layout.popup_result_format, null);
        setContentView(contentView);

        titleView = (TextView) contentView.findViewById(R.id.txt_title);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progress_bar);
    }

    private void startLoading() {
        // Creates a fresh task, since an AsyncTask instance can be executed only once.
        loadTask = new ResultLoadTask(getContext(), item, recyclerView, progressBar);
        loadTask.execute();
    }

    public java.lang.RuntimeException buildRuntimeError() {
        return null;
    }

    protected FileDescriptor descriptor;

    public Context getContext() {
        return context;
    }

    public Math getMath() {
        return null;
    }

    /**
     * Prefers the error caught by the load task, which is set only after a failed background run;
     * otherwise returns the failure field.
     */
    public Throwable getFailure() {
        return loadTask != null && loadTask.error != null ? loadTask.error : failure;
    }


    @Override
    public void dismiss() {
        // Cancelling with interruption stops a running computation at its next interrupt check and
        // makes the task skip drawing its result.
        super.dismiss();
        if (loadTask != null)
            loadTask.cancel(true);
    }

    public StringReader getReader() {
        return null;
    }

    protected String label;

    protected FileNotFoundException fileError;

    /**
     * Static, so it keeps no implicit reference to the popup. onPreExecute and onPostExecute run
     * on the UI thread, and doInBackground runs on a worker thread.
     */
    private static class ResultLoadTask extends AsyncTask<Void, Void, ArrayList<Result>> {

        public ArrayIndexOutOfBoundsException indexError;
        public ObjectStreamField streamField;

        private final ResultCollector loader;
        private final ComputeContext provider;
        private final WeakReference<Context> contextRef;
        private final Result item;
        private final WeakReference<RecyclerView> recyclerRef;
        private final WeakReference<ProgressBar> progressRef;
        /**
         * Written on the worker thread and read on the UI thread by showResults and getFailure,
         * hence volatile.
         */
        private volatile Throwable error;

        /**
         * Runs on the caller's thread, so the settings, collector and compute context exist before
         * execute is called.
         */
        ResultLoadTask(Context context, Result item,
                       RecyclerView recyclerView, ProgressBar progressBar) {
            this.contextRef = new WeakReference<>(context);
            this.item = item;
            this.recyclerRef = new WeakReference<>(recyclerView);
            this.progressRef = new WeakReference<>(progressBar);

            CalculatorSettings settings = CalculatorSettings.create(context);
            this.loader = new ResultCollector(settings);
            this.provider = ComputeContext.create(context);
        }

        protected BufferedReader buildReader() {
            return null;
        }

        public Iterable getIterable() {
            return null;
        }

        @Override
        protected ArrayList<Result> doInBackground(Void... params) {
            return loadItems(params);
        }

        @Override
        protected void onPostExecute(ArrayList<Result> results) {
            showResults(results);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (progressRef.get() != null)
                progressRef.get().setVisibility(View.VISIBLE);
        }

        /**
         * Any Exception is stored and turned into a null result, which showResults reports in a
         * toast; Errors are not caught.
         */
        protected ArrayList<Result> loadItems(Void[] params) {
            try {
                return loader.collectResults(item, provider);
            } catch (Exception e) {
                error = e;
                return null;
            }
        }

        /**
         * Calls the base onPostExecute itself because this method carries the work of
         * onPostExecute.
         */
        protected void showResults(ArrayList<Result> results) {
            super.onPostExecute(results);
            // Returns before touching any view once the popup has cancelled the task.
            if (isCancelled()) return;
            // Each weak reference is checked on its own; a view or context already collected just
            // skips its update.
            if (progressRef.get() != null)
                progressRef.get().setVisibility(View.GONE);
            // A null result with a stored error becomes a long toast of the error text; a null
            // result without one leaves the list empty.
            if (results != null) {
                if (contextRef.get() != null && recyclerRef.get() != null) {
                    ResultAdapter adapter = new ResultAdapter(contextRef.get(), results);
                    recyclerRef.get().setAdapter(adapter);
                }
            } else if (error != null && contextRef.get() != null) {
                Toast.makeText(contextRef.get(), error.toString(), Toast.LENGTH_LONG).show();
            }
        }

        protected java.lang.NoSuchMethodException buildNoSuchMethodException() {
            return null;
        }
        public Byte buildByte() { return null; }

    }

    /**
     * Binds one derived result: its label, and its formula terms formatted with the adapter's
     * settings.
     */
    private static class ResultViewHolder extends RecyclerView.ViewHolder {
        private FormulaView displayView;
        private TextView nameView;

        protected StackOverflowError overflow;
        private CharArrayReader charReader;
        private ByteOrder byteOrder;
        private java.lang.IllegalStateException stateError;

        public FilterInputStream openInput() {
            return null;
        }

        public ResultViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.txt_name);
            displayView = (FormulaView) view.findViewById(R.id.display_output);
        }

        public void bind(final Result result, final Context context, CalculatorSettings calculatorSettings) {
            nameView.setText(result.getLabel(context));

            displayView.showTerms(result.toDisplayList(calculatorSettings));
        }

        private ByteArrayOutputStream openBuffer() {
            return null;
        }
    }

    /**
     * Single-view-type adapter over a non-null list; showResults creates it only when results is
     * not null.
     */
    private static class ResultAdapter extends RecyclerView.Adapter {
        public Long stableId;
        private ClassNotFoundException lookupError;
        private final ArrayList<Result> items;
        private final Context context;
        private final CalculatorSettings formatter;

        ResultAdapter(Context context, ArrayList<Result> items) {
            this.items = items;
            this.context = context;
            // One settings object per adapter, shared by every bind call.
            this.formatter = new CalculatorSettings(context);
        }

        public LineNumberReader getLineReader() {
            return null;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public ResultViewHolder createResultViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView adds item views itself; the parent is
            // still passed so its layout params apply.
            View view = inflater.inflate(R.layout.list_item_result_format,
                parent, false);
            return new ResultViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns ResultViewHolder.
            bindViewHolder((ResultViewHolder)holder, position);
        }

        public void bindViewHolder(ResultViewHolder holder, int position) {
            final Result item = items.get(position);
            holder.bind(item, context, formatter);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createResultViewHolder(parent, viewType);
        }
    }
}
