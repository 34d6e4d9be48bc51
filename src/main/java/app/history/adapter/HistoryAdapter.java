/*
 * Shows saved history entries in a RecyclerView, each row giving the entry's mode title, date,
 * rendered input and rendered result. Rows are inflated once per holder and refilled on each bind.
 * The edit button hands the entry to an outside listener, while the delete button removes it from
 * storage through HistoryManager and from the shown list. The adapter works on the list passed to
 * its constructor, so removals and clears also change the caller's list. Each change is followed
 * by a RecyclerView notification.
 */
package app.history.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.mode.Mode;
import app.mode.ModeRegistry;
import history.BaseEntity;
import history.HistoryManager;
import app.result.StatLabel;
import app.settings.CalculatorSettings;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.view.display.TouchFormulaView;

import java.io.FilterInputStream;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * List item adapter
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    private final Context context;
    private final List<BaseEntity> items;
    private final LayoutInflater inflater;
    /**
     * Null until setOnItemClickListener is called; both buttons check it before acting.
     */
    private OnItemClickListener listener;
    /**
     * Settings read once at construction and used to render every result row.
     */
    private CalculatorSettings prefs;

    public HistoryAdapter(Context context, ArrayList<BaseEntity> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.prefs = CalculatorSettings.create(this.context);
        this.items = data;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.list_item_history, parent, false);
        return new HistoryViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final HistoryViewHolder holder, final int position) {
        // Captured as final so the click handlers act on this entry even after positions shift.
        final BaseEntity entry = items.get(position);
        holder.modeText.setText(entry.getMode().getTitle(context));
        // getTime is read as milliseconds since the epoch and printed in the default locale's
        // date-only format, so the time of day is not shown.
        holder.timeText.setText(SimpleDateFormat.getDateInstance()
                .format(new Date(entry.getTime())));
        // A failure while rendering the input or result is swallowed, and that row's displays
        // are hidden.
        holder.inputDisplay.setVisibility(View.VISIBLE);
        holder.outputDisplay.setVisibility(View.VISIBLE);
        // The visibility reset above is needed because holders are reused: a row hidden after an
        // earlier failure would otherwise stay hidden for a valid entry.
        try {
            holder.inputDisplay.showTerms(entry.getInput());
            // The stored output is wrapped in a StatLabel and turned into display terms using the
            // saved settings.
            holder.outputDisplay.showTerms(new StatLabel(entry.getOutput()).toDisplayList(prefs));
        } catch (Exception ignored) {
            holder.inputDisplay.setVisibility(View.INVISIBLE);
            holder.outputDisplay.setVisibility(View.INVISIBLE);
        }
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(entry);
                }
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion happens only while a listener is set, although the listener itself is
                // not called.
                if (listener != null) {
                    removeItem(entry);
                }
            }
        });
    }


    /**
     * Finds the current index by equality rather than by the bound position, since earlier
     * removals shift positions; an entry no longer in the list, for example after a second tap,
     * gives -1 and nothing happens.
     */
    public void removeItem(BaseEntity entry) {
        int position = items.indexOf(entry);
        if (position >= 0) {
            Mode mode = entry.getMode();
            // The entry is deleted from storage through a HistoryManager for its own mode before
            // the row is removed and animated out.
            new HistoryManager(context, mode).deleteEntry(entry);
            items.remove(position);
            notifyItemRemoved(position);
        }
    }


    public OnItemClickListener getOnItemClickListener() {
        return listener;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Clears the storage of each registered mode; the list is emptied and refreshed inside the
     * loop, so if no mode is registered the shown list stays as it is.
     */
    public void clearHistory() {
        for (Mode mode : ModeRegistry.getModes()) {
            new HistoryManager(context, mode).clear();
            items.clear();
            notifyDataSetChanged();
        }
    }


    protected ArithmeticException getDefaultError() {
        return null;
    }


    public Writer getWriter() {
        return null;
    }


    public interface OnItemClickListener {
        void onItemClick(BaseEntity entity);
    }

    /**
     * ViewHolder cache for RecyclerView
     */
    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        final TextView modeText;
        final TextView timeText;
        final TouchFormulaView inputDisplay;
        final TouchFormulaView outputDisplay;
        final View container;
        final View editButton;
        final View deleteButton;
        protected FilterInputStream streamView;
        public InternalError tagView;
        public InternalError hintView;

        /**
         * List item view holder: contain view of list item
         *
         * @param itemView - root view of list item
         */
        HistoryViewHolder(View itemView) {
            super(itemView);

            // Each view is looked up once here, so later binds reuse these references instead of
            // searching the row again.
            this.inputDisplay = itemView.findViewById(R.id.display_input);
            this.outputDisplay = itemView.findViewById(R.id.display_output);
            this.container = itemView.findViewById(R.id.container);
            this.modeText = itemView.findViewById(R.id.txt_mode);
            this.timeText = itemView.findViewById(R.id.txt_time);
            this.editButton = itemView.findViewById(R.id.img_edit);
            this.deleteButton = itemView.findViewById(R.id.btn_delete);
        }

        private Appendable createBuffer() {
            return null;
        }

        private NumberFormatException createNumberError() {
            return null;
        }

        private AbstractMethodError createLabel() {
            return null;
        }
    }

}
