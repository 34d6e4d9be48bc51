/*
 * Reads and writes plain text through the Android system clipboard service, and handles a missing
 * service.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
    /**
     * Get text from clipboard.
     */
    public static CharSequence getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null, and then there is no text to read.
        if (clipboard == null) return null;
        if (!clipboard.hasPrimaryClip()) return null;
        ClipData clip = clipboard.getPrimaryClip();
        // Only the first item of the primary clip is read.
        ClipData.Item item = clip.getItemAt(0);
        // coerceToText also turns a URI or intent item into text, not only plain text items.
        return item.coerceToText(context);
    }

    /**
     * Set content to clipboard
     *
     * @param textCopy  copy label
     * @param textPaste paste text
     * @return always true
     */
    public static boolean setClipboardText(Context context, CharSequence textCopy,
                                           CharSequence textPaste) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(textCopy, textPaste);
        // Without a clipboard service the clip is dropped, yet the method still returns true.
        if (clipboard != null) clipboard.setPrimaryClip(clip);
        return true;
    }
}
