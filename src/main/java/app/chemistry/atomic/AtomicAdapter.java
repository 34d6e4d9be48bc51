/*
 * Shows atomic entries as RecyclerView rows. Each row holds the formula, a multi-line description
 * with bold labels, and two buttons that pass the entry's id lists to a SearchObserver. setItems
 * replaces the whole list and rebinds every row. For each row, onBindViewHolder picks a
 * ChemistryAtomic.Language and hands it, with the entry, to buildDescription. The listener is read
 * when a button is clicked, not when the row is bound, so a listener set after binding still
 * reaches rows already on screen.
 */
package app.chemistry.atomic;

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

import app.chemistry.data.ChemistryAtomic;
import app.search.SearchObserver;
import app.search.TextFormatUtils;

import com.soltavik.tool.calc.fx580.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class AtomicAdapter extends RecyclerView.Adapter<AtomicAdapter.AtomicViewHolder> {
    /**
     * Used only to resolve the string resources that label each description line.
     */
    private Context context;
    /**
     * The adapter keeps its own list, and setItems copies into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private List<ChemistryAtomic> items = new ArrayList<>();
    /**
     * May be null; button clicks then do nothing.
     */
    private SearchObserver listener;

    AtomicAdapter(Context context) {
        this.context = context;
    }

    /**
     * Puts one bold span over the whole label. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right
     * after it, such as ": " and the value, from becoming bold.
     */
    private SpannableString highlight(String string) {
        final SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Builds the row text in a fixed order: name, mass, weight, color, status, boiling and melting
     * temperature, electronegativity and ion power. Each optional field is skipped when its value
     * is empty, so no bare labels appear. For example, an entry with only a name and a mass gives
     * "Name: X\nMass: Y", with the labels in bold.
     */
    private SpannableStringBuilder buildDescription(ChemistryAtomic atomic, ChemistryAtomic.Language language) {
        SpannableStringBuilder description = new SpannableStringBuilder();
        // The locale test only decides between getViName and getEnName; both branches use the same
        // label resource.
        if (Locale.getDefault().getLanguage().equals("")) {
            description
                    .append(highlight(context.getString(R.string.name)))
                    .append(": ")
                    .append(atomic.getViName());
        } else {
            description
                    .append(highlight(context.getString(R.string.name)))
                    .append(": ")
                    .append(atomic.getEnName());
        }
        // The name line is always written first, so each optional block begins with "\n" to put
        // its field on its own line.
        if (!atomic.getMass().isEmpty()) {
            description
                    .append("\n")
                    .append(highlight(context.getString(R.string.mass)))
                    .append(": ")
                    .append(atomic.getMass() + "");
        }
        if (!atomic.getWeight().isEmpty()) {
            description.append("\n")
                    .append(highlight(context.getString(R.string.weight)))
                    .append(": ")
                    .append(atomic.getWeight());
        }

        // Color and status come from the language object, not from the entry. A null language
        // throws NullPointerException here.
        if (!language.getColor().isEmpty()) {
            description.append("\n")
                    .append(highlight(context.getString(R.string.color)))
                    .append(": ")
                    .append(language.getColor());
        }
        if (!language.getStatus().isEmpty()) {
            description.append("\n")
                    .append(highlight(context.getString(R.string.status)))
                    .append(": ")
                    .append(language.getStatus());
        }
        if (!atomic.getBoilingTemp().isEmpty()) {
            description.append("\n")
                    .append(highlight(context.getString(R.string.boiling_temperature)))
                    .append(": ")
                    .append(atomic.getBoilingTemp());
        }
        if (!atomic.getMeltingTemp().isEmpty()) {
            description.append("\n")
                    .append(highlight(context.getString(R.string.melting_temperature)))
                    .append(": ")
                    .append(atomic.getMeltingTemp());
        }
        if (!atomic.getElectronegativity().isEmpty()) {
            description.append("\n")
                    .append(highlight(context.getString(R.string.electronegativity)))
                    .append(": ")
                    .append(atomic.getElectronegativity());
        }
        if (!atomic.getIonPower().isEmpty()) {
            description.append("\n")
                    .append(highlight(context.getString(R.string.ion_power)))
                    .append(": ")
                    .append(atomic.getIonPower());
        }
        return description;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AtomicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies the layout params from the XML.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_atomic, parent, false);
        return new AtomicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AtomicViewHolder holder, int position) {
        // Final so that the click listeners created below can capture it.
        final ChemistryAtomic atomic = items.get(position);
        holder.nameText.setText(TextFormatUtils.toScriptText(atomic.getFormula()));
        ChemistryAtomic.Language language;
        if ("".equals(Locale.getDefault().getLanguage())) {
            language = atomic.getLanguages().get("");
        } else {
            language = atomic.getLanguages().get("");
        }

        final SpannableStringBuilder stringBuilder = buildDescription(atomic, language);
        // Hides an empty description rather than leaving a blank text view in the row.
        if (stringBuilder.length() == 0) {
            holder.descriptionText.setVisibility(View.GONE);
        } else {
            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.descriptionText.setText(stringBuilder);
        }

        // Rows are recycled, so each branch sets visibility explicitly; otherwise a row reused
        // from an entry that had ids would keep a visible button.
        if (atomic.getEquationIds().isEmpty()) {
            holder.reactantsButton.setVisibility(View.GONE);
        } else {
            holder.reactantsButton.setVisibility(View.VISIBLE);
            // Clicking reactants passes the entry and its equation ids to
            // listener.onSearchFinished.
            holder.reactantsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSearchFinished(atomic, atomic.getEquationIds());
                    }
                }
            });
        }


        if (atomic.getProductIds().isEmpty()) {
            holder.productsButton.setVisibility(View.GONE);
        } else {
            holder.productsButton.setVisibility(View.VISIBLE);
            // Clicking products passes the entry and its product ids to listener.onSearchStarted.
            holder.productsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSearchStarted(atomic, atomic.getProductIds());
                    }
                }
            });
        }
    }

    public void setListener(SearchObserver listener) {
        this.listener = listener;
    }

    /**
     * Clears the list, then copies the new one in. notifyDataSetChanged redraws every row because
     * no diff is computed.
     */
    public void setItems(List<ChemistryAtomic> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding a recycled row needs no
     * findViewById calls.
     */
    static class AtomicViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView descriptionText;
        View reactantsButton;
        View productsButton;

        public AtomicViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.txt_name);
            descriptionText = (TextView) itemView.findViewById(R.id.txt_description);
            reactantsButton = itemView.findViewById(R.id.btn_reactants);
            productsButton = itemView.findViewById(R.id.btn_products);
        }
    }
}
