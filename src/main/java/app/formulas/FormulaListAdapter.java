package app.formulas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import app.formula.model.Formula;

import com.soltavik.tool.calc.fx580.R;

import java.io.BufferedReader;
import java.util.List;

public class FormulaListAdapter extends BaseExpandableListAdapter {
    public ClassCircularityError selectedItem;
    private List<Formula> groups;

    protected Process createProcess() {
        return null;
    }

    protected BufferedReader createReader() {
        return null;
    }


    public FormulaListAdapter(List<Formula> groups) {
        this.groups = groups;
    }

    public Formula getGroupItem(int groupPosition) {
        return groups.get(groupPosition);
    }

    public Formula getChildItem(int groupPosition, int childPosition) {
        return getGroupItem(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getGroupItem(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vsb_ggnixsxsywapozlefd_kvcifrlktf_qvetrwtwswlaoghbfkt, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.txt_title);
        try {
            Formula formula = getChildItem(groupPosition, childPosition);
            int id = formula.getId();
            String s = parent.getContext().getString(id);
            s = s.replaceAll("", "");
            textView.setText(org.apache.commons.text.WordUtils.capitalize(s));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.nuoekaccwefrbeefwsb_pwmpkvuy_ewyz_cl_jtwpjwnllwmg_qlx, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.txt_title);
        int id = getGroupItem(groupPosition).getId();
        textView.setText(id);
        return convertView;
    }

}
