/*
 * Walks MainScreen's navigation drawer item by item through onNavigationItemSelected, using the
 * real menu items from nav_view, and checks what each one starts. select() pops the next plain
 * started intent, which also catches activities started for a result, so a null return means
 * nothing was started. Twelve items must start a class under the app package and two open
 * ACTION_VIEW intents. Handwriting starts nothing, and the variables item adds a fragment instead
 * of an activity.
 */
package com.soltavik.tool.calc.fx580.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;

import com.soltavik.tool.calc.fx580.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Each drawer item of MainScreen starts the screen or the outside intent it names. */
@RunWith(RobolectricTestRunner.class)
public class DrawerItemsTest {

    /**
     * Idling before the pop records a start the item posts instead of making at once. Popping
     * keeps one item's intent from being read as the next item's.
     */
    private static Intent select(MainScreen screen, int id) {
        NavigationView nav = screen.findViewById(R.id.nav_view);
        screen.onNavigationItemSelected(nav.getMenu().findItem(id));
        ShadowLooper.idleMainLooper();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void eachItemStartsItsScreen() {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        // Each pair is a drawer item id and a class name below com.soltavik.tool.calc.fx580, so
        // action_graph must start com.soltavik.tool.calc.fx580.graph.GraphActivity.
        Object[][] items = {
                {R.id.action_change_font, "font.FontActivity"},
                {R.id.action_change_font_size, "font.FontSettingsActivity"},
                {R.id.action_change_theme, "theme.ThemeActivity"},
                {R.id.action_document, "document.DocumentActivity"},
                {R.id.action_graph, "graph.GraphActivity"},
                {R.id.action_math_camera, "photo.PhotoMathActivity"},
                {R.id.action_math_formulas, "formulas.FormulasActivity"},
                {R.id.action_setting, "settings.SettingsActivity"},
                {R.id.action_show_history, "history.HistoryActivity"},
                {R.id.action_tex_render, "latex.LatexActivity"},
                {R.id.action_unit_converter, "converter.ConverterCategoryActivity"},
                {R.id.action_user_define, "userdefine.CustomFunctionActivity"},
        };
        for (Object[] item : items) {
            Intent intent = select(screen, (Integer) item[0]);
            // The message names the expected class, so a failure shows which item started nothing.
            assertNotNull(item[1].toString(), intent);
            assertEquals("com.soltavik.tool.calc.fx580." + item[1], intent.getComponent().getClassName());
        }
        // Outside pages open as views; handwriting stays closed while its certificate check is unmet.
        assertEquals(Intent.ACTION_VIEW, select(screen, R.id.action_translate).getAction());
        assertEquals(Intent.ACTION_VIEW, select(screen, R.id.action_support_page).getAction());
        assertNull(select(screen, R.id.action_handwrite));
        // This item starts no activity; its effect is a fragment found by the tag
        // VariableFragment.
        select(screen, R.id.action_show_variable);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("VariableFragment"));
    }

    @Test
    public void theUpgradeRowOpensThePremiumScreen() {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        assertEquals("com.soltavik.tool.calc.fx580.premium.PremiumFeaturesActivity",
                select(screen, R.id.action_upgrade).getComponent().getClassName());
    }
}
