/*
 * Adapter for the font list. Entries are the built-in monospace font, then the asset fonts under
 * "fonts", marked free, then those under "fonts_premium", marked premium. Each row previews one
 * shared sample expression in its typeface and shows a cleaned-up name. The select button reports
 * either a selection or a premium requirement to the listener, which is chosen by the entry's
 * premium flag and the user's premium status.
 */
package com.soltavik.calc.casio.font;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.soltavik.calc.casio.R;
import com.soltavik.calc.casio.view.display.DisplayView;
import com.soltavik.common.premium.PremiumHelper;

import core.data.model.Expression;
import core.data.model.Tuple;
import core.expression.ExpressionParser;
import core.font.FontLoader;

import java.io.IOException;
import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Each tuple holds the font name (first) and whether it needs premium (second).
     */
    private final ArrayList<Tuple<String, Boolean>> fonts;
    private OnFontClickListener listener;
    private Expression calcExpression;
    private int premiumStartIndex;

    public FontAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        AssetManager assets = context.getAssets();
        this.fonts = new ArrayList<>();
        // Monospace sits at index 0, shifting every asset font down by one position.
        fonts.add(new Tuple("monospace", false));

        try {
            String[] fontList = assets.list("fonts");
            // Count of free asset fonts. Because of the monospace entry, the first premium font
            // lands at this index plus one: with 3 free fonts at 1 to 3, premium starts at 4.
            premiumStartIndex = fontList.length;
            for (String s : fontList) {
                fonts.add(new Tuple(s, false));
            }

            String[] fontPremiumList = assets.list("fonts_premium");
            for (String s : fontPremiumList) {
                fonts.add(new Tuple(s, true));
            }

        } catch (IOException e) {
            // If listing fails, the entries added so far remain. A failure on the free list leaves
            // only monospace and premiumStartIndex at 0.
            e.printStackTrace();
        }
        initExpression();
    }

    private void initExpression() {

        //test input
        calcExpression = new Expression();
        // Parsed once and shared by every row's preview.
        calcExpression = ExpressionParser.parse("1/2+Sqrt(2^3+Sin(2.9))+(2-3)*4.0");
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.list_item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFont((ViewHolder) holder, position);
    }

    public void setListener(OnFontClickListener listener) {
        this.listener = listener;
    }

    public void bindFont(final ViewHolder holder, int position) {
        final Tuple<String, Boolean> font = fonts.get(position);
        Typeface typeface = FontLoader.loadTypeface(context, font.first);

        //set font to view preview
        holder.outputView.setCursorEnable(false);
        holder.outputView.setTypeface(typeface);
        holder.outputView.setExpression(calcExpression);

        // Turns a file name such as "Some-Font.ttf" into the label "Some Font".
        String name = font.first.replace("-", " ").replace(".ttf", "");
        holder.nameView.setText(name);
        holder.nameView.setTypeface(typeface);

        // Affects only the button label, for positions after the free fonts; the click handler
        // below decides separately using the entry's premium flag.
        if (position > premiumStartIndex && !PremiumHelper.isPremium(context)) {
            holder.selectButton.setText(R.string.premium_only);
        } else {
            holder.selectButton.setText(R.string.select);
        }
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reads the holder's current adapter position at click time instead of the
                    // bound position, so a recycled or moved row acts on the entry it now shows.
                    if (PremiumHelper.isPremium(context) || !fonts.get(holder.getAdapterPosition()).second) {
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
        return newViewHolder(parent, viewType);
    }

    public OnFontClickListener getListener() {
        return listener;
    }

    public interface OnFontClickListener {
        void onFontSelected(String name);

        void onPremiumRequired();
    }


    /**
     * Looks up the preview display, select button and name label once per inflated row, so binding
     * does not search the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final DisplayView outputView;
        final Button selectButton;
        final TextView nameView;

        ViewHolder(View itemView) {
            super(itemView);
            outputView = (DisplayView) itemView.findViewById(R.id.display_output);
            selectButton = (Button) itemView.findViewById(R.id.btn_select);
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
        }
    }
}
