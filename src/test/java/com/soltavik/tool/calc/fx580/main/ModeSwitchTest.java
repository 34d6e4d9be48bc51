/*
 * Drives mode changes the way a user does, through MainScreen.onItemSelected and the rows of the
 * MODE list dialog, and checks the outcome by fragment tags or by the intents the screen starts.
 * modeRow presses MODE and finds the list with the recursive list() search. It then binds rows
 * itself until it finds the wanted mode's title. One test also recreates the activity to see that
 * BASE-N is kept.
 */
package com.soltavik.tool.calc.fx580.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.mode.CalcMode;
import app.mode.Mode;
import app.mode.ModeRegistry;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.converter.ConverterCategoryActivity;
import com.soltavik.tool.calc.fx580.formulas.FormulasActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mode list's choice (MainScreen.onItemSelected -> presenter openMode -> onModeChanged)
 * switches COMPUTE to BASE-N and back, and BASE-N survives a recreation.
 */
@RunWith(RobolectricTestRunner.class)
public class ModeSwitchTest {

    @Test
    public void computeToBaseNAndBack() {
        ActivityController<MainScreen> controller = Robolectric.buildActivity(MainScreen.class).setup();
        MainScreen screen = controller.get();
        screen.onItemSelected(CalcMode.BASE_N);
        screen.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("BaseNDisplayFragment"));
        // recreate destroys and rebuilds the activity, so controller.get() is a new instance from
        // here on; BASE-N has to come back from saved state.
        controller.recreate();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("BaseNDisplayFragment"));
        controller.get().onItemSelected(CalcMode.COMPUTE);
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("ComputeDisplayFragment"));
    }

    @Test
    public void tableModeShowsItsDisplay() {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        // Asserts first that no table fragment exists, so the later check shows that TABLE's
        // selection created it.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("TableDisplayFragment"));
        screen.onItemSelected(CalcMode.TABLE);
        screen.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("TableDisplayFragment"));
    }

    /** Presses MODE and returns the list's row of the mode, bound as the list binds it. */
    private static View modeRow(MainScreen screen, Mode mode) {
        // Opening the mode list shows a dialog; its RecyclerView is found by searching the
        // dialog's views.
        screen.findViewById(R.id.btn_modes).performClick();
        RecyclerView.Adapter adapter = list(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getAdapter();
        // The loop has no end condition of its own and stops only at a row whose name equals the
        // mode's title, so the mode must be in the list.
        for (int i = 0; ; i++) {
            // Creates and binds each row by hand with a throwaway FrameLayout parent, apart from
            // what the RecyclerView has laid out, so rows off screen can be reached too.
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(screen), adapter.getItemViewType(i));
            adapter.onBindViewHolder(row, i);
            TextView name = row.itemView.findViewById(R.id.txt_name);
            if (name.getText().toString().equals(mode.getTitle(screen).toString())) return row.itemView;
        }
    }

    /**
     * Depth-first search that returns the first RecyclerView under the view, or null when there is
     * none.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        // The loop condition rechecks the type, so a view that is not a ViewGroup skips the loop
        // and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theConverterRowOpensTheConverterAndTheModeStays() {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        modeRow(screen, ModeRegistry.UNIT_CONVERTER).findViewById(R.id.root_view).performClick();
        // The converter row starts another activity rather than switching the calculator's mode.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConverterCategoryActivity.class.getName(), started.getComponent().getClassName());
        screen.getSupportFragmentManager().executePendingTransactions();
        // COMPUTE's display is still in place afterwards, so choosing the converter left the mode
        // unchanged.
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("ComputeDisplayFragment"));
    }

    @Test
    public void aModesInfoButtonOpensItsFormulasSection() {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        modeRow(screen, CalcMode.MATRIX).findViewById(R.id.btn_document).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(FormulasActivity.class.getName(), started.getComponent().getClassName());
        // The extra defaults to 0 when it is absent, which would not equal the expected string id.
        assertEquals(R.string.title_formula_category_7, started.getIntExtra(FormulasActivity.EXTRA_DOCUMENT_ID, 0));
    }
}
