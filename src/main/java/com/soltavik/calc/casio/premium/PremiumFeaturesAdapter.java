/*
 * Turns a list of SimpleItem into two kinds of row, chosen by each item's viewType. Simple rows
 * show a numbered title, an optional summary and an action button that appears only when the item
 * has an Intent. Calculate rows show the parsed sample expression and start an AsyncTask on every
 * bind. That task sets the evaluation settings, evaluates the expression off the main thread and
 * writes the result into the output view if the view still exists. Button clicks are forwarded
 * with the item's Intent to the registered OnActionClickListener.
 */
package com.soltavik.calc.casio.premium;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lib.core.tree.ExpressionNode;
import lib.math.evaluator.Evaluator;
import lib.math.result.EvaluationResult;
import app.config.AngleUnit;
import lib.math.setting.EvaluationMode;
import lib.math.setting.EvaluationSettings;
import lib.math.setting.NumberDomain;
import lib.text.ExpressionParser;

import com.soltavik.calc.casio.R;
import com.soltavik.calc.casio.premium.model.CalculateItem;
import com.soltavik.calc.casio.premium.model.SimpleItem;
import com.soltavik.calc.casio.view.display.NaturalView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PremiumFeaturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Holds the same list instance the caller passed in, so later changes to that list affect the
     * count and what gets bound.
     */
    private ArrayList<SimpleItem> items;
    /**
     * May be null; clicks on action buttons are then ignored.
     */
    private OnActionClickListener listener;

    public PremiumFeaturesAdapter(Context context, ArrayList<SimpleItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SimpleViewHolder) {
            final SimpleItem item = items.get(position);
            final SimpleViewHolder viewHolder = (SimpleViewHolder) holder;
            viewHolder.bind(position, item);
            // The button is shown only for items with an intent and is explicitly hidden
            // otherwise, so a holder bound earlier to an item with an intent does not keep a stale
            // visible button.
            if (item.getIntent() != null) {
                viewHolder.actionButton.setVisibility(View.VISIBLE);
                viewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is looked up at click time, so a listener registered after
                        // binding still receives the click.
                        if (listener != null) {
                            Intent intent = item.getIntent();
                            listener.onActionClick(intent);
                        }
                    }
                });
            } else {
                viewHolder.actionButton.setVisibility(View.GONE);
            }
        } else if (holder instanceof CalculateViewHolder) {
            CalculateViewHolder viewHolder = (CalculateViewHolder) holder;
            // This cast relies on TYPE_CALCULATE being set only by the CalculateItem constructor,
            // since CalculateViewHolder is created only for that type.
            CalculateItem item = (CalculateItem) items.get(position);
            viewHolder.bind(position, item);
        }
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the item's public viewType field, 1 for simple and 2 for
        // calculate rows.
        return items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case SimpleItem.TYPE_SIMPLE: {
                View view = inflater.inflate(R.layout.list_item_premium_feature_action, parent, false);
                return new SimpleViewHolder(view);
            }
            case SimpleItem.TYPE_CALCULATE: {
                View view = inflater.inflate(R.layout.list_item_premium_feature_calculate, parent, false);
                return new CalculateViewHolder(view);
            }
            default:
                // Any viewType other than the two known constants fails immediately, with the bad
                // value in the message.
                throw new RuntimeException("Type unexpected " + viewType);
        }
    }

    public interface OnActionClickListener {
        void onActionClick(Intent intent);
    }

    /**
     * Keeps the output view only through a weak reference, so a pending evaluation does not keep
     * the view alive after the screen is gone.
     */
    private static class CalculateTask extends AsyncTask<Void, Void, EvaluationResult> {
        private final WeakReference<NaturalView> engineRef;
        private final Evaluator engine;
        private final ExpressionNode expression;

        CalculateTask(NaturalView displayOutput, Evaluator engine, ExpressionNode expression) {
            this.engineRef = new WeakReference<>(displayOutput);
            this.engine = engine;
            this.expression = expression;
        }

        @Override
        protected EvaluationResult doInBackground(Void... params) {
            // The settings are reapplied on every run, so each sample is computed symbolically,
            // with radians and complex numbers, whatever state the settings object held before.
            EvaluationSettings computationSetting = EvaluationSettings.getInstance();
            computationSetting.setEvaluationMode(EvaluationMode.SYMBOLIC);
            computationSetting.setAngleUnit(AngleUnit.RADIAN);
            computationSetting.setNumberDomain(NumberDomain.COMPLEX);
            computationSetting.setEnabled(true);
            // Any evaluation failure is logged and turned into null, which makes onPostExecute
            // skip the update and leaves the output view unchanged.
            try {
                return engine.evaluate(expression, EvaluationSettings.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(EvaluationResult expr) {
            super.onPostExecute(expr);

            // Runs on the main thread; the view is updated only if there is a result and the view
            // has not been garbage-collected.
            if (expr != null && engineRef.get() != null) {
                NaturalView outputDisplay = engineRef.get();
                outputDisplay.setExpression(expr.getExpression());
            }
        }
    }

    static class CalculateViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final NaturalView inputDisplay;
        final NaturalView outputDisplay;

        CalculateViewHolder(View itemView) {
            super(itemView);
            // Marked non-recyclable so a holder is never reused for another position while its
            // background task may still write to its output view.
            setIsRecyclable(false);
            titleView = itemView.findViewById(R.id.txt_title);
            inputDisplay = itemView.findViewById(R.id.display_input);
            outputDisplay = itemView.findViewById(R.id.display_output);
        }

        @SuppressLint("SetTextI18n")
        void bind(int position, CalculateItem calculateItem) {
            // Adds before concatenating, left to right: position 0 gives 0 + 1 = 1, then "1. "
            // plus the title.
            this.titleView.setText(position + 1 + ". " + calculateItem.title);
            // Parsing runs on the calling thread, so the input display is filled at once while the
            // output waits for the task.
            ExpressionNode expression = ExpressionParser.parse(calculateItem.expression);

            this.inputDisplay.setExpression(expression);
            // Each bind starts a new task; binding the same row twice runs the evaluation twice.
            new CalculateTask(this.outputDisplay, calculateItem.engine, expression)
                    .execute();
        }
    }

    static class SimpleViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView summaryView;
        final View actionButton;

        SimpleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_title);
            summaryView = itemView.findViewById(R.id.txt_summary);
            actionButton = itemView.findViewById(R.id.btn_action);
        }

        @SuppressLint("SetTextI18n")
        void bind(int position, SimpleItem item) {
            titleView.setText(position + 1 + ". " + item.title);
            // Items made with the one- or two-argument constructors have no summary, so their
            // summary view is hidden.
            if (item.getSummary() != null) {
                summaryView.setVisibility(View.VISIBLE);
                summaryView.setText(item.getSummary());
            } else {
                summaryView.setVisibility(View.GONE);
            }
        }
    }
}
