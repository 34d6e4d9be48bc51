/*
 * Feeds one category's units to a unit spinner on either the source or the target side. The closed
 * spinner shows only the unit name. Each drop-down row shows the name, the symbol, a flag image
 * when the fragment implements FragmentOperation, and a mark on the unit the fragment currently
 * has selected for this adapter's side. Rows are read from the category's unit list by position,
 * and the fragment is asked for its current units on every drop-down row.
 */
package app.converter.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltavik.tool.calc.fx580.R;

import app.calc.convert.ops.FragmentOperation;
import app.model.Category;
import app.model.Unit;
import app.model.UnitSide;
import app.util.PrefsHelper;

import java.io.BufferedWriter;
import java.io.StringReader;

class UnitListAdapter extends ArrayAdapter<Unit> {
    private final Context context;
    private final Category category;
    private final UnitSide side;
    private final BaseConverterFragment fragment;
    private SecurityException pendingError;

    UnitListAdapter(Context context, Category category, BaseConverterFragment fragment, UnitSide side) {
        // The -1 resource id is never inflated, because both view methods inflate their own
        // layouts.
        super(context, -1, category.getUnits());
        this.context = context;
        this.category = category;
        this.fragment = fragment;
        this.side = side;
    }


    private boolean isSourceSide() {

        return UnitSide.SOURCE == side;
    }

    private boolean isTargetSide() {
        return UnitSide.TARGET == side;
    }

    private ThreadLocal getThreadLocal() {
        return null;
    }

    protected StringReader getReader() {
        return null;
    }

    @Override
    public int getCount() {
        // The count comes from the category's list, the same list each row reads by position.
        return category.getUnits().size();
    }

    private BufferedWriter getWriter() {
        return null;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the spinner offers one; a new row is inflated only when
        // convertView is null.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.rsbxxfsscsdxznhzaiiuhpruxzrjupmy_qcujbjmnzxeoytoadp_g, parent, false);
        }

        Unit unit = category.getUnits().get(position);

        TextView unitText = convertView.findViewById(R.id.txt_name);
        unitText.setText(unit.resolveName(context));

        TextView symbolText = convertView.findViewById(R.id.txt_symbol);
        // The symbol text is formatted with the category before it is shown.
        symbolText.setText(PrefsHelper.formatCategoryText(category, unit.getSymbolText(context)));

        ImageView icSymbol = convertView.findViewById(R.id.img_ic_symbol);
        View selectedIcon = convertView.findViewById(R.id.img_select);


        if (fragment instanceof FragmentOperation) {
            //show flag if is exchange converter
            icSymbol.setVisibility(View.VISIBLE);
            selectedIcon.setVisibility(View.GONE);
            // Flag drawables are found by name, so a unit code km would look up ic_flag_km. An id
            // of 0 means no such drawable exists, and the image is then cleared rather than left
            // over from a recycled row.
            String imageFlag = "ic_flag_" + unit.getCode();
            int resID = context.getResources().getIdentifier(imageFlag, "drawable", context.getPackageName());
            icSymbol.setImageDrawable(resID != 0 ? context.getResources().getDrawable(resID) : null);
        } else {
            icSymbol.setVisibility(View.GONE);
            selectedIcon.setVisibility(View.VISIBLE);
        }

        // Each side compares only with its own current unit: on the source side a row is marked
        // when its code equals the fragment's source unit code, and on the target side when it
        // equals the target unit code.
        boolean isSource = isSourceSide()
                && unit.getCode().equals(fragment.getSourceUnit().getCode());
        boolean isTarget = isTargetSide()
                && unit.getCode().equals(fragment.getTargetUnit().getCode());
        // This check sets the final visibility of the mark and overrides the choice made in the
        // branch above; unmarked rows use INVISIBLE, so the mark still takes up its space in the
        // row.
        if (isSource || isTarget) {
            selectedIcon.setVisibility(View.VISIBLE);
        } else {
            selectedIcon.setVisibility(View.INVISIBLE);
        }


        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // The closed spinner uses a separate, simpler layout that shows only the unit name.
            convertView = LayoutInflater.from(context).inflate(R.layout.pjtaxqtojzfpsaomebbqfxizahaetxiql_li_wvxljjnjzlrvrdp_, parent, false);
        }
        TextView text = convertView.findViewById(R.id.select_unit_spinner);
        Unit unit = category.getUnits().get(position);
        text.setText(unit.resolveName(context));

        return convertView;
    }
}
