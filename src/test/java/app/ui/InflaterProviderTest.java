/*
 * Saves a theme name through InflaterProvider's preference helpers and checks which style resource
 * the saved name resolves to. A free theme resolves to its own style, while a name reported as
 * extended resolves to the shade-of-grey default. Each check reads the name back with
 * loadThemeName, so the save must come first.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.soltavik.tool.calc.fx580.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The theme a free user gets: the saved theme if it is one of the free ones, else the default. */
@RunWith(RobolectricTestRunner.class)
public class InflaterProviderTest {

    @Test
    public void aFreeThemeAppliesAndAPremiumOneFallsBackToTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // The first theme in the list is the default one.
        assertEquals("Shade of grey", InflaterProvider.getThemes(context).get(0).getLabel());

        InflaterProvider.saveTheme(context, "Black");
        assertEquals(R.style.ThemeSolidBlack,
                InflaterProvider.indexOfTheme(InflaterProvider.loadThemeName(context), context));

        InflaterProvider.saveTheme(context, "Amoled");
        // The saved Amoled theme's index counts as extended, so its lookup below falls back.
        assertTrue(InflaterProvider.isExtendedTheme(InflaterProvider.findThemeIndex(context)));
        assertEquals(R.style.ThemeShadesOfGrey,
                InflaterProvider.indexOfTheme(InflaterProvider.loadThemeName(context), context));
    }
}
