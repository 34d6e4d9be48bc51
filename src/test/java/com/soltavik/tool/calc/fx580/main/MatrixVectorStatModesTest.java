package com.soltavik.tool.calc.fx580.main;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import app.calc.matrix.MatrixController;
import app.calc.matrix.display.FragmentBase;
import app.graph.util.GraphView;
import app.mode.CalcMode;
import app.security.store.StatTaskRunner;
import app.vector.display.VectorDisplayFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stat.display.StatDisplayFragment;

/**
 * MATRIX, VECTOR and STAT as MainScreen sets them up (setupMatrixDisplay, setupVectorDisplay,
 * StatLauncher): the display fragment in the display container, the controller attached to it.
 */
@RunWith(RobolectricTestRunner.class)
public class MatrixVectorStatModesTest {

    private static MainScreen switchTo(app.mode.Mode mode) {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        screen.onModeChanged(mode, true);
        screen.getSupportFragmentManager().executePendingTransactions();
        return screen;
    }

    private static Fragment display(MainScreen screen) {
        return screen.getSupportFragmentManager().findFragmentById(com.soltavik.tool.calc.fx580.R.id.container_display);
    }

    @Test
    public void matrixMode() {
        MainScreen screen = switchTo(CalcMode.MATRIX);
        assertTrue(display(screen) instanceof FragmentBase);
        assertTrue(screen.getDisplayController() instanceof MatrixController);
    }

    @Test
    public void vectorMode() {
        MainScreen screen = switchTo(CalcMode.VECTOR);
        assertTrue(display(screen) instanceof VectorDisplayFragment);
        assertTrue(screen.getDisplayController() instanceof GraphView);
    }

    @Test
    public void statMode() {
        MainScreen screen = switchTo(CalcMode.STAT);
        assertTrue(display(screen) instanceof StatDisplayFragment);
        assertTrue(screen.getDisplayController() instanceof StatTaskRunner);
    }
}
