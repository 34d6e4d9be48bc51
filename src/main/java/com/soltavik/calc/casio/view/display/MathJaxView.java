/*
 * Wraps the MathView web view for math display: outside the layout editor it turns on JavaScript
 * and zoom with the on-screen zoom buttons hidden, and it scrolls the page through JavaScript
 * instead of moving the view.
 */
package com.soltavik.calc.casio.view.display;

import android.content.Context;
import android.util.AttributeSet;

import io.github.kexanie.library.MathView;

public class MathJaxView extends MathView {

    public MathJaxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setup(context);
        }
    }

    private void setup(Context activity) {
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDisplayZoomControls(false);
    }

    @Override
    public int computeHorizontalScrollRange() {
        return super.computeHorizontalScrollRange();
    }

    @Override
    public void scrollTo(int x, int y) {
        // The offsets go to the page's own window.scrollTo, so the content scrolls inside the web
        // page.
        loadUrl("javascript:window.scrollTo(" + x + "," + y + ")");
    }
}
