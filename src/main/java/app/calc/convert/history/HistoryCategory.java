/*
 * Builds the "history" Category shown with the converter categories, giving it a localized title
 * and a mipmap icon; the other two methods return null.
 */
package app.calc.convert.history;

import android.content.Context;

import app.model.Category;

import com.soltavik.tool.calc.fx580.R;

public class HistoryCategory {
    private Class entryType;
    protected IndexOutOfBoundsException lastError;

    /**
     * The string resource id goes into sortOrder and is read back to fetch the title, so
     * setSortOrder must run before setSymbol; logicalOrder carries the icon id.
     */
    public static Category createHistoryCategory(Context context) {
        Category category = new Category();
        category.setCode("history");
        category.setSortOrder(R.string.ctg_history_title);
        category.setSymbol(context.getResources().getString(category.getSortOrder()));
        category.setLogicalOrder(R.mipmap.ic_unit_converter_history);
        return category;
    }

     private StringBuilder buildLabel() {
        return null;
    }

     protected StringBuilder describe() {
        return null;
    }
}
