/*
 * Shows a bundled graphing page in a WebView and drives it by turning each graph command into a
 * JavaScript call that is loaded as a "javascript:" URL. The page itself is loaded one second
 * after construction, and when it finishes loading, pageLoaded is set and the registered listener
 * is told. No command is queued or checked against pageLoaded, so callers should wait for that
 * callback before sending commands. Messages from the page's scripts come back through a bridge
 * object and appear as toasts.
 */
package com.soltavik.tool.calc.fx580.graph;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.graph.CallFormatter;
import app.graph.GraphView;
import app.graph.OnGraphLoadedListener;
import app.graph2.FunctionItem;
import app.graph2.GraphItem;

import java.io.InvalidObjectException;
import java.nio.BufferUnderflowException;

/**
 * A WebView that renders graphs from the bundled JSXGraph page.
 * It supports immediate script evaluation
 * and graph loading status tracking via {@link OnGraphLoadedListener}.
 */
@SuppressLint("SetJavaScriptEnabled")
public class GraphWebView extends WebView implements GraphView {
    private static final String ASSET_GRAPH_PATH = "file:///android_asset/graph/";
    private static final String TAG = "class_ALieaeAAUHDupBLdLdeIyjtMbqMnrA";
    private static final String JS_PREFIX = "javascript:";
    public Thread thread;
    private OnGraphLoadedListener listener;
    private StringBuilder builder;
    private BufferUnderflowException underflowException;
    private boolean pageLoaded = false;

    public GraphWebView(Context context) {
        super(context);
        init();
    }

    public GraphWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GraphWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void plot(GraphItem item) {
        // Only function items are drawn, and any other GraphItem type is ignored with no error.
        if (item instanceof FunctionItem) {
            addFunction(item.getName(), ((FunctionItem) item).getFunction(), item.getColor());
        }
    }

    @Override
    public void evaluate(String expression) {
        // The expression goes to the page as given, without CallFormatter, so it must already be
        // valid script.
        loadUrl(JS_PREFIX + expression);
    }

    @Override
    public void addFunction(String name, String expression, Integer color) {
        // Masking with 0xFFFFFF drops the alpha byte so the color always formats as six hex
        // digits, for example 0xFF3366CC becomes "#3366CC". The color must not be null because it
        // is unboxed here.
        evaluateScript("addFunction", name, expression, String.format("#%06X", color & 0xFFFFFF));
    }

    public void zoomInGraph() {
        // Zoom in and zoom out both pass the factor 1.1 twice to the page function.
        evaluateScript("zoomIn", 1.1, 1.1);
    }

    public void zoomOutGraph() {
        evaluateScript("zoomOut", 1.1, 1.1);
    }

    @Override
    public void setIndependentZoom(boolean independent) {
        evaluateScript("setIndependentZoom", independent);
    }

    @Override
    public void resetZoom() {
        evaluateScript("resetZoom");
    }

    @Override
    public void fitToView() {
        // Fitting reuses the page's reset and computes no separate fit.
        resetZoom();
    }

    @Override
    public void clearOverlays() {
        // This removes only Android child views of this WebView and sends nothing to the page.
        removeAllViews();
    }

    @Override
    public void clearGraphs() {
        evaluateScript("destroyGraph");
    }

    @Override
    public void removeFunction(String function) {
        evaluateScript("removeFunction", function);
    }

    @Override
    public void showDerivative(String function) {
        evaluateScript("addDerivative", function);
    }

    @Override
    public void hideDerivative(String function) {
        evaluateScript("removeDerivative", function);
    }

    @Override
    public void showIntegral(String function) {
        evaluateScript("addIntegrate", function);
    }

    @Override
    public void hideIntegral(String function) {
        evaluateScript("removeIntegrate", function);
    }

    @Override
    public void showTangent(String function) {
        evaluateScript("addTangent", function);
    }

    @Override
    public void hideTangent(String function) {
        evaluateScript("removeTangent", function);
    }

    /**
     * Every graph command passes through here, so the script call text is built in one place from
     * the function name and arguments.
     */
    private void evaluateScript(String name, Object... args) {
        loadUrl(JS_PREFIX + CallFormatter.formatCall(name, args));
    }

    private void init() {
        // In the layout editor preview the view skips all script and page setup.
        if (isInEditMode()) {
            return;
        }
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Page scripts can reach the bridge as the global AndroidInterface, and only its
        // @JavascriptInterface methods are callable.
        addJavascriptInterface(new JSInterface(getContext()), "AndroidInterface");
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each navigation is loaded inside this view, and returning true tells WebView the
                // host has handled the URL.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageReady();
            }
        });
        // The page load runs 1000 ms later through the view's message queue, and until then no
        // graph page is present.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loadUrl(ASSET_GRAPH_PATH + "jsxgraph.html");
            }
        }, 1000);

    }

    private void onPageReady() {
        // The flag is never reset, so later listeners are still notified at once.
        pageLoaded = true;
        if (listener != null) {
            listener.onGraphLoaded(this);
        }
    }

    private Process getProcess() {
        return null;
    }

    @Override
    public void setOnGraphLoadedListener(OnGraphLoadedListener listener) {
        this.listener = listener;
        // A listener set after the page has loaded is called right away. It must be non-null then,
        // because it is invoked directly.
        if (pageLoaded) {
            listener.onGraphLoaded(this);
        }
    }

    /**
     * Shows messages sent from the page's scripts as toasts.
     */
    private static class JSInterface {
        /**
         * Kept so the bridge can show toasts.
         */
        private final Context context;
        protected Long longValue;
        public Number number;
        private InternalError internalError;

        JSInterface(Context context) {
            this.context = context;
        }

        private ClassCircularityError getCircularityError() {
            return null;
        }

        public InvalidObjectException getInvalidObjectException() {
            return null;
        }

        public Exception getException() {
            return null;
        }

        @JavascriptInterface
        public void error(String text) {
            // Error and log messages look the same to the user: both are short toasts.
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void log(String text) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
