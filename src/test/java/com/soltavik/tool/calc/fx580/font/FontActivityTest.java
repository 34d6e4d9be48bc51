/*
 * Checks the two font screens that MainScreen's drawer opens for a result. The sent helper selects
 * a drawer item, asserts the request code and returns the intent, which then starts FontActivity
 * or FontSettingsActivity under Robolectric. In the font list, choosing a premium entry starts
 * PremiumFeaturesActivity, while a bundled one sets the result and stores its file name through
 * CalculatorSettings. On the size screen, moving the SeekBar writes a pixel size to the
 * preferences without starting anything.
 */
package com.soltavik.tool.calc.fx580.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;

import app.settings.CalculatorSettings;

import com.soltavik.common.util.Toaster;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.main.MainScreen;
import com.soltavik.tool.calc.fx580.premium.PremiumFeaturesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

/**
 * Opens the font list (action_change_font, request 1004) and the font
 * size screen (action_change_font_size, request 1001) as the drawer does.
 */
@RunWith(RobolectricTestRunner.class)
public class FontActivityTest {

    /**
     * Selects the drawer item with a RoboMenuItem that carries only the id. It then takes the
     * recorded start-for-result, checks its request code and hands back the intent, so the caller
     * starts the target screen from exactly what MainScreen sent.
     */
    private static Intent sent(MainScreen main, int action, int request) {
        main.onNavigationItemSelected(new RoboMenuItem(action));
        ShadowActivity.IntentForResult sent = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(request, sent.requestCode);
        shadowOf(main).getNextStartedActivity(); // Robolectric records it among the plain starts too
        return sent.intent;
    }

    /**
     * Clicks the row's select button rather than the row itself. The holder is null, and the click
     * fails, unless the list has already laid out that position by the time setup() returns.
     */
    private static void clickSelect(RecyclerView list, int position) {
        // the adapter reads the holder's adapter position, which only a laid-out holder has
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        holder.itemView.findViewById(R.id.btn_select).performClick();
    }

    @Test
    public void aBundledFontIsSavedAndAPremiumFontIsLocked() {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        FontActivity fonts = Robolectric.buildActivity(FontActivity.class,
                sent(main, R.id.action_change_font, 1004)).setup().get();
        RecyclerView list = fonts.findViewById(R.id.recycler_view);
        // monospace, assets/fonts/DejaVuSansMono.ttf, assets/fonts_premium/DejaVuSerif.ttf
        assertEquals(3, list.getAdapter().getItemCount());

        // Row 2 is the premium font: selecting it starts the premium screen instead of saving
        // anything.
        clickSelect(list, 2);
        Intent next = shadowOf(fonts).getNextStartedActivity();
        assertEquals(PremiumFeaturesActivity.class.getName(), next.getComponent().getClassName());

        // Row 1 is a bundled font. It is saved by its file name alone, without the assets/fonts
        // folder, and the screen must have set result code 31201.
        clickSelect(list, 1);
        assertEquals(31201, shadowOf(fonts).getResultCode());
        assertEquals("DejaVuSansMono.ttf", CalculatorSettings.create(fonts).getFontPath());
    }

    @Test
    public void theSizeBarSetsTheDisplayFontSize() {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        FontSettingsActivity sizes = Robolectric.buildActivity(FontSettingsActivity.class,
                sent(main, R.id.action_change_font_size, 1001)).setup().get();
        SeekBar bar = sizes.findViewById(R.id.display_size);
        // The bar runs from 0 to 85. The expected value means progress 35 stores
        // Toaster.toPixels(50), an offset of 15 from progress to size. Reading with -1 as the
        // default makes a missing key fail the assertion.
        assertEquals(85, bar.getMax());
        bar.setProgress(35);
        assertEquals((int) Toaster.toPixels(sizes, 50), CalculatorSettings.create(sizes).getPreferences()
                .getInt(sizes.getString(R.string.key_display_font_size), -1));
        // Saving a size happens in place; no other screen is started.
        assertNull(shadowOf(sizes).getNextStartedActivity());
    }
}
