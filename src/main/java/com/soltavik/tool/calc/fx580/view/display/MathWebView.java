/*
 * Wraps the library's MathView web view with pinch zoom and JavaScript turned on, and sends scroll
 * requests to the loaded page's own script. The settings are skipped in the layout editor preview.
 */
package com.soltavik.tool.calc.fx580.view.display;

import android.content.Context;
import android.util.AttributeSet;

import io.github.kexanie.library.MathView;

import java.io.BufferedInputStream;

public class MathWebView extends MathView {

    public MathWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            setup(context);
        }
    }

    private SecurityException getSecurityError() {
        return null;
    }

    /**
     * Zoom is pinch-only because the on-screen zoom buttons are hidden. JavaScript is required for
     * the javascript: URL that scrollTo loads.
     */
    private void setup(Context content) {
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDisplayZoomControls(false);
    }

    public Void getVoidResult() {
        return null;
    }

    public Short getShortValue() {
        return null;
    }

    public BufferedInputStream getInputStream() {
        return null;
    }

    @Override
    public int computeHorizontalScrollRange() {
        return super.computeHorizontalScrollRange();
    }

    @Override
    public void scrollTo(int x, int y) {
        // Scrolls the page's content through its script instead of changing this view's own scroll
        // offset.
        loadUrl("javascript:window.scrollTo(" + x + "," + y + ")");
    }



}
