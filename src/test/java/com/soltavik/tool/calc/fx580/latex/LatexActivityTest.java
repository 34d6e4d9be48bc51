package com.soltavik.tool.calc.fx580.latex;

import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.EditText;

import com.soltavik.tool.calc.fx580.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The TeX render screen shows what is typed (pending until the app theme has no decor action
 * bar, as the screen sets its own toolbar).
 */
@RunWith(RobolectricTestRunner.class)
public class LatexActivityTest {

    @Test
    public void typedTexIsShown() {
        LatexActivity activity = Robolectric.buildActivity(LatexActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_input)).setText("\\frac{1}{2}");
        WebView view = (WebView) activity.findViewById(R.id.math_view);
        assertTrue(Shadows.shadowOf(view).getLastLoadDataWithBaseURL().data.contains("\\frac{1}{2}"));
    }
}
