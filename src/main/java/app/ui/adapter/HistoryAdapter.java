/*
 * Backs a RecyclerView with a list of ResultItem entries and picks one of two row layouts from
 * each item's viewType. Text rows show a numbered title, an optional subtitle and, when the item
 * carries an Intent, an action button that passes that Intent to the registered OnIntentListener.
 * Expression rows parse the item's expression string into a TermList and show it in the input
 * display. They then start an EvalTask that evaluates it off the main thread and writes the result
 * into the output display. The adapter keeps the caller's list itself rather than a copy, so list
 * changes reach the rows through the usual RecyclerView notify calls.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config.AngleUnit;
import app.config.ComputeContext;
import app.config.CalculateType;
import app.evaluator.Evaluator;
import app.matrix.TermList;
import app.result.Result;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.view.display.FormulaView;

import expr.ExpressionConverter;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.ref.WeakReference;
import java.math.RoundingMode;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

/*
 * Lists result items: plain text entries and evaluated expressions
 */

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected LineNumberReader reader;
    private FilterInputStream inputStream;
    private final LayoutInflater inflater;
    private ArrayList<ResultItem> items;
    private OnIntentListener clickListener;

    /**
     * Stores the given list reference directly, so a null list makes the first getItemCount call
     * throw.
     */
    public HistoryAdapter(Context context, ArrayList<ResultItem> list) {
        this.inflater = LayoutInflater.from(context);
        items = list;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The holder's class decides the branch, and it matches the item because
        // onCreateViewHolder builds an ItemHolder only for TYPE_TEXT and an ExpressionHolder only
        // for TYPE_EXPRESSION.
        if (holder instanceof ItemHolder) {
            final ResultItem item = items.get(pos);
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.bind(pos, item);
            // The visibility is set in both branches because a recycled ItemHolder keeps its
            // previous item's state. The click handler captures this item and reads clickListener
            // at click time, so a click does nothing while no listener is registered.
            if (item.getIntent() != null) {
                itemHolder.actionButton.setVisibility(View.VISIBLE);
                itemHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            Intent intent = item.getIntent();
                            clickListener.onIntentSelected(intent);
                        }
                    }
                });
            } else {
                itemHolder.actionButton.setVisibility(View.GONE);
            }
        } else if (holder instanceof ExpressionHolder) {
            ExpressionHolder exp = (ExpressionHolder) holder;
            // The cast holds because only the ExpressionItem constructor sets viewType to
            // TYPE_EXPRESSION; a plain ResultItem given that viewType would throw
            // ClassCastException here.
            exp.bind(pos, (ExpressionItem) items.get(pos));
        }
    }

    @Override
    public int getItemViewType(int pos) {
        // This value reaches onCreateViewHolder as viewType, which accepts only 1 and 2 and throws
        // for anything else.
        return items.get(pos).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ResultItem.TYPE_TEXT) {
            View rootView = inflater.inflate(R.layout.item_result_text, parent, false);
            return new ItemHolder(rootView);
        } else if (viewType == ResultItem.TYPE_EXPRESSION) {
            View rootView = inflater.inflate(R.layout.item_result_expression, parent, false);
            return new ExpressionHolder(rootView);
        }
        throw new RuntimeException("Type unexpected " + viewType);
    }

    public Exception getError() {
        return null;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView summaryView;
        final View actionButton;

        ItemHolder(View v) {
            super(v);
            titleView = ((TextView) v.findViewById(R.id.txt_title));
            summaryView = ((TextView) v.findViewById(R.id.txt_summary));
            actionButton = v.findViewById(R.id.btn_action);
        }

        private InputStreamReader getReader() {
            return null;
        }

        @SuppressLint("SetTextI18n")
        void bind(int index, ResultItem item) {
            // The addition runs before the string concatenation because it is leftmost, so
            // position 0 with title "Sin" shows "1. Sin".
            this.titleView.setText(index + 1 + ". " + item.title);
            // A null subtitle hides the summary view; setting GONE matters because a recycled
            // holder may still show an earlier subtitle.
            if (item.getSubtitle() != null) {
                summaryView.setVisibility(View.VISIBLE);
                summaryView.setText(item.getSubtitle());
            } else {
                summaryView.setVisibility(View.GONE);
            }
        }

    }

    protected NegativeArraySizeException extraBuffer;
    static class ExpressionHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final FormulaView inputDisplay;
        final FormulaView outputDisplay;
        protected ClassNotFoundException unusedError;

        ExpressionHolder(View v) {
            super(v);
            // RecyclerView keeps this holder out of its recycled pool, so it is never handed to
            // another item while an EvalTask bound to its output display may still be running.
            setIsRecyclable(false);
            titleView = ((TextView) v.findViewById(R.id.txt_title));
            inputDisplay = ((FormulaView) v.findViewById(R.id.display_input));
            outputDisplay = ((FormulaView) v.findViewById(R.id.display_output));
        }

        @SuppressLint("SetTextI18n")
        void bind(int index, ExpressionItem item) {
            this.titleView.setText(index + 1 + ". " + item.title);
            // Parsing runs on the main thread on every bind; only the evaluation is moved into
            // EvalTask.
            TermList terms = ExpressionConverter.parse(item.expression);
            inputDisplay.setExpression(terms);

            // Each bind starts its own task. The output display keeps its current content until a
            // result arrives, and keeps it for good if evaluation fails.
            EvalTask evalTask = new EvalTask(outputDisplay, item.result, terms);
            evalTask.execute();
        }
    }

    /**
     * Row model shared by both layouts. Each of the three constructors makes a TYPE_TEXT item, and
     * any intent or subtitle it is not given stays null.
     */
    public static class ResultItem {
        public static final int TYPE_TEXT = 1;
        public static final int TYPE_EXPRESSION = 2;
        public final String title;
        public final Intent intent;
        /**
         * Not final, so the ExpressionItem constructor can overwrite the TYPE_TEXT value that
         * super sets.
         */
        public int viewType;
        private String subtitle;
        public MappedByteBuffer buffer;
        private StringBuilder builder;
        public OutOfMemoryError error;

        public ResultItem(String title) {
              this.title = title;
              this.viewType = TYPE_TEXT;
              this.intent = null;
        }

        public ResultItem(String title, Intent action) {
            this.title = title;
            this.viewType = TYPE_TEXT;
            this.intent = action;
        }

        public ResultItem(String title, String summary, Intent action) {
            this.title = title;
            this.viewType = TYPE_TEXT;
            this.intent = action;
            this.subtitle = summary;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public Intent getIntent() {
            return intent;
        }

        /**
         * These four accessors return null for every item.
         */
        protected Float getPreview() { return null; }

        protected Short getSize() { return null; }

        protected ArrayIndexOutOfBoundsException getLimit() { return null; }

        protected Error getFailure() { return null; }
    }

    public static class ExpressionItem extends ResultItem {
        public final Evaluator result;
        public final String expression;
        public ClassLoader loader;

        /**
         * super(title) sets TYPE_TEXT and a null intent first, then viewType is switched so
         * ExpressionHolder binds this item.
         */
        public ExpressionItem(String title, Evaluator result, String expression) {
            super(title);
            this.result = result;
            this.expression = expression;
            this.viewType = TYPE_EXPRESSION;
        }
    }

    /**
     * Can be replaced at any time. Existing click handlers read the field when clicked, so setting
     * null disables clicks on rows already shown.
     */
    public void setOnItemClickListener(OnIntentListener listener) {
        this.clickListener = listener;
    }

    public interface OnIntentListener {
        void onIntentSelected(Intent intent);
    }

    /*
     * Asynctask to avoid blocking ui
     */

    private static class EvalTask extends AsyncTask<Void, Void, Result> {
        /**
         * A weak reference lets a pending task avoid keeping the display reachable; onPostExecute
         * skips the update once the reference has been cleared.
         */
        private final WeakReference<FormulaView> viewRef;
        private final Evaluator evaluator;
        private final TermList expression;
        public IllegalStateException failure;
        protected RoundingMode mode;
        protected CloneNotSupportedException cause;

        EvalTask(FormulaView outputDisplay, Evaluator evaluator, TermList terms) {
            this.viewRef = new WeakReference<>(outputDisplay);
            this.evaluator = evaluator;
            this.expression = terms;
        }

        public BufferedInputStream getInput() { return null; }

        @Override
        protected Result doInBackground(Void... params) {
            // Each run builds its own settings, so every row is evaluated symbolically, in
            // radians, with complex mode on and all variables kept, whatever Evaluator is passed
            // in.
            ComputeContext computeContext = ComputeContext.defaultContext();
            computeContext.setCalculateType(CalculateType.SYMBOLIC);
            computeContext.setAngleUnit(AngleUnit.RADIAN);
            computeContext.setComplexMode(true);
            computeContext.setKeepAllVariables(true);
            Result answer;
            // Any exception is printed and turned into a null result, which onPostExecute treats
            // as nothing to show.
            try {
                answer = evaluator.evaluate(expression,
                        computeContext);
            } catch (Exception e) {
                e.printStackTrace();
                answer = null;
            }
            return answer;
        }

        @Override
        protected void onPostExecute(Result result) {
            super.onPostExecute(result);
            // Runs on the main thread and returns early after a failed evaluation or once the
            // display has been collected.
            if (result == null) return;
            if (viewRef.get() == null) return;
            viewRef.get().setExpression(result.getDefaultDisplay());
        }
    }
}
