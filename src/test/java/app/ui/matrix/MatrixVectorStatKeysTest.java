package app.ui.matrix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.PopupMenu;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.main.MainScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;

import app.display.ComputeDisplayFragment;
import app.mode.CalcMode;
import expr.ExpressionConverter;

@RunWith(RobolectricTestRunner.class)
public class MatrixVectorStatKeysTest {

    private MainScreen screen;

    @Before
    public void evaluateOnTheMainThread() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private void open(app.mode.Mode mode) {
        screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        screen.onModeChanged(mode, true);
        screen.getSupportFragmentManager().executePendingTransactions();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private void press(int... keys) {
        for (int id : keys) {
            screen.findViewById(id).performClick();
            idle();
        }
    }

    /** Opens the linear algebra menu and picks the item. */
    private void menu(int item) {
        press(R.id.btn_linear_algebra);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle();
    }

    private app.calc.basic.BaseCalcListener keys() {
        return (app.calc.basic.BaseCalcListener) ((app.calc.basic.FullKeyboardFragment) screen.findFragment("FullKeyboardFragment")).getLayer();
    }

    private String shown() {
        ComputeDisplayFragment display = (ComputeDisplayFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.container_display);
        return ExpressionConverter.toRawString(display.getOutput().getExpression());
    }

    /** Picks the size in the dialog the menu opened and applies it. */
    private void size(String tag, int... positions) {
        screen.getSupportFragmentManager().executePendingTransactions();
        Fragment dialog = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) dialog = f;
        android.view.View root = dialog.getView() != null ? dialog.getView() : ((DialogFragment) dialog).getDialog().getWindow().getDecorView();
        int[] ids = positions.length == 2 ? new int[]{R.id.spinner_row, R.id.spinner_column} : new int[]{R.id.spinner_column};
        for (int i = 0; i < ids.length; i++) ((android.widget.Spinner) root.findViewById(ids[i])).setSelection(positions[i]);
        root.findViewById(R.id.btn_apply).performClick();
        idle();
    }

    private void dump(String what) {
        app.calc.basic.BaseCalcListener l = keys();
        System.out.println(what + " SHOWN " + shown() + " EXPR " + ExpressionConverter.toRawString(l.getExpression()) + " RES " + l.getLastResult()
            + (l.getLastResult() == null ? "" : ExpressionConverter.toRawString(l.getLastResult().getParts())));
    }

    @Test
    public void matrixDeterminant() {
        open(CalcMode.MATRIX);
        menu(R.id.btn_dim_mat_a);
        size("m", 1, 1);
        dump("dim");
        for (int k : new int[]{R.id.btn_one, R.id.btn_equals, R.id.btn_right, R.id.btn_two, R.id.btn_equals, R.id.btn_right,
                R.id.btn_three, R.id.btn_equals, R.id.btn_right, R.id.btn_four, R.id.btn_equals}) {
            press(k);
            dump("key " + screen.getResources().getResourceEntryName(k) + " " + app.linalg.matrix.MatrixFactory.createMatA().getMatrix()
              + " sel " + ((com.soltavik.tool.calc.fx580.view.matrix.MatrixView) screen.findViewById(R.id.matrix_display_view)).getSelectedIndex()
              + " ed " + ((app.calc.matrix.display.FragmentBase) keys().getDisplay()).isInEditor() + " mode " + keys().isEvalResult());
        }
        dump("grid");
        System.out.println("MATA " + app.linalg.matrix.MatrixFactory.createMatA().getMatrix());
        press(R.id.btn_clear);
        dump("ac");
        menu(R.id.btn_fun_det);
        press(R.id.btn_open_parentheses);
        menu(R.id.btn_mat_a);
        press(R.id.btn_closed_parentheses, R.id.btn_equals);
        dump("det");
        press(R.id.btn_clear);
        menu(R.id.btn_mat_a);
        press(R.id.btn_multiply);
        menu(R.id.btn_mat_a);
        press(R.id.btn_equals);
        dump("sq");
        System.out.println("MATANS " + app.linalg.matrix.MatrixFactory.createMatAns().getMatrix());
        press(R.id.btn_clear);
        menu(R.id.btn_mat_ans);
        press(R.id.btn_equals);
        dump("ans");
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        final Object[] out = new Object[1];
        keys().getPresenter().evaluateWith(keys().getExpression(), new app.calc.task.BaseCalcListener() {
            public void onSuccess(app.result.Result r) { out[0] = r; }
            public void onError(Exception e) { out[0] = e; e.printStackTrace(System.out); }
        }, ((app.menu.BasePresenter) keys()).getContext());
        idle();
        System.out.println("DIRECT " + out[0]);
    }
}
