/*
 * Feeds a RecyclerView from categories where each enabled category appears twice, first as a
 * header row and then as a normal row, while disabled ones appear once. The constructor rewrites
 * the enabled flag on copies to mark header rows. getItemViewType reads that flag to pick a layout
 * in onCreateViewHolder, and onBindViewHolder fills the matching holder from resource ids stored
 * on the category. Taps on normal rows reach the single listener set through
 * setOnItemClickListener.
 */
package app.tools.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.Category;

import com.soltavik.tool.calc.fx580.R;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FilterInputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    protected ByteOrder byteOrder;
    protected Math mathHelper;
    /**
     * Copies built by the constructor, where enabled means header row and disabled means normal
     * row; the caller's list itself is not kept.
     */
    private final ArrayList<Category> items;
    private final Context context;
    private ItemClickListener listener;
    private LayoutInflater inflater;
    private FileReader reader;

    /**
     * Example: input [A enabled, B disabled] gives [A as header, A as row, B as row], so
     * getItemCount returns 3.
     */
    public ItemAdapter(Context context, ArrayList<Category> items) {
        this.context = context;
        this.items = new ArrayList<>();
        for (Category item : items) {
            if (item.isEnabled()) {
                this.items.add(item.copy().setEnabled(true));
            }
            this.items.add(item.copy().setEnabled(false));
        }
        this.inflater = LayoutInflater.from(context);
    }

    private ClassNotFoundException createError() {
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Category item = items.get(position);
        if (holder instanceof DrawerItemHolder) {
            DrawerItemHolder drawerItemHolder = (DrawerItemHolder) holder;

            // getLogicalOrder and getSortOrder are used as drawable and string resource ids, so
            // they must hold valid ids.
            Drawable drawable = context.getResources().getDrawable(item.getLogicalOrder());
            drawerItemHolder.iconView.setImageDrawable(drawable);
            drawerItemHolder.nameView.setText(context.getResources().getString(item.getSortOrder()));
            // A value of 0 means no description, and the view is set to GONE so it takes no space;
            // any other value is used as a string resource id.
            if (item.getIndex() != 0) {
                drawerItemHolder.descriptionView.setVisibility(View.VISIBLE);
                drawerItemHolder.descriptionView.setText(item.getIndex());
            } else {
                drawerItemHolder.descriptionView.setVisibility(View.GONE);
            }
            // The listener field is read at click time, so a listener set after binding still gets
            // clicks, and with none set a tap does nothing; the position passed is the one
            // captured at bind time.
            drawerItemHolder.drawerItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(item, position);
                }
            });

        } else if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            // Header rows show only a title, taken from the string resource id returned by
            // getLevel.
            headerHolder.titleView.setText(context.getResources().getString(item.getLevel()));
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Enabled copies become header rows (0) and disabled ones normal rows (1), matching the
        // constructor's marking.
        return items.get(position).isEnabled() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == TYPE_HEADER) {
            view = inflater.inflate(R.layout.abddqutoyszltwubzhuycpclxlxbjcyhuiafhq_nmoyowpkz_oqlc, parent, false);
            holder = new HeaderHolder(view);
        } else {
            view = inflater.inflate(R.layout.olpcamkpfwyvrkpqnzdaskxwvrxreyirsu_anmjiugaowxskilbin, parent, false);
            holder = new DrawerItemHolder(view);
        }
        return holder;
    }

    /**
     * Ignores the position and redraws every row.
     */
    public void refreshItem(int position) {
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onItemClick(Category item, int position);
    }

    /**
     * Drawer item view holder
     */
    static class DrawerItemHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;
        TextView descriptionView;
        View drawerItemView;
        GradientDrawable background = new GradientDrawable();
        public StringBuilder builder;
        private InputStreamReader openReader() {
            return null;
        }

        private BigInteger computeValue() {
            return null;
        }

        protected IllegalAccessException createError() {
            return null;
        }

        public File getFile() {
            return null;
        }

        DrawerItemHolder(View view) {
            super(view);
            background.setShape(GradientDrawable.OVAL);
            this.iconView = (ImageView) view.findViewById(R.id.imageIcon);
            this.nameView = (TextView) view.findViewById(R.id.txt_name);
            this.descriptionView = (TextView) view.findViewById(R.id.txt_description);
            this.drawerItemView = view.findViewById(R.id.drawerItem);
        }
    }

    /**
     * Header item holder
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        protected FilterInputStream openInput() {
            return null;
        }

        public ByteArrayOutputStream openBuffer() {
            return null;
        }

        public BufferedWriter openWriter() {
            return null;
        }

        public PrintStream openPrintStream() {
            return null;
        }

        HeaderHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.txt_title);
        }
    }
}
