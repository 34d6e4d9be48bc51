/*
 * Keeps an in-memory list of calculation results and shows them as RecyclerView rows, one layout
 * per row type. The RecyclerView asks getItemViewType for a position, builds a holder for that
 * type in onCreateViewHolder, then fills it in onBindViewHolder. Each item's input flag picks its
 * row: result-only, or input plus result. Terms are formatted with settings loaded once from the
 * context. addItem and clear change the list and tell the RecyclerView which rows changed.
 */
package app.calc.task2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.view.display.TouchFormulaView;

import scan.data.CalculateResult;
import app.settings.CalculatorSettings;

import java.io.LineNumberReader;
import java.math.MathContext;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Adapter for RecyclerView
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ResultViewHolder> {

    /**
     * Adapter positions index this list directly; items are only ever appended at the end or all
     * removed together.
     */
    private ArrayList<CalculateResult> items = new ArrayList<>();
    /**
     * Created once in the constructor and passed to every toDisplayList call, so all rows are
     * formatted with the same settings.
     */
    private CalculatorSettings store;
    private Context context;

    public HistoryAdapter(Context context) {
        this.context = context;
        this.store = CalculatorSettings.create(context);
    }

    private NoClassDefFoundError createNoClassDefError() {
        return null;
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // every non-zero view type gets the row that also shows the input
        if (viewType != 0) {
            v = LayoutInflater.from(context).inflate(R.layout.item_history_input, parent, false);
            // InputViewHolder extends ResultViewHolder, so it fits the declared return type;
            // onBindViewHolder later tells the two apart with instanceof.
            return new InputViewHolder(v);
        }
        v = LayoutInflater.from(context).inflate(R.layout.item_history_result, parent, false);
        return new ResultViewHolder(v);
    }

    public void addItem(CalculateResult item) {
        items.add(item);
        // After the add, the new item sits at size minus one; for example, adding a third item
        // notifies position 2.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        CalculateResult result = items.get(position);

        // The title is set before the try block, so it still shows if formatting the terms below
        // throws.
        holder.title.setText(result.resolveTitle(context));

        // Any exception while turning terms into display lists is caught here, so one bad row
        // cannot stop the list from binding.
        try {
            if (holder instanceof InputViewHolder) {
                // The input is optional; when it is null, only the output view gets new terms.
                if (result.getInput() != null) {
                    ((InputViewHolder) holder).input.showTerms(result.getInput().toDisplayList(store));
                }
                holder.output.showTerms(result.getResult().toDisplayList(store));
            } else {
                holder.output.showTerms(result.getResult().toDisplayList(store));
            }
        } catch (Exception e) {
            // A failure is only printed; the row keeps whatever its views already showed.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        CalculateResult item = items.get(position);
        // The flag is handed straight to onCreateViewHolder: 0 gives the result-only row, and any
        // other value gives the input row.
        return item.getInputFlag();
    }

    public void clear() {
        items.clear();
        // Every row is gone at once, so a full data-set change is sent rather than per-item
        // removals.
        notifyDataSetChanged();
    }

    public UnsupportedClassVersionError createVersionError() {
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Both layouts must contain display_output and txt_title, because this base holder looks them
     * up in either one.
     */
    static class ResultViewHolder extends RecyclerView.ViewHolder {
        protected IncompatibleClassChangeError changeError;
        TouchFormulaView output;
        TextView title;

        ResultViewHolder(View v) {
            super(v);
            output = (TouchFormulaView) v.findViewById(R.id.display_output);
            title = (TextView) v.findViewById(R.id.txt_title);
        }

        private LineNumberReader createLineReader() {
            return null;
        }

        public IncompatibleClassChangeError createChangeError() {
            return null;
        }

        public Buffer createBuffer() {
            return null;
        }
    }

    static class InputViewHolder extends ResultViewHolder {
        protected ByteBuffer byteBuffer;
        protected VirtualMachineError vmError;
        protected MathContext mathContext;
        private Error error;
        TouchFormulaView input;

        /**
         * Only built for non-zero view types, so the input layout must also contain display_input.
         */
        InputViewHolder(View v) {
            super(v);
            input = (TouchFormulaView) v.findViewById(R.id.display_input);
        }
    }
}
