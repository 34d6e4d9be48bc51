package com.soltavik.tool.calc.fx580.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.document.Document2;
import app.document.XmlDocumentParser;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.view.display.FormulaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.robolectric.Shadows.shadowOf;

/**
 * The document list from the assets, a search and one document (pending until BaseActivity and
 * XmlDocumentParser compile).
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentActivityTest {

    @Test
    public void listSearchAndOpen() {
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());

        activity.search("root");
        assertEquals(1, list.getAdapter().getItemCount());

        Document2 document = new Document2("Fractions", "Fractions", null);
        document.setFileName("fractions.xml");
        activity.onDocumentClick(document);
        View scroll = activity.findViewById(R.id.scroll_document);
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.container_document);
        assertEquals(View.VISIBLE, scroll.getVisibility());
        assertTrue(((ViewGroup) container.getChildAt(0)).getChildCount() >= 3);

        activity.onBackPressed();
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void anExampleShowsItsResult() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class).setup().get();
        Document2 document = new Document2("Fractions", "Fractions", null);
        document.setFileName("fractions.xml");
        activity.onDocumentClick(document);
        shadowOf(Looper.getMainLooper()).idle();
        // the example's result (1/2+1/3) is handed on by setExpression: the view builds what it draws
        FormulaView result = activity.findViewById(R.id.container_document).findViewById(R.id.display_output);
        assertTrue(result.getFormulaView().getChildCount() > 0);
    }

    @Test
    public void aLeftMarkerInTheTextDrawsTheLeftArrow() throws Exception {
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class).setup().get();
        ViewGroup page = (ViewGroup) new XmlDocumentParser(activity)
                .loadView("<document><text>Go back with `left` once.</text></document>");
        Spanned text = (Spanned) ((TextView) page.getChildAt(0)).getText();
        ImageSpan[] marks = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(R.drawable.ic_arrow_back_black_24dp, shadowOf(marks[0].getDrawable()).getCreatedFromResId());
    }
}
