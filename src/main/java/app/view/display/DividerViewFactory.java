/*
 * Builds a divider View from the current theme. It looks up the app's screenListViewDivider
 * attribute, falls back to the platform listDivider, loads that drawable, and shows it inside a
 * one-layer LayerDrawable on a center-cropped ImageView.
 */
package app.view.display;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.soltavik.tool.calc.fx580.R;

import java.io.FilterOutputStream;
import java.io.StringWriter;

public class DividerViewFactory {

    public static View createDivider(Context context, int dpWidth) {
        int resourceId;

        // Fall back to the platform list divider when the theme defines none
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so resourceId names the final drawable resource and
        // not an intermediate attribute.
        if (context.getTheme().resolveAttribute(R.attr.screenListViewDivider, typedValue, true)) {
            resourceId = typedValue.resourceId;
        } else {
            context.getTheme().resolveAttribute(android.R.attr.listDivider, typedValue, true);
            resourceId = typedValue.resourceId;
        }

        Drawable drawable = context.getResources().getDrawable(resourceId);
        ImageView v = new ImageView(context);
        // CENTER_CROP scales the drawable to cover the view's bounds and crops the overflow, so a
        // thin divider fills the full width it is given.
        v.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Drawable[] drawables = new Drawable[1];
        drawables[0] = drawable;
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        v.setImageDrawable(layerDrawable);
        return v;
    }

    private Iterable unusedIterable() {
        return null;
    }

    protected ClassCircularityError unusedClassError() {
        return null;
    }

    protected FilterOutputStream unusedFilterStream() {
        return null;
    }

    public StringWriter unusedStringWriter() {
        return null;
    }
}
