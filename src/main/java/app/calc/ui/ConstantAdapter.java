/*
 * Lists constants in a RecyclerView, with one row per list entry showing the constant's symbol and
 * display name. Tapping a row wraps that constant alone in a new TermList and passes it to the
 * listener's onStart. The adapter keeps the given list reference, so the row count follows that
 * list's current size.
 */
package app.calc.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltavik.tool.calc.fx580.R;

import app.calc.task.CalcTask;
import app.matrix.TermList;
import app.symbol.Constant;

import java.util.ArrayList;

/**
 * The rows of ConfigSource: a tap hands the constant to the listener as the first part of a
 * result.
 */
class ConstantAdapter extends RecyclerView.Adapter<ConstantAdapter.ConstantViewHolder> {
    private final ArrayList<Constant> constants;
    private final CalcTask.ResultListener listener;

    ConstantAdapter(ArrayList<Constant> constants, CalcTask.ResultListener listener) {
        this.constants = constants;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return constants.size();
    }

    @Override
    public ConstantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot is required, because RecyclerView attaches the row view
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_constant, parent, false);
        return new ConstantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ConstantViewHolder holder, int position) {
        final Constant constant = constants.get(position);
        holder.symbolView.setText(constant.getSymbol());
        holder.nameView.setText(constant.getDisplayName());
        // The click listener is set again on every bind because holders are recycled, so each tap
        // sends the constant bound to that row at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh one-element TermList, so separate taps never share or
                // accumulate terms.
                TermList terms = new TermList();
                terms.add(constant);
                listener.onStart(terms);
            }
        });
    }

    static class ConstantViewHolder extends RecyclerView.ViewHolder {
        final TextView symbolView;
        final TextView nameView;

        ConstantViewHolder(View itemView) {
            super(itemView);
            // The constant's symbol is shown in the view with id txt_number, and its name in
            // txt_name.
            symbolView = itemView.findViewById(R.id.txt_number);
            nameView = itemView.findViewById(R.id.txt_name);
        }
    }
}
