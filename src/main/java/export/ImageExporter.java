/*
 * Renders a FormulaView's formula box into a PNG laid over the theme's background drawables and
 * returns a content Uri for the file. convert reads three theme attributes and stacks whichever
 * drawables resolve. mergeBounds keeps the largest padding on each side across them. The bitmap is
 * sized to that padding plus the view's own padding plus the box. Layers are drawn at full size
 * first, then the formula is drawn offset inside both paddings. The image always goes to
 * images/tmp.png under the files dir, so each export replaces the previous one, and any failure
 * surfaces as ConversionException.
 */
package export;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import app.math.view.box.GroupBox;
import com.soltavik.tool.calc.fx580.view.display.FormulaView;

import com.soltavik.tool.calc.fx580.R;

import java.io.CharArrayWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.util.ArrayList;

public class ImageExporter implements Converter<FormulaView, Uri> {

    protected StringIndexOutOfBoundsException newIndexError() {
        return null;
    }

    protected DataOutputStream newStream() {
        return null;
    }

    private CharArrayWriter newCharWriter() {
        return null;
    }

    @Override
    public Uri convert(FormulaView object) throws ConversionException {
        try {
            Rect padding = new Rect(0, 0, 0, 0);
            GroupBox formulaView = object.getFormulaView();
            // This exception is caught by the catch below and rewrapped, so the final message
            // reads "Incomplete expression, cause: Incomplete expression, cause: Empty input".
            if (formulaView == null) {
                throw new ConversionException("Empty input");
            }
            Context context = object.getContext();

            TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{
                    R.attr.mainBackground,
                    R.attr.screenBackground,
                    R.attr.screenForeground
            });

            // -1 is the default returned when an attribute resolves to no resource; that layer is
            // then skipped.
            int mainBackgroundId = typedArray.getResourceId(0, -1);
            int screenBackgroundId = typedArray.getResourceId(1, -1);
            int screenForegroundId = typedArray.getResourceId(2, -1);

            ArrayList<Drawable> arrayDrawable = new ArrayList<>();
            if (mainBackgroundId != -1) {
                Drawable background = ContextCompat.getDrawable(context, mainBackgroundId);
                if (background != null) {
                    arrayDrawable.add(background);
                    Rect childPadding = new Rect();
                    background.getPadding(childPadding);
                    // Frames can pad differently, so each side keeps the largest value seen,
                    // letting the formula clear every layer.
                    mergeBounds(padding, childPadding);
                }
            }

            if (screenBackgroundId != -1) {
                Drawable background = ContextCompat.getDrawable(context, screenBackgroundId);
                if (background != null) {
                    arrayDrawable.add(background);
                    Rect childPadding = new Rect();
                    background.getPadding(childPadding);
                    mergeBounds(padding, childPadding);
                }
            }

            if (screenForegroundId != -1) {
                Drawable foreground = ContextCompat.getDrawable(context, screenForegroundId);
                if (foreground != null) {
                    arrayDrawable.add(foreground);
                    Rect childPadding = new Rect();
                    foreground.getPadding(childPadding);
                    mergeBounds(padding, childPadding);
                }
            }

            // Recycled only after all three ids have been read, since the TypedArray must not be
            // used afterwards.
            typedArray.recycle();

            // Example: merged padding left and right of 8 each, view padding of 4 each and a box
            // 200 wide give a bitmap 224 pixels wide; height is built the same way.
            Bitmap bitmap = Bitmap.createBitmap(
                    padding.left + padding.right + formulaView.getWidth() + object.getPaddingLeft() + object.getPaddingRight(),
                    padding.top + padding.bottom + formulaView.getHeight() + object.getPaddingTop() + object.getPaddingBottom(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (Drawable drawable : arrayDrawable) {
                // Each layer is stretched over the whole bitmap in list order (main background,
                // screen background, foreground), so later layers paint over earlier ones.
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.draw(canvas);
            }
            canvas.save();
            // Shifts the origin past both paddings so the box draws inside the frame; save and
            // restore confine the shift to this draw.
            canvas.translate(padding.left + object.getPaddingLeft(), padding.top + object.getPaddingTop());
            formulaView.draw(canvas);
            canvas.restore();

            File imageDirectory = new File(context.getFilesDir(), "images");
            File tempImage = new File(imageDirectory, "tmp.png");
            boolean ok = new BitmapWriter().write(tempImage, bitmap);
            // Recycled before the result is checked, so the pixels are freed on both the success
            // and failure paths.
            bitmap.recycle();
            if (!ok) {
                throw new ConversionException("Can not write to file");
            }
            // The authority is the package name plus ".fileprovider"; if no provider with that
            // authority covers the file, getUriForFile throws IllegalArgumentException, which the
            // catch turns into ConversionException.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", tempImage);
        } catch (Exception e) {
            throw new ConversionException(e.getMessage());
        }
    }

    /**
     * Per-side maximum written into padding in place, e.g. (4,0,4,0) merged with (2,6,2,6) gives
     * (4,6,4,6) as left, top, right, bottom.
     */
    private void mergeBounds(Rect padding, Rect childPadding) {
        padding.left = Math.max(padding.left, childPadding.left);
        padding.right = Math.max(padding.right, childPadding.right);
        padding.top = Math.max(padding.top, childPadding.top);
        padding.bottom = Math.max(padding.bottom, childPadding.bottom);
    }
}
