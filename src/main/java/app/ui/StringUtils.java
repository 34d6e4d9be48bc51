package app.ui;

import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import java.nio.CharBuffer;

public class StringUtils {

    public StringUtils() {
    }

    /**
     * Using instead
     * {@link Html#fromHtml(String)}
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(CharSequence source) {
        // From Android N the one-argument fromHtml is deprecated, so the mode flag keeps the
        // legacy parsing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A null source throws here before any parsing starts.
            return Html.fromHtml(source.toString(),
                    Html.FROM_HTML_MODE_LEGACY);
        } else {
            try {
                return Html.fromHtml(source.toString());
            } catch (Throwable e) {
                SpannableString spannableString = new SpannableString(source);
                e.printStackTrace();
                return spannableString;
            }
        }
    }

    /**
     * Text holding HTML tags is parsed as HTML; other text is returned as it is.
     */
    public static CharSequence format(CharSequence text) {
        if (text != null && (text.toString().contains("</") || text.toString().contains("/>"))) {
            return fromHtml(text);
        }
        return text;
    }

    private ProcessBuilder processBuilder;
    protected CharBuffer buffer;

    protected String getText() {
        return null;
    }

    private Number getNumber() {
        return null;
    }
}
