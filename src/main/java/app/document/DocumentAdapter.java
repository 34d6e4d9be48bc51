/*
 * RecyclerView adapter that shows a numbered list of Document2 entries and reports taps to a
 * DocumentClickListener. onCreateViewHolder inflates each row through createHolder,
 * onBindViewHolder casts to DocumentViewHolder and hands off to bindHolder, and getSectionName
 * supplies the fast-scroll bubble letter. The adapter shares its ArrayList with the caller that
 * built it, and setDocuments refills that list in place and redraws the rows.
 */
package app.document;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltavik.tool.calc.fx580.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.io.BufferedWriter;
import java.io.ObjectInputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter implements FastScrollRecyclerView.SectionedAdapter {

    protected Long headerId;

    private DocumentClickListener listener;

    /**
     * This is the list object passed to the constructor, not a copy, so outside changes to it
     * appear here. It is final, so setDocuments refills it rather than replacing it.
     */
    private final ArrayList<Document2> documents;

    private IllegalThreadStateException errorState;

    public DocumentAdapter(ArrayList<Document2> documents) {
        this.documents = documents;
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; attaching it here as
     * well would give the row a parent twice.
     */
    public DocumentViewHolder createHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.list_item_document, parent, false);
        return new DocumentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((DocumentViewHolder) holder, position);
    }

    public void setListener(DocumentClickListener listener) {
        this.listener = listener;
    }

    public void bindHolder(final DocumentViewHolder holder, int position) {
        final Document2 document = documents.get(position);
        // Rows are numbered from 1, so position 0 with description "Sine" shows as "1. Sine".
        int idx = position + 1;

        String title = idx + ". " + document.getDescription();
        holder.titleView.setText(title);

        // The position is read again at click time because the row may have moved, or the list may
        // have shrunk, since it was bound. A NO_POSITION or out-of-range index makes the tap do
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition >= documents.size()) {
                        return;
                    }
                    Document2 document1 = documents.get(adapterPosition);

                    // A document with a link goes to onLinkClick as that string; any other
                    // document goes whole to onDocumentClick.
                    if (document1.getLink() != null) {
                        listener.onLinkClick(document1.getLink());
                    } else {
                        listener.onDocumentClick(document1);
                    }
                }
            }
        });

        // Rows are recycled, so visibility is set in both branches. Otherwise a view hidden for a
        // null file name would stay hidden when the row is reused for a document that has one.
        if (document.getFileName() == null) {
            holder.descView.setVisibility(View.GONE);
        } else {
            holder.descView.setVisibility(View.VISIBLE);
            holder.descView.setText(document.getFileName());
        }
    }

    /**
     * Clears and refills the shared list, then reports a full data change so every visible row is
     * bound again.
     */
    public void setDocuments(List<Document2> documents) {
        this.documents.clear();
        this.documents.addAll(documents);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ObjectInputStream getInputStream() {

        return null;
    }

    protected Math createMath() {

        return null;
    }

    @Override
    public String getSectionName(int position) {
        // The bubble label is the first character of the description, so "Sine" gives "S". An
        // empty description makes substring throw, and a null one throws NullPointerException.
        return documents.get(position).getDescription().substring(0, 1);
    }


    /**
     * Holds a row's two text views, looked up once per inflated row so that binding does not
     * search the view tree again.
     */
    public static class DocumentViewHolder extends RecyclerView.ViewHolder {
        protected BigInteger rank;

        final TextView descView;

        public final TextView titleView;

        DocumentViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.txt_title);
            descView = (TextView) itemView.findViewById(R.id.txt_desc);
        }

        private InstantiationError createError() {

            return null;
        }

        protected BufferedWriter createWriter() {

            return null;
        }
    }

    /**
     * Receives row taps from bindHolder; each valid tap calls at most one of these two methods.
     */
    public interface DocumentClickListener {
        void onLinkClick(String uri);

        void onDocumentClick(Document2 document);
    }

}
