/*
 * Implements GraphController on a WebView that loads a graph HTML page from assets and turns each
 * controller call into a JavaScript call run through a "javascript:" URL. A loaded flag, set once
 * the page finishes loading, lets listeners registered before or after that point be notified. A
 * small bridge object exposed to the page as "AndroidInterface" shows its error and log messages
 * as toasts.
 */
package com.soltavik.calc.casio.graph;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.soltavik.common.utils.DLog;
import com.soltavik.common.utils.StreamUtils;

import core.graph.GraphController;
import core.graph.JsFunctionBuilder;
import core.graph.OnGraphLoadedListener;
import core.graph.model.FunctionType;

import java.io.InputStream;

@SuppressLint("SetJavaScriptEnabled")
public class GraphView extends WebView implements GraphController {
    private static final String TAG = "GraphView";

    private static final String JS_PREFIX = "javascript:";
    private static final String BASE_URL = "file:///android_asset/graph/";
    /**
     * Set to true only in onPageLoaded, so setOnGraphLoadedListener can notify a listener that
     * arrives after loading.
     */
    private boolean loaded = false;
    private OnGraphLoadedListener graphLoadedListener;

    public GraphView(Context context) {
        super(context);
        init();
    }

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * JsFunctionBuilder turns the name and arguments into call text, which is run by loading it as
     * a "javascript:" URL.
     */
    private void callJs(String name, Object... parameters) {
        String function = JsFunctionBuilder.build(name, parameters);
        if (DLog.DEBUG) DLog.d(TAG, "function = " + function);
        loadUrl(JS_PREFIX + function);
    }

    /**
     * Called from all three constructors. The bridge is registered before the HTML is loaded so
     * the page can reach it. The base URL makes relative paths in the page resolve inside the
     * assets graph folder.
     */
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setSupportZoom(false);
        getSettings().setAppCacheEnabled(false);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        addJavascriptInterface(new GraphView.JSInterface(getContext()), "AndroidInterface");
        loaded = false;
        InputStream graphHTML = null;
        try {
            graphHTML = getContext().getAssets().open("graph/jsxgraph.html");
            String html = StreamUtils.readString(graphHTML);
            graphHTML.close();
            loadDataWithBaseURL(BASE_URL, html, "text/html", "utf-8", null);
            setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    onPageLoaded();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPageLoaded() {
        loaded = true;
        if (graphLoadedListener != null) {
            graphLoadedListener.onGraphLoaded(this);
        }
    }

    @Override
    public void zoomOutGraph() {
        // Scales both axes by a factor of 1.1.
        callJs("zoomOut", 1.1, 1.1);
    }

    @Override
    public void clearFunctions(FunctionType type) {

    }

    @Override
    public void removeFunction(String id) {
        callJs("removeFunction", id);
    }

    @Override
    public void addFunction(String id, String expression, Integer color) {
        // Masking keeps the low 24 bits and drops alpha, so 0xFFFF0000 becomes "#FF0000"; color is
        // unboxed here, so it must not be null.
        String strColor = String.format("#%06X", color & 0xFFFFFF);
        callJs("addFunction", id, expression, strColor);
    }

    @Override
    public void zoomInGraph() {
        callJs("zoomIn", 1.1, 1.1);
    }

    @Override
    public void addDerivative(String id) {
        callJs("addDerivative", id);
    }

    @Override
    public void resetZoom() {
        callJs("resetZoom");
    }

    @Override
    public void addIntegral(String id) {
        // The page-side function is named "addIntegrate", and removeIntegral uses
        // "removeIntegrate".
        callJs("addIntegrate", id);
    }

    @Override
    public void removeDerivative(String id) {
        callJs("removeDerivative", id);
    }

    @Override
    public void removeIntegral(String id) {
        callJs("removeIntegrate", id);
    }

    @Override
    public void removeTangent(String id) {
        callJs("removeTangent", id);
    }

    @Override
    public void addTangent(String id) {
        callJs("addTangent", id);
    }

    @Override
    public void runScript(String script) {
        // The script is run as given, without going through JsFunctionBuilder.
        loadUrl(JS_PREFIX + script);
    }

    @Override
    public void setIndependentZoom(boolean independentZoom) {
        callJs("setIndependentZoom", independentZoom);
    }

    @Override
    public void setOnGraphLoadedListener(OnGraphLoadedListener listener) {
        this.graphLoadedListener = listener;
        // When the page is already loaded, the listener is called at once and is dereferenced, so
        // it must not be null then.
        if (loaded) listener.onGraphLoaded(this);
    }

    /**
     * Both bridge methods show the page's message as a short toast using the view's context.
     */
    private static class JSInterface {
        private final Context context;

        JSInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void error(String msg) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void log(String msg) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
