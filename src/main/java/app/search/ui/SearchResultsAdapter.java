/*
 * Shows unit search results in a RecyclerView, one row per Unit with its name, symbol, category
 * symbol and category icon. setQuery stores the query and compiles it as a quoted,
 * case-insensitive pattern; when a row is bound with a non-empty query, every literal match in its
 * three texts is underlined. A click on a row passes its Unit to the listener given to
 * setListener, if there is one. setUnits swaps the list and refreshes all rows; the constructor
 * keeps the given list as is, without copying.
 */
package app.search.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltavik.tool.calc.fx580.R;

import app.model.Category;
import app.model.Unit;

import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchResultsAdapter extends RecyclerView.Adapter {
    private final Context context;
    private String query;
    private Pattern highlightPattern;
    private List<Unit> units;
    private UnitSelectListener listener;

    /**
     * @param context The context from which the view will be inflated.
     * @param units   The search results.
     */
    public SearchResultsAdapter(Context context, ArrayList<Unit> units, String query) {
        this.context = context;
        this.units = units;
        this.setQuery(query);
    }

    /**
     * Adds an underline span over each match and returns the same spannable it changed; example:
     * query "me" on "Metre" underlines "Me". An empty pattern would add zero-width spans
     * everywhere, which bindHolder avoids by checking the query first.
     */
    private Spannable highlight(Spannable spannable, Pattern p) {
        Matcher m = p.matcher(spannable);
        while (m.find()) {
            spannable.setSpan(new UnderlineSpan(), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    @Override
    public int getItemCount() {
        return this.units.size();
    }

    /**
     * Inflates the row without attaching it to the parent, since RecyclerView attaches holders
     * itself.
     */
    public ResultViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rowView =
                inflater.inflate(R.layout.yuymvjztnyjoucwy_rpixjcqpmdrjizozedyxabpxoxufickkukxy, parent, false);
        return new ResultViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds a ResultViewHolder.
        bindHolder((ResultViewHolder) holder, position);
    }

    public void setListener(UnitSelectListener listener) {
        this.listener = listener;
    }

    public void bindHolder(final ResultViewHolder holder, int position) {
        final Unit unit = units.get(position);
        Category category = unit.getCategory();
        CharSequence text1, text2;
        // Highlighting is skipped for a null or empty query; a new SpannableString is built on
        // each bind, so spans from a row's earlier bind never carry over.
        if (query != null && !query.isEmpty()) {
            holder.nameView.setText(highlight(new SpannableString(unit.resolveName(context)), highlightPattern));
            holder.symbolView.setText(highlight(new SpannableString(unit.getSymbolText(context)), highlightPattern));
            text2 = highlight(new SpannableString(category.getSymbol()), highlightPattern);
            holder.categoryView.setText(text2);
        } else {
            holder.nameView.setText(unit.resolveName(context));
            holder.symbolView.setText(unit.getSymbolText(context));
            text1 = category.getSymbol();
            holder.categoryView.setText(text1);
        }
        // getLogicalOrder() is passed as a drawable resource id; getDrawable throws if no drawable
        // has that id.
        Drawable drawable = context.getResources().getDrawable(category.getLogicalOrder());
        holder.iconView.setImageDrawable(drawable);
        // A new click listener per bind captures this row's Unit; the listener field is read at
        // click time, so one set after binding still receives clicks.
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUnitSelected(unit);
                }
            }
        });
    }

    /**
     * Pattern.quote makes regex characters literal, so "m/s" or "(x)" match as typed, and
     * UNICODE_CASE extends case folding beyond ASCII; null compiles the empty pattern. No rows are
     * rebound here, so new highlights show only after the next refresh.
     */
    public void setQuery(String query) {
        this.query = query;
        this.highlightPattern =
                Pattern.compile(Pattern.quote(query == null ? "" : query),
                        Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    }

    public void setUnits(ArrayList<Unit> units) {
        this.units = units;
        // Rebinds every visible row, which also applies any query set since the last bind.
        notifyDataSetChanged();
    }

    protected ProcessBuilder createProcessBuilder() {
        return null;
    }

    public IllegalMonitorStateException monitorState() {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    /**
     * Finds the row's views by id once at creation, so binding only sets content; rowView is the
     * view with the single-line id, which receives the click listener.
     */
    static class ResultViewHolder extends RecyclerView.ViewHolder {
        protected IndexOutOfBoundsException boundsError;
        private OutOfMemoryError memoryError;
        private LongBuffer buffer;
        private Long cachedId;
        TextView nameView, symbolView, categoryView;
        ImageView iconView;
        View rowView;

        ResultViewHolder(View rowView) {
            super(rowView);
            this.nameView = (TextView) rowView.findViewById(R.id.txt_unit_name);
            this.categoryView = (TextView) rowView.findViewById(R.id.txt_category_name);
            this.iconView = (ImageView) rowView.findViewById(R.id.search_results_category_icon);
            this.symbolView = (TextView) rowView.findViewById(R.id.txt_unit_symbol);
            this.rowView = rowView.findViewById(R.id.search_results_single_line);
        }

        private NoSuchFieldException createLookupError() {
            return null;
        }

        protected InterruptedException interruptError() {
            return null;
        }
    }
}
