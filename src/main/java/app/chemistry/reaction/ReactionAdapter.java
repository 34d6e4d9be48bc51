/*
 * Lists equations. Each row shows the equation text and, when the chosen EquationDetail has any
 * conditions, process or phenomenon, a details button that toggles a bold-labelled description.
 * Expansion state is kept per position in expanded. setItems recreates it with every flag false,
 * so a new list starts collapsed. Every bind reapplies that state, so a recycled row shows its own
 * position's state.
 */
package app.chemistry.reaction;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.chemistry.data.ChemistryEquation;
import app.search.TextFormatUtils;

import com.soltavik.tool.calc.fx580.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ReactionAdapter extends RecyclerView.Adapter<ReactionAdapter.ReactionViewHolder> {
    private Context context;
    /**
     * Holds one flag per index of items and has the same length after setItems. It is null before
     * the first setItems, when getItemCount is 0 and no row is bound.
     */
    private boolean[] expanded;
    private List<ChemistryEquation> items = new ArrayList<>();

    public ReactionAdapter(Context context) {
        this.context = context;
    }

    private SpannableString highlight(String e) {
        final SpannableString spannableString = new SpannableString(e);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Writes the conditions line first, then the process and phenomenon lines. A newline is added
     * only when text already exists, so the result never starts with a blank line. For example,
     * with no conditions and process "P" the result is just "Process: P", with the label in bold.
     */
    private SpannableStringBuilder buildDescription(ChemistryEquation equation, ChemistryEquation.EquationDetail detail) {
        SpannableStringBuilder description = new SpannableStringBuilder();
        if (!detail.getConditions().isEmpty()) {
            description
                    .append(highlight(context.getString(R.string.conditions)))
                    .append(": ");
            // Copied into a list so the index can decide where separators go: ", " comes before
            // every entry except the first. The order follows the map's iteration order.
            ArrayList<Map.Entry<String, String>> entries = new ArrayList<>(detail.getConditions().entrySet());
            for (int i = 0; i < entries.size(); i ++) {
                final Map.Entry<String, String> e = entries.get(i);
                final String key = e.getKey();
                if (i != 0) {
                    description
                            .append(", ");
                }
                // The three known keys get a localized label before their value; any other key
                // shows only its value. For example, temperature→500 followed by pressure→2 gives
                // the temperature label, ": 500", then ", 2".
                switch (key) {
                    case "temperature":
                        description.append(context.getString(R.string.temperature))
                                .append(": ");
                        break;
                    case "solvent":
                        description.append(context.getString(R.string.solvent))
                                .append(": ");
                        break;
                    case "catalyst":
                        description.append(context.getString(R.string.catalyst))
                                .append(": ");
                }
                description
                        .append(e.getValue());
            }
        }
        if (!detail.getProcess().isEmpty()) {
            if (description.length() != 0) {
                description.append("\n");
            }
            description
                    .append(highlight(context.getString(R.string.process)))
                    .append(": ").append(detail.getProcess());
        }
        if (!detail.getPhenomenon().isEmpty()) {
            if (description.length() != 0) {
                description.append("\n");
            }
            description
                    .append(highlight(context.getString(R.string.phenomenon)))
                    .append(": ").append(detail.getPhenomenon());
        }

        return description;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ReactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_reaction, parent, false);
        return new ReactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ReactionViewHolder holder, final int position) {
        final ChemistryEquation equation = items.get(position);
        holder.nameText.setText(TextFormatUtils.toScriptText(equation.getEquation()));
        ChemistryEquation.EquationDetail equationDetail;
        if ("".equals(Locale.getDefault().getLanguage())) {
            equationDetail = equation.getLanguages().get("");
        } else {
            equationDetail = equation.getLanguages().get("");
        }

        final SpannableStringBuilder stringBuilder = buildDescription(equation, equationDetail);
        // With nothing to show, both the button and the text are hidden, so the row cannot be
        // expanded into an empty area.
        if (stringBuilder.length() == 0) {
            holder.detailsButton.setVisibility(View.GONE);
            holder.descriptionText.setVisibility(View.GONE);
        } else {
            holder.detailsButton.setVisibility(View.VISIBLE);
            // Visibility comes from expanded on every bind, because the holder may have been
            // showing another position.
            if (expanded[position]) {
                holder.descriptionText.setVisibility(View.VISIBLE);
            } else {
                holder.descriptionText.setVisibility(View.GONE);
            }

            // The click flips the flag and the visibility directly, without notifying the adapter,
            // so only this row changes.
            holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final boolean expand = expanded[position];
                    holder.descriptionText.setVisibility(expand ? View.GONE : View.VISIBLE);
                    expanded[position] = !expand;
                }
            });


            // The text is set even when the row is collapsed, so expanding only has to change
            // visibility.
            holder.descriptionText.setText(stringBuilder);
        }
    }

    public void setItems(List<ChemistryEquation> items) {
        this.items.clear();
        this.items.addAll(items);
        // Sized to the new list with every flag false, so indexes stay aligned with items.
        this.expanded = new boolean[items.size()];
        notifyDataSetChanged();
    }

    static class ReactionViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView descriptionText;
        View detailsButton;

        public ReactionViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.txt_name);
            descriptionText = (TextView) itemView.findViewById(R.id.txt_description);
            detailsButton = itemView.findViewById(R.id.btn_details);
        }
    }
}
