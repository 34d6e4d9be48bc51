/*
 * Checks GraphActivity started through its static launchWithDocument, once with a null document as
 * the drawer does and once with a one-function GraphDocument. Each time, the started intent is
 * taken from a plain host Activity and used to build the screen. Robolectric's WebView loads
 * nothing, so the test fires the WebViewClient's onPageFinished itself. After that, the screen is
 * expected to push the document's function into the page as a javascript: URL and show the panel.
 */
package com.soltavik.tool.calc.fx580.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.graph2.FunctionItem;
import app.graph2.GraphDocument;

import com.soltavik.tool.calc.fx580.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

/**
 * The graph screen opened as the drawer opens it (no document) and as openGraph opens it for
 * sin(x)+x (pending until BaseActivity compiles).
 */
@RunWith(RobolectricTestRunner.class)
public class GraphActivityTest {

    @Test
    public void drawerWithoutDocumentAndExportedFunction() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A null document still yields an intent, and the screen built from it inflates its web
        // view.
        GraphActivity.launchWithDocument(host, null);
        Intent empty = shadowOf(host).getNextStartedActivity();
        assertNotNull(empty);
        GraphActivity screen = Robolectric.buildActivity(GraphActivity.class, empty).setup().get();
        assertNotNull(screen.findViewById(R.id.web_view));

        GraphDocument document = new GraphDocument();
        document.add(new FunctionItem("sin(x)+x", "sin(x)+x"));
        GraphActivity.launchWithDocument(host, document);
        Intent intent = shadowOf(host).getNextStartedActivity();
        GraphActivity graph = Robolectric.buildActivity(GraphActivity.class, intent).setup().get();
        GraphWebView web = graph.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        // Lets the delayed work posted during setup run before the page is reported as loaded.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // Reports the page as finished with its last URL. The screen answers by loading the
        // addFunction call, which then becomes the last loaded URL.
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        // The arguments are the function's two strings as given to FunctionItem, followed by a
        // colour the screen supplies.
        assertEquals("javascript:addFunction('sin(x)+x','sin(x)+x','#F44336')", shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, graph.findViewById(R.id.panel_view).getVisibility());
    }
}
