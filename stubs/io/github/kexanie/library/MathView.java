// Stand-in for io.github.kexanie.library.MathView (MathView library, not served by any registry):
// a WebView that shows TeX text. Only the members the project calls.
package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MathView extends WebView {
    private String text;

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        this.text = text;
        loadDataWithBaseURL(null, "<html><body>" + android.text.TextUtils.htmlEncode(text) + "</body></html>",
                "text/html", "utf-8", null);
    }
}
