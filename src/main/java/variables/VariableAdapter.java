/*
 * Feeds a list of VariableModel entries to a RecyclerView, one row per entry showing its name and
 * value. The RecyclerView calls onCreateViewHolder, which inflates the row layout into a
 * VariableViewHolder. It then calls onBindViewHolder, which casts the holder back and copies the
 * model at that position into the row's two text views. The list is kept by reference, so
 * getItemCount and bindItem always read its current contents.
 */
package variables;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltavik.tool.calc.fx580.R;

import java.util.List;

import variables.model.VariableModel;

public class VariableAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<VariableModel> models;

    /**
     * variables adapter
     *
     * @param context context
     * @param models  list of variables
     */
    VariableAdapter(Context context, List<VariableModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public VariableViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the layout's params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.wjyavqdgkcuhitpedhthclnbaq_ebuaggnrccxnsxuoebhir__uil, parent, false);
        return new VariableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates VariableViewHolder
        // instances.
        bindItem((VariableViewHolder) holder, position);
    }

    public void bindItem(VariableViewHolder holder, int position) {
        // position must lie in 0..getItemCount()-1, or List.get throws.
        VariableModel item = models.get(position);
        holder.nameText.setText(item.getName());
        holder.valueText.setText(item.getValue());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    static class VariableViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView valueText;

        public VariableViewHolder(View itemView) {
            super(itemView);
            // The two text views are looked up once per row here, so each bind only sets their
            // text.
            nameText = itemView.findViewById(R.id.txt_name);
            valueText = itemView.findViewById(R.id.txt_value);
        }

        protected NoSuchFieldException getUnusedError() {
            return null;
        }
    }
}
