/*
 * Drives the theme screen the way a user reaches it from the calculator. Each test builds
 * MainScreen, selects the drawer item and checks the request code of the started intent, then
 * builds ThemeActivity from that same intent. The first two tests turn the pager to a page and
 * press the select button, then read the outcome back through InflaterProvider's saved theme name
 * and the shadow's result code. The last test saves Black first and renders views from the theme,
 * font and converter screens into bitmaps to check that they draw something light.
 */
package com.soltavik.tool.calc.fx580.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import app.ui.InflaterProvider;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.converter.UnitConverterActivity;
import com.soltavik.tool.calc.fx580.font.FontActivity;
import com.soltavik.tool.calc.fx580.main.MainScreen;
import com.soltavik.tool.calc.fx580.premium.PremiumFeaturesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

/**
 * Opens the themes as the drawer's action_change_theme does (request 1003).
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    /**
     * Builds a fully set-up ThemeActivity from the very intent MainScreen started, so its extras
     * match a real launch; if the drawer item starts something with another request code, the
     * assertion fails before any activity is built.
     */
    private static ThemeActivity open(MainScreen main) {
        main.onNavigationItemSelected(new RoboMenuItem(R.id.action_change_theme));
        ShadowActivity.IntentForResult sent = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1003, sent.requestCode);
        return Robolectric.buildActivity(ThemeActivity.class, sent.intent).setup().get();
    }

    /**
     * Passing false jumps without animation, so the given position is already current when the
     * select button is clicked; the position is an index into the pager's pages.
     */
    private static void pick(ThemeActivity themes, int position) {
        ViewPager pager = themes.findViewById(R.id.view_pager);
        pager.setCurrentItem(position, false);
        themes.findViewById(R.id.fab_select).performClick();
    }

    @Test
    public void aFreeThemeIsSavedAndTheCalculatorRecreates() {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        ThemeActivity themes = open(main);
        // The label is read before picking, from the theme list InflaterProvider gives this
        // activity, so the label at index 1 is what the saved name must equal afterwards.
        String label = InflaterProvider.getThemes(themes).get(1).getLabel();
        pick(themes, 1);
        // The result code the theme screen must report once a free theme has been chosen.
        assertEquals(31201, shadowOf(themes).getResultCode());
        assertEquals(label, InflaterProvider.loadThemeName(themes));
    }

    @Test
    public void aPremiumThemeStaysLockedForAFreeUser() {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        ThemeActivity themes = open(main);
        // The name saved before the pick must be unchanged afterwards, because a page at
        // MIN_PREMIUM_INDEX must lead to PremiumFeaturesActivity instead.
        String before = InflaterProvider.loadThemeName(themes);
        pick(themes, InflaterProvider.MIN_PREMIUM_INDEX);
        assertEquals(before, InflaterProvider.loadThemeName(themes));
        Intent next = shadowOf(themes).getNextStartedActivity();
        assertEquals(PremiumFeaturesActivity.class.getName(), next.getComponent().getClassName());
        // RESULT_CANCELED is also what an activity reports when setResult was never called.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(themes).getResultCode());
    }

    /**
     * Draws the view into an ARGB bitmap of the view's own size and returns true at the first
     * pixel whose lowest byte, the blue channel, exceeds 0x80. For example, 0xFF202020 has blue
     * 0x20 and does not count, while 0xFFFFFFFF does. The view must already be laid out, because a
     * zero width or height makes createBitmap throw.
     */
    private static boolean drawsLight(View formula) {
        Bitmap shot = Bitmap.createBitmap(formula.getWidth(), formula.getHeight(), Bitmap.Config.ARGB_8888);
        formula.draw(new Canvas(shot));
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) if ((shot.getPixel(x, y) & 0xFF) > 0x80) return true;
        }
        return false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBlackThemesPreviewAndTheFontSamplesAreDrawnLight() {
        // The theme is saved before MainScreen is built, so the calculator starts under Black.
        InflaterProvider.saveTheme(RuntimeEnvironment.getApplication(), "Black");
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        ThemeActivity themes = open(main);
        ViewPager pager = themes.findViewById(R.id.view_pager);
        // Asks the adapter for the page at the current position; the page's view exists because
        // setup() has run the activity's lifecycle.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        assertTrue(drawsLight(page.getView().findViewById(R.id.display_input)));

        main.onNavigationItemSelected(new RoboMenuItem(R.id.action_change_font));
        Intent sent = shadowOf(main).getNextStartedActivityForResult().intent;
        RecyclerView fonts = Robolectric.buildActivity(FontActivity.class, sent).setup().get().findViewById(R.id.recycler_view);
        assertTrue(drawsLight(fonts.getChildAt(0).findViewById(R.id.display_output)));

        UnitConverterActivity converter = Robolectric.buildActivity(UnitConverterActivity.class,
                new Intent().putExtra("selectedCategoryCode", "length")).setup().get();
        converter.findViewById(R.id.btn_five).performClick();
        // Runs the work the click posted to the main looper, so the input line shows the digit
        // before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawsLight(converter.findViewById(R.id.display_input)));
    }
}
