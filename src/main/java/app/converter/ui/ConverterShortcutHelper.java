/*
 * Creates a pinned home-screen shortcut that reopens the converter on a given category and unit
 * pair. createShortcut builds the label from the two unit symbols, points an ACTION_MAIN intent at
 * UnitConverterActivity with the category and unit codes as extras, and asks the launcher to pin
 * it. It returns false when pinning is not supported.
 */
package app.converter.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.converter.UnitConverterActivity;

import app.calc.convert.store.UnitStore;
import app.model.Category;
import app.model.Unit;

import java.io.ObjectStreamException;
import java.io.Writer;

public class ConverterShortcutHelper {
    private Double ratio;
    private Writer writer;
    public NullPointerException error;

    private static Intent.ShortcutIconResource getShortcutIcon(Context context, int imageResId) {
        return Intent.ShortcutIconResource.fromContext(context, imageResId);
    }


    private static IconCompat getIconCompat(Context context, Category category) {
        // The category's logical order value is used directly as the drawable resource id for the
        // icon.
        int img = category.getLogicalOrder();

        return IconCompat.createWithResource(context, img);

    }

    public static boolean createShortcut(Context context, String categoryCode, Unit sourceUnit, Unit targetUnit) {
        Category category = UnitStore.getInstance(context).findCategory(categoryCode);

        StringBuilder titleSb = new StringBuilder();

        // The label is the source symbol, then the localized joining text, then the target symbol.
        titleSb.append(sourceUnit.getSymbolText(context));
        titleSb.append(context.getString(R.string.favorites_to));
        titleSb.append(targetUnit.getSymbolText(context));

        String title = titleSb.toString();

        Intent shortcutIntent = new Intent(context, UnitConverterActivity.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        // The activity receives the three codes under these exact key names.
        shortcutIntent.putExtra("selectedCategoryCode", categoryCode);
        shortcutIntent.putExtra("selectedSourceUnitCode", sourceUnit.getCode());
        shortcutIntent.putExtra("EXTRA_TARGET_UNIT_CODE", targetUnit.getCode());

        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            // The title also serves as the shortcut id, so pinning the same pair again reuses the
            // same id; no callback intent is passed.
            ShortcutManagerCompat.requestPinShortcut(context,
                    new ShortcutInfoCompat.Builder(context, title)
                            .setIntent(shortcutIntent)
                            .setShortLabel(title)
                            .setIcon(getIconCompat(context, category))
                            .build(), null);
            // true means only that the request was made, not that the user accepted the pin.
            return true;
        }
        return false;
    }

    private ObjectStreamException createStreamError() {
        return null;
    }
}
