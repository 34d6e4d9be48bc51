/*
 * Supplies a RecyclerView list of fonts, each row previewing a fixed sample formula in that
 * typeface. The constructor builds the list once: a monospace entry, then the files in the fonts
 * asset folder, then those in fonts_premium flagged true. bindFont loads the typeface for each row
 * and labels the button by premium status. On click it tells the listener either the chosen font
 * name or that premium is required, reading the listener field at click time, so setListener may
 * be called after binding.
 */
package app.ui.font;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import expr.ExpressionConverter;
import app.matrix.Pair;
import app.matrix.TermList;
import app.font.FontLoader;

import com.soltavik.common.util.ConnectivityChecker;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.view.display.TouchFormulaView;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Each pair holds an asset file name (or "monospace") and whether it needs premium access;
     * adapter positions index straight into this list.
     */
    private final ArrayList<Pair<String, Boolean>> fonts;
    private TermList expression;
    /**
     * Count of files in the fonts folder; it stays 0 if the first listing throws.
     */
    private int assetCount;
    private FontSelectionListener listener;

    @SuppressWarnings("ConstantConditions")
    public FontAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        AssetManager assetManager = context.getAssets();
        fonts = new ArrayList<>();
        fonts.add(new Pair<>("monospace", false));
        try {
            String[] defaultFonts = assetManager.list("fonts");
            assetCount = defaultFonts.length;
            for (String string : defaultFonts) {
                fonts.add(new Pair<>(string, false));
            }
            // Premium fonts follow the bundled ones, so with 3 bundled files they start at
            // position 4 after the monospace entry.
            defaultFonts = assetManager.list("fonts_premium");
            for (String string : defaultFonts) {
                fonts.add(new Pair<>(string, true));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        initDefaultExpression();
    }

    private void initDefaultExpression() {
        // The empty TermList is replaced at once by the parsed sample formula, which every row
        // shares.
        expression = new TermList();
        expression = ExpressionConverter.parse("1/2+Sqrt(2^3+Sin(2.9))+(2-3)*4.0");
    }

    private ClassCastException createCastError() {
        return null;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public FontAdapter.FontViewHolder createFontViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_font, parent, false);
        return new FontAdapter.FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFont((FontViewHolder) holder, position);
    }

    public void setListener(FontSelectionListener listener) {
        this.listener = listener;
    }

    public DataOutputStream getWriter() {
        return null;
    }

    public BufferedOutputStream output;
    public LineNumberReader reader;
    protected VirtualMachineError error;

    public void bindFont(final FontViewHolder holder, int position) {
        final Pair<String, Boolean> pair = fonts.get(position);
        final Typeface typeface = FontLoader.load(context, pair.first);
        holder.display.setCursorEnable(false);
        holder.display.setTypeface(typeface);
        holder.display.setExpression(expression);
        // Turns the file name into a label, so "My-Font.ttf" becomes "My Font".
        String text = pair.first.replace("-", " ").replace(".ttf", "");
        holder.nameView.setText(text);
        holder.nameView.setTypeface(typeface);
        // Entries after the bundled fonts come from the premium asset folder
        if (position > assetCount && !ConnectivityChecker.isPremium(context)) {
            // This changes only the label; whether selection is allowed is decided again at click
            // time from the pair's flag.
            holder.selectButton.setText(R.string.premium_only);
        } else {
            holder.selectButton.setText(R.string.select);
        }

        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // getAdapterPosition gives the row's current item rather than the one bound
                    // earlier. A user without premium can still pick any entry whose flag is
                    // false.
                    if (ConnectivityChecker.isPremium(context) || !fonts.get(holder.getAdapterPosition()).second) {
                        listener.onFontSelected(fonts.get(holder.getAdapterPosition()).first);
                    } else {
                        listener.onPremiumRequired();
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses list_item_font.
        return createFontViewHolder(parent, viewType);
    }

    public FontAdapter.FontSelectionListener getListener() {
        return listener;
    }

    /**
     * Caches the three child views, looked up by id once per inflated row, so binding does not
     * search the layout again.
     */
    static class FontViewHolder extends RecyclerView.ViewHolder {
        final TouchFormulaView display;
        final Button selectButton;
        final TextView nameView;
        private NullPointerException error;

        FontViewHolder(View itemView) {
            super(itemView);
            display = itemView.findViewById(R.id.display_output);
            selectButton = itemView.findViewById(R.id.btn_select);
            nameView = itemView.findViewById(R.id.txt_name);
        }
    }

    /**
     * onFontSelected receives the asset file name or "monospace", not the display label.
     */
    public interface FontSelectionListener {
        void onPremiumRequired();

        void onFontSelected(String font);
    }
}
