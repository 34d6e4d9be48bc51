/*
 * Reacts to picks in a popup menu attached to a FormulaView. Each pick turns the view's expression
 * into text or an image and sends the result to the clipboard, a share sheet or a paste broadcast.
 * onMenuItemClick chooses the exporter from the item id. copyText runs a text converter and then
 * either shares the string or stores it. shareImage renders the view through ImageExporter and
 * opens a chooser. ConversionException from either path is caught, printed and shown as a short
 * toast, so a failed export never throws back into the menu.
 */
package app.ui.editor;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.widget.Toast;

import clipboard.ClipboardManager2;
import export.ConversionException;
import export.Converter;
import export.ImageExporter;
import export.MathMlCompactExporter;
import export.MathMlExporter;
import export.PlainTextExporter;
import app.matrix.TermList;

import com.soltavik.common.utils.ShareUtil;
import com.soltavik.common.util.Toaster;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.view.display.FormulaView;

import java.io.BufferedWriter;
import java.nio.IntBuffer;

/**
 * Menu handler for edittext
 *
 */
public class ExportMenuHandler implements PopupMenu.OnMenuItemClickListener {
    /**
     * Handles the export menu for one ExpressionView and implements PopupMenu.OnMenuItemClickListener through method onMenuItemClick.
     */
    private final FormulaView view;
    private IntBuffer unusedBuffer;
    protected BufferedWriter writer;

    /**
     * The view is fixed for the handler's lifetime and supplies the expression and the Context for
     * every action.
     */
    public ExportMenuHandler(FormulaView view) {
        this.view = view;
    }

    /**
     * With share true the converted string goes to the share helper; with false it is stored in
     * the clipboard and a short copied toast is shown.
     */
    private void copyText(Converter<TermList, String> converter, TermList term, boolean share) {
        try {
            String result = converter.convert(term);
            if (share) {
                ShareUtil.shareText(view.getContext(), result);
            } else {
                // Stores the source TermList together with its converted string, not just the
                // text.
                ClipboardManager2.getInstance().store(view.getContext(), term, result);
                Toaster.show(view.getContext(), R.string.copied, Toast.LENGTH_SHORT);
            }
        } catch (ConversionException e) {
            e.printStackTrace();
            Toaster.show(view.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    private void shareImage(ImageExporter exporter, FormulaView v) {
        try {
            // The exporter returns a Uri for the rendered image, which the intent carries as
            // EXTRA_STREAM.
            Uri uri = exporter.convert(v);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // Grants the receiving app read access to that Uri, which it needs to open the image.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Wrapping the intent in a chooser shows the target picker on every share.
            Intent chooser = Intent.createChooser(share,
                    v.getContext().getString(R.string.message_share_image));
            v.getContext().startActivity(chooser);

        } catch (ConversionException e) {
            e.printStackTrace();
            Toaster.show(v.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Handled ids return true so the menu treats the click as consumed; any other id returns
        // false and is left to other handlers.
        switch (item.getItemId()) {
            case R.id.action_export_plain_text: {
                //noinspection unchecked
                copyText(new PlainTextExporter(), view.getExpression(), false);
                return true;
            }
            case R.id.action_export_latex: {
                //noinspection unchecked
                copyText(new MathMlExporter(), view.getExpression(), false);
                return true;
            }
            case R.id.action_export_mathml: {
                //noinspection unchecked
                copyText(new MathMlCompactExporter(), view.getExpression(), false);
                return true;
            }
            // Uses the same plain-text exporter as the plain-text copy, but passes share true so
            // the text is sent out instead of copied.
            case R.id.action_share: {
                //noinspection unchecked
                copyText(new PlainTextExporter(), view.getExpression(), true);
                return true;
            }
            case R.id.action_export_to_image: {
                shareImage(new ImageExporter(), view);
                return true;
            }
            case R.id.action_paste: {
                sendPasteBroadcast();
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Builds an intent that carries only an action string and sends it as a broadcast, so any
     * receiver registered for that action performs the paste.
     */
    private void sendPasteBroadcast() {
        Intent intent = new Intent();
        intent.setAction("casio.calculator.keyboards.ACTION_PASTE");
        view.getContext().sendBroadcast(intent);
    }

    private Boolean unusedFlag() {
        return null;
    }

    protected Error fallbackError() {
        return null;
    }
}
