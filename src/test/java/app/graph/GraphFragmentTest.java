/*
 * Drives the graph screen under Robolectric. A GraphDocument is written to XML and read back, and
 * GraphFragment is hosted in a bare activity to check the page it loads and the JavaScript calls
 * its buttons send. The calculator's main screen is used to key in a function and open
 * GraphActivity. Since the page never really loads, each WebView check calls onPageFinished by
 * hand and reads the last loaded URL from the shadow WebView. valueAt evaluates the function text
 * the page receives, to prove that every name handed over is one the page can evaluate.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import app.graph.xml.GraphFileLoader;
import app.graph.xml.XmlDocumentWriter;
import app.graph2.FunctionItem;
import app.graph2.GraphDocument;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.graph.GraphActivity;
import com.soltavik.tool.calc.fx580.main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The document written for sin(x)+x, the graph page loaded with that function, and the calls the
 * page receives for the derivative, integral and tangent buttons and reset zoom.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphFragmentTest {

    @Test
    public void documentPlotAndButtons() throws Exception {
        GraphDocument document = new GraphDocument();
        document.add(new FunctionItem("sin(x)+x", "sin(x)+x"));
        // The document is written into the app's cache directory, and that path is later handed to
        // the fragment.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "document_graph.xml");
        new XmlDocumentWriter().write(document, file);
        String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The XML itself is the failure message, so a failed check shows what was written.
        assertTrue(xml, xml.contains("<functiongraph") && xml.contains("function=\"sin(x)+x\""));
        ArrayList<app.graph2.GraphItem> read = new ArrayList<>();
        // loadFile fills the given list from the file; the first item must come back as the same
        // function text.
        new GraphFileLoader().loadFile(read, file);
        assertEquals("sin(x)+x", ((FunctionItem) read.get(0)).getFunction());

        // A plain AppCompatActivity hosts the fragment, so this test depends on none of the app's
        // own activities.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found right
        // afterwards.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, GraphFragment.newInstance(file.getAbsolutePath()))
                .commitNow();
        WebView web = activity.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        // Gives posted work up to a second of looper time so that the initial page URL gets
        // loaded.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("file:///android_asset/graph/jsxgraph.html", shadow.getLastLoadedUrl());
        assertTrue(activity.getAssets().list("graph").length > 0);

        // Calling onPageFinished by hand triggers the addFunction call for the document's
        // function, which carries a colour as its third argument.
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        assertEquals("javascript:addFunction('sin(x)+x','sin(x)+x','#F44336')", shadow.getLastLoadedUrl());
        // The button panel is shown when a document with a function is loaded; it is GONE when
        // there is no document, as the last test checks.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.panel_view).getVisibility());

        activity.findViewById(R.id.btn_derivative).performClick();
        assertEquals("javascript:addDerivative('sin(x)+x')", shadow.getLastLoadedUrl());
        // The derivative button toggles: the first click adds the derivative, and the second
        // removes it.
        activity.findViewById(R.id.btn_derivative).performClick();
        assertEquals("javascript:removeDerivative('sin(x)+x')", shadow.getLastLoadedUrl());
        activity.findViewById(R.id.btn_integral).performClick();
        assertEquals("javascript:addIntegrate('sin(x)+x')", shadow.getLastLoadedUrl());
        activity.findViewById(R.id.btn_tangent).performClick();
        assertEquals("javascript:addTangent('sin(x)+x')", shadow.getLastLoadedUrl());
        activity.findViewById(R.id.btn_reset_zoom).performClick();
        assertEquals("javascript:resetZoom()", shadow.getLastLoadedUrl());
    }

    @Test
    public void graphKeyHandsThePageNamesJessieCodeKnows() {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        // sin(x)+x in degrees (the default unit); ALPHA ) is x
        for (int id : new int[]{R.id.btn_sin, R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_closed_parentheses,
                R.id.btn_add, R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_graph}) {
            // Each key press is followed by idling the main looper, so that key's work finishes
            // before the next press.
            screen.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
        // The intent started by the graph key is taken from the shadow activity and used to launch
        // GraphActivity directly.
        GraphActivity graph = Robolectric.buildActivity(GraphActivity.class, shadowOf(screen).getNextStartedActivity())
                .setup().get();
        WebView web = graph.findViewById(R.id.web_view);
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String call = shadowOf(web).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:addFunction('"));
        // The function text is the first argument of the call, between the first pair of single
        // quotes.
        String function = call.split("'")[1];
        // valueAt uses Math's functions, which take radians, so 30.5 at x = 30 comes out only if
        // the text handed over already converts degrees itself. The function text is the failure
        // message.
        assertEquals(function, 30.5, valueAt(function, 30), 1e-9);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tangentStandsClearOfResetZoomAt360dp() {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        // A function of plain x is enough to bring up the button panel.
        for (int id : new int[]{R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_graph}) {
            screen.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
        // visible() attaches the window, so views are measured and laid out and their screen
        // locations are meaningful.
        GraphActivity graph = Robolectric.buildActivity(GraphActivity.class, shadowOf(screen).getNextStartedActivity())
                .setup().visible().get();
        WebView web = graph.findViewById(R.id.web_view);
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // One more idle lets the panel lay out after the page reports it has finished.
        ShadowLooper.idleMainLooper();
        View tangent = graph.findViewById(R.id.btn_tangent);
        int[] at = new int[2];
        int[] reset = new int[2];
        tangent.getLocationOnScreen(at);
        graph.findViewById(R.id.btn_reset_zoom).getLocationOnScreen(reset);
        // The tangent button's right edge must not pass the reset zoom button's left edge; the
        // message shows both numbers.
        assertTrue(at[0] + tangent.getWidth() + " > " + reset[0], at[0] + tangent.getWidth() <= reset[0]);
    }

    /**
     * The term's value at x as the page's JessieCode reckons it: a name before a bracket is one of
     * Math's functions, PI and EULER are Math's constants; a name it does not know fails.
     */
    private static double valueAt(String term, double x) {
        // A small recursive-descent evaluator over term with pos as its cursor. sum is the entry
        // point, and each level calls the next tighter one.
        return new Object() {
            int pos;

            // True when the current character is one of chars; false at the end of the text.
            boolean at(String chars) {
                return pos < term.length() && chars.indexOf(term.charAt(pos)) >= 0;
            }

            double sum() {
                // Lowest precedence: products joined by + and - are applied left to right, so
                // 1-2-3 is -4.
                double v = product();
                while (at("+-")) v += term.charAt(pos++) == '+' ? product() : -product();
                return v;
            }

            double product() {
                // * and / are applied left to right over powers.
                double v = power();
                while (at("*/")) v = term.charAt(pos++) == '*' ? v * power() : v / power();
                return v;
            }

            // ^ recurses into power for its right side, so it groups to the right: 2^3^2 is 2^9 =
            // 512.
            double power() {
                double v = atom();
                if (!at("^")) return v;
                pos++;
                return Math.pow(v, power());
            }

            double atom() {
                // A leading minus negates the following power, so -2^2 is -4.
                if (at("-")) {
                    pos++;
                    return -power();
                }
                if (at("(")) {
                    pos++;
                    double v = sum();
                    // Steps over the closing bracket without checking it.
                    pos++;
                    return v;
                }
                // A word is a run of letters, digits and dots, covering numbers such as 2.5 and
                // names such as sin.
                int start = pos;
                while (pos < term.length() && (Character.isLetterOrDigit(term.charAt(pos)) || at("."))) pos++;
                String word = term.substring(start, pos);
                if (Character.isDigit(word.charAt(0))) return Double.parseDouble(word);
                if (word.equals("x")) return x;
                if (word.equals("PI")) return Math.PI;
                if (word.equals("EULER")) return Math.E;
                try {
                    // Any other name is looked up as a one-argument double method of Math and
                    // applied to the next atom, so sin(x) calls Math.sin on the bracketed value. A
                    // name that Math lacks ends the test with the AssertionError below.
                    return (double) Math.class.getMethod(word, double.class).invoke(null, atom());
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError("JessieCode knows no " + word + " in " + term);
                }
            }
        }.sum();
    }

    @Test
    public void noDocumentLoadsTheEmptyPage() {
        // With a null path, the fragment stays on the bare page even after onPageFinished. No
        // addFunction call follows, and the button panel stays gone.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, GraphFragment.newInstance(null))
                .commitNow();
        WebView web = activity.findViewById(R.id.web_view);
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals("file:///android_asset/graph/jsxgraph.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.panel_view).getVisibility());
    }
}
