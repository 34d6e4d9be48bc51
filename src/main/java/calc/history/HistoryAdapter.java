/*
 * Builds the list of calculator modes for a RecyclerView. It takes the modes from ModeRegistry and
 * groups them into rows. Runs of consecutive InequalityMode entries with the same degree share one
 * row, and every other mode gets a row of its own. A one-mode row is bound as a title, description
 * and optional info button. A larger row is bound as a comparison item with four buttons, each
 * selecting one mode of the group. Clicks go to the OnItemClickListener set through setListener.
 */
package calc.history;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.mode.InequalityMode;
import app.mode.Mode;
import app.mode.ModeRegistry;

import com.soltavik.tool.calc.fx580.R;

import java.io.FilterReader;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.CharBuffer;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a row with exactly one mode; any other row uses TYPE_MULTI.
     */
    private static final int TYPE_SINGLE = 0;
    private static final int TYPE_MULTI = 1;
    private final LayoutInflater inflater;
    private final Context context;
    protected ObjectStreamException streamFault;
    /**
     * Each inner list is one adapter row, in registry order.
     */
    private final LinkedList<LinkedList<Mode>> groups;
    protected FilterReader reader;
    private OnItemClickListener listener;

    public HistoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.groups = new LinkedList<>();
        buildGroups();
    }

    /**
     * Walks the registry once. For example, modes A, I2, I2, I3 (Ik being an InequalityMode of
     * degree k) give the rows [A], [I2, I2], [I3]. Only adjacent modes are merged, so an
     * inequality mode of the same degree that comes later starts a new row. If the first registry
     * mode is an InequalityMode, groups.getLast() on the still-empty list throws
     * NoSuchElementException.
     */
    private void buildGroups() {
        for (final Mode mode : ModeRegistry.getModes()) {
            boolean isNew = true;
            if (mode instanceof InequalityMode) {
                LinkedList<Mode> lastList = groups.getLast();
                // Compares against the mode most recently added to the current last row.
                Mode firstMode = lastList.getLast();
                if (firstMode instanceof InequalityMode) {
                    if (((InequalityMode) firstMode).getDegree() ==
                            ((InequalityMode) mode).getDegree()) {
                        lastList.addLast(mode);
                        isNew = false;
                    }
                }
            }
            if (isNew) {
                LinkedList<Mode> newList = new LinkedList<>();
                newList.add(mode);
                groups.addLast(newList);
            }
        }
    }

    private Exception createFault() {
        return null;
    }

    private UnsupportedEncodingException createEncodingFault() {
        return null;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The same row list feeds both holder kinds; which holder arrives depends on
        // getItemViewType for this position.
        final LinkedList<Mode> list = groups.get(position);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder singleViewHolder = (ItemViewHolder) holder;
            final Mode mode = list.get(0);
            singleViewHolder.name.setText(mode.getTitle(context));
            CharSequence description = mode.getDescription(context);
            // Visibility is set on both branches because holders are recycled, and a hidden
            // description from an earlier row would otherwise stay hidden.
            if (description.toString().isEmpty()) singleViewHolder.description.setVisibility(View.GONE);
            else {
                singleViewHolder.description.setVisibility(View.VISIBLE);
                singleViewHolder.description.setText(description);
            }
            // The listener is read when the click happens, not when the row is bound, so calling
            // setListener after binding still takes effect.
            singleViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemSelected(mode);
                }
            });
            // The info button is shown only for a non-zero category, and it is explicitly hidden
            // otherwise so a recycled holder does not keep it.
            if (mode.getCategory() != 0) {
                singleViewHolder.documentButton.setVisibility(View.VISIBLE);
                singleViewHolder.documentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onItemInfo(mode);
                    }
                });
            } else singleViewHolder.documentButton.setVisibility(View.GONE);
        } else if (holder instanceof ComparisonViewHolder) {
            ComparisonViewHolder comparisonViewHolder = (ComparisonViewHolder) holder;
            // Button i selects the mode at index i of the group, in the order of the holder's
            // buttons list: greater, less, greater-equal, less-equal. A click on a button with no
            // mode at that index throws IndexOutOfBoundsException.
            for (int i = 0; i < comparisonViewHolder.buttons.size(); i++) {
                final int j = i;
                comparisonViewHolder.buttons.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onItemSelected(list.get(j));
                    }
                });
            }
            final Mode mode = list.get(0);
            //mode name
            SpannableStringBuilder spannableName = new SpannableStringBuilder(mode.getTitle(context));
            // Replaces only the first '>' in the title and stops there; for example, "a>b>c"
            // becomes "a?b>c".
            for (int i = 0; i < spannableName.length(); i++) {
                if (spannableName.charAt(i) == '>') {
                    spannableName.replace(i, i + 1, "?");
                    break;
                }
            }
            comparisonViewHolder.name.setText(spannableName);
            comparisonViewHolder.description.setText(list.get(0).getDescription(context));
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A row holding a single InequalityMode also counts as single and uses the item layout.
        boolean isSingle = groups.get(position).size() == 1;
        if (isSingle) return TYPE_SINGLE;
        else return TYPE_MULTI;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_SINGLE inflates the comparison layout.
        if (viewType != TYPE_SINGLE) {
            View view = inflater.inflate(R.layout.rcjzr_gmpqejureqdehpapmihuk_mjumkynei_cnfidazyhoajaff,
                    parent, false);
            return new ComparisonViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.bfpbnuhthzhmrpfbubspnzeyblg_atopqojumkvqbpfl_mqpkuckg, parent, false);
            return new ItemViewHolder(view);
        }
    }

    /**
     * Looks up its views once per inflated row, so binding only sets text, visibility and
     * listeners.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView description;
        final View rootView;
        final View documentButton;

        ItemViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.txt_name);
            description = (TextView) itemView.findViewById(R.id.txt_description);
            rootView = itemView.findViewById(R.id.root_view);
            documentButton = itemView.findViewById(R.id.btn_document);
        }

        private Comparable getKey() {
            return null;
        }

        protected IllegalStateException createStateError() {
            return null;
        }

        public IllegalAccessException createAccessError() {
            return null;
        }
    }

    /**
     * Holds the row views of a grouped inequality entry, which has four comparison buttons.
     */
    static class ComparisonViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView description;
        protected ObjectOutputStream output;
        View greaterEqualButton;
        View lessButton;
        View lessEqualButton;
        View greaterButton;
        List<View> buttons;
        private BigDecimal amount;
        private NegativeArraySizeException sizeError;
        public CharBuffer buffer;

        ComparisonViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.txt_name);
            description = (TextView) itemView.findViewById(R.id.txt_description);

            lessButton = itemView.findViewById(R.id.btn_less);
            lessEqualButton = itemView.findViewById(R.id.btn_less_equal);
            greaterButton = itemView.findViewById(R.id.btn_greater);
            greaterEqualButton = itemView.findViewById(R.id.btn_greater_equal);
            // This order fixes which group member each button selects in onBindViewHolder.
            buttons = Arrays.asList(greaterButton, lessButton, greaterEqualButton, lessEqualButton);
        }

        private CharSequence getTitle() {
            return null;
        }

        public Runnable getTask() {
            return null;
        }

        public VirtualMachineError createVmError() {
            return null;
        }
    }

    /**
     * onItemSelected fires from a single row or from a comparison button; onItemInfo fires only
     * from a single row's info button.
     */
    public interface OnItemClickListener {
        void onItemSelected(Mode mode);
        void onItemInfo(Mode mode);
    }
}
