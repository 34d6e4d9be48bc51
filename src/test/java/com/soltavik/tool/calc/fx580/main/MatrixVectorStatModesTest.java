/*
 * Checks that switching MainScreen into MATRIX, VECTOR or STAT puts the matching display fragment
 * in the display container and makes the screen's display controller the matching type. It also
 * checks that the size dialogs span the phone's width and close on a real tap, and that the vector
 * and matrix size keys build the expected expressions. switchTo builds the activity and changes
 * its mode. display() then looks up whatever fragment now holds the display container. The dialog
 * and key tests drive the views through clicks, popup listeners and touch events, and idle the
 * main looper between steps.
 */
package com.soltavik.tool.calc.fx580.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.basic.BaseCalcListener;
import app.calc.basic.FullKeyboardFragment;
import app.calc.matrix.MatrixController;
import app.calc.matrix.display.FragmentBase;
import app.graph.util.GraphView;
import app.mode.CalcMode;
import app.security.store.StatTaskRunner;
import app.vector.display.VectorDisplayFragment;
import com.soltavik.tool.calc.fx580.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import stat.display.StatDisplayFragment;

/**
 * MATRIX, VECTOR and STAT as MainScreen sets them up (setupMatrixDisplay, setupVectorDisplay,
 * StatLauncher): the display fragment in the display container, the controller attached to it;
 * the MATRIX/VECTOR size dialogs at phone width.
 */
@RunWith(RobolectricTestRunner.class)
public class MatrixVectorStatModesTest {

    /**
     * Builds a fresh MainScreen through setup and forces the mode change. Without
     * executePendingTransactions the fragment replacement could still be queued, and display()
     * would find the previous fragment instead.
     */
    private static MainScreen switchTo(app.mode.Mode mode) {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        screen.onModeChanged(mode, true);
        screen.getSupportFragmentManager().executePendingTransactions();
        return screen;
    }

    private static Fragment display(MainScreen screen) {
        // Looks the fragment up by container id, not by tag, so the assertions check what actually
        // sits in the display area.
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
        // VECTOR's controller is a GraphView rather than a MatrixController, so the two modes are
        // told apart by controller type as well as by fragment.
        assertTrue(screen.getDisplayController() instanceof GraphView);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theSizeDialogsFillThePhonesWidthAndTheirOkTakesATap() {
        // Each row pairs a mode with the popup item that opens its first size dialog; the rows are
        // Object[], so mode[0] and mode[1] are cast back where they are used.
        for (Object[] mode : new Object[][]{{CalcMode.MATRIX, R.id.btn_dim_mat_a}, {CalcMode.VECTOR, R.id.btn_dim_vec_a}}) {
            // Unlike switchTo, visible() is called so the views are laid out and have real widths
            // and screen positions for the width check and the touch.
            MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().visible().get();
            screen.onModeChanged((app.mode.Mode) mode[0], true);
            screen.getSupportFragmentManager().executePendingTransactions();
            screen.findViewById(R.id.btn_linear_algebra).performClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            // Calls the popup's listener directly with the item found by id, as tapping that menu
            // entry would.
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem((Integer) mode[1]));
            // Lets the posted dialog show before getLatestDialog fetches it.
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            View window = dialog.getWindow().getDecorView();
            // At w360dp the dialog's decor view must be exactly as wide as the activity's; the
            // mode name is the failure message.
            assertEquals(mode[0].toString(), screen.getWindow().getDecorView().getWidth(), window.getWidth());
            // a finger on OK (its middle on screen) sets the size and closes the dialog
            View ok = window.findViewById(R.id.btn_apply);
            // The tap goes to OK's centre in screen coordinates: its left plus half its width, its
            // top plus half its height.
            int[] at = new int[2];
            ok.getLocationOnScreen(at);
            long now = SystemClock.uptimeMillis();
            // A DOWN then an UP at the same time and place make a tap through the window's normal
            // touch path, which performClick would bypass.
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                window.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                        at[0] + ok.getWidth() / 2f, at[1] + ok.getHeight() / 2f, 0));
            }
            ShadowLooper.idleMainLooper();
            assertFalse(mode[0].toString(), dialog.isShowing());
        }
    }

    @Test
    public void theSizeKeysInsertTheirOwnSizeAndLeaveShift() {
        MainScreen screen = switchTo(CalcMode.VECTOR);
        BaseCalcListener keys = (BaseCalcListener) ((FullKeyboardFragment) screen.findFragment(FullKeyboardFragment.TAG)).getLayer();
        screen.findViewById(R.id.btn_vector_13).performClick(); // 3×1: a vector of 3
        // A 3×1 vector comes out as three empty cells (□) inside the Vector wrapper.
        assertEquals("[Vector, (, (, (, □, ), ,, (, □, ), ,, (, □, ), ), )]", keys.getExpression().toString());
        // SHIFT 3×1 is a 2×1 matrix; SHIFT is off after it, so 1 fills its first cell
        for (int id : new int[]{R.id.btn_clear, R.id.btn_shift, R.id.btn_matrix_31, R.id.btn_one}) {
            screen.findViewById(id).performClick();
            // Idles after each key so the work a key posts finishes before the next key is
            // pressed.
            ShadowLooper.idleMainLooper();
        }
        // The matrix has two rows of one cell each: the first holds 1 and the second is still
        // empty.
        assertEquals("[Matrix, (, (, (, 1, ), ), ,, (, (, □, ), ), )]", keys.getExpression().toString());
    }

    @Test
    public void statMode() {
        MainScreen screen = switchTo(CalcMode.STAT);
        assertTrue(display(screen) instanceof StatDisplayFragment);
        assertTrue(screen.getDisplayController() instanceof StatTaskRunner);
    }
}
