package com.soltavik.tool.calc.fx580.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.mode.CalcMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
        controller.recreate();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("BaseNDisplayFragment"));
        controller.get().onItemSelected(CalcMode.COMPUTE);
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("ComputeDisplayFragment"));
    }

    @Test
    public void tableModeShowsItsDisplay() {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("TableDisplayFragment"));
        screen.onItemSelected(CalcMode.TABLE);
        screen.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("TableDisplayFragment"));
    }
}
