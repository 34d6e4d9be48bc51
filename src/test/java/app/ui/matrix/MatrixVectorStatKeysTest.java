/*
 * Drives MainScreen through clicks to compute matrix, vector and stat results as a user would.
 * open switches mode, menu taps the linear algebra key and picks a popup item by id or title, size
 * picks spinner positions in the dimension dialog, and fill types entries into the grid. Results
 * are read from the keypad listener's last result, the stored matrices or the display fragment's
 * output. Each click is followed by 300 ms of main-looper idling and AsyncTasks run in place, so
 * every step sees the previous one's results. Some tests check layout at fixed screen sizes with
 * native graphics.
 */
package app.ui.matrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Spinner;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.main.MainScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;

import app.calc.basic.BaseCalcListener;
import app.calc.basic.FullKeyboardFragment;
import app.display.ComputeDisplayFragment;
import app.linalg.matrix.AbstractMatrix;
import app.linalg.matrix.MatrixFactory;
import app.calc.stat.model.RegressionType;
import app.mode.CalcMode;
import app.result.MatrixResult;
import app.ui.StringUtils;
import app.mode.Mode;
import app.mode.ModeRegistry;
import com.soltavik.tool.calc.fx580.view.matrix.MatrixView;
import app.math.view.box.GroupBox;
import app.math.view.box.Node2;
import app.math.view.box.TableRowBox;
import com.soltavik.tool.calc.fx580.view.display.FormulaView;
import expr.ExpressionConverter;

/**
 * MATRIX, VECTOR and STAT computed through their keypad presenters as MainScreen sets them up:
 * the data is typed into the display's grid after the keypad's menu opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class MatrixVectorStatKeysTest {

    /**
     * Replaced by each call to open, including a second call within one test.
     */
    private MainScreen screen;

    @Before
    public void evaluateOnTheMainThread() {
        // The evaluations run as AsyncTasks; run them in place so their results are posted before idle() returns
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private void open(Mode mode) {
        // Builds a new activity each time, so state in the view tree is fresh; stored matrices
        // such as MatA are read back from MatrixFactory.
        screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        screen.onModeChanged(mode, true);
        // Runs pending transactions so the mode's fragments exist before idling and view lookups.
        screen.getSupportFragmentManager().executePendingTransactions();
        idle();
    }

    private static void idle() {
        // A fixed 300 ms of looper time lets posted work and short delays run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private void press(int... keys) {
        for (int id : keys) {
            screen.findViewById(id).performClick();
            idle();
        }
    }

    /** Opens the keypad's menu (the linear algebra key) and picks the item with the id or title, submenus included. */
    private void menu(Object item) {
        press(R.id.btn_linear_algebra);
        // Reads the latest popup and calls its click listener directly with the found item.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem found = find(popup.getMenu(), item);
        // Fails with the requested id or title when no item matches.
        if (found == null) throw new AssertionError("no menu item " + item);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(found);
        idle();
    }

    private static MenuItem find(Menu menu, Object item) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem candidate = menu.getItem(i);
            // An Integer argument matches by item id, since equals boxes getItemId; a String
            // matches by title text.
            if (item.equals(candidate.getItemId()) || item.equals(candidate.getTitle().toString())) return candidate;
            // Searches submenus depth-first, so the first match in menu order wins.
            MenuItem inner = candidate.hasSubMenu() ? find(candidate.getSubMenu(), item) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Chooses the size in the dialog the menu opened (spinner positions) and applies it. */
    private void size(int... positions) {
        // Ensures the dialog the menu opened has been added before the fragments are scanned.
        screen.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // The last DialogFragment in the manager's list is taken as the open dialog.
            if (f instanceof DialogFragment) dialog = (DialogFragment) f;
        }
        // A dialog built without a content view has a null getView, so its window's decor view is
        // searched.
        View root = dialog.getView() != null ? dialog.getView() : dialog.getDialog().getWindow().getDecorView();
        // Two positions set rows and columns (a matrix); one position sets only columns (a
        // vector). For example, (1,1) gives 2×2, (2,2) gives 3×3, and (1) gives three components.
        int[] ids = positions.length == 2 ? new int[]{R.id.spinner_row, R.id.spinner_column} : new int[]{R.id.spinner_column};
        for (int i = 0; i < ids.length; i++) {
            ((Spinner) root.findViewById(ids[i])).setSelection(positions[i]);
        }
        root.findViewById(R.id.btn_apply).performClick();
        idle();
    }

    /** Types the entries into the open grid, = after each and the move key to the next, then AC. */
    private void fill(int move, int... digits) {
        // Each entry is followed by =, and the move key is pressed before every entry but the
        // first. For a 2×2 grid, 1,2,3,4 moved right give [[1,2],[3,4]], as matA1234 expects.
        for (int i = 0; i < digits.length; i++) {
            if (i > 0) press(move);
            press(digits[i], R.id.btn_equals);
        }
        // AC closes the grid's editing before the next expression is typed.
        press(R.id.btn_clear);
    }

    private BaseCalcListener keys() {
        // The keypad fragment's layer holds the last evaluated result.
        return (BaseCalcListener) ((FullKeyboardFragment) screen.findFragment(FullKeyboardFragment.TAG)).getLayer();
    }

    private String result() {
        return ExpressionConverter.toRawString(keys().getLastResult().getParts());
    }

    /** MATRIX mode, MatA set to 2×2 [[1, 2], [3, 4]] through Dim. */
    private void matA1234() {
        open(CalcMode.MATRIX);
        menu(R.id.btn_dim_mat_a);
        // Positions (1,1) select a 2×2 size.
        size(1, 1); // 2×2
        fill(R.id.btn_right, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four);
    }

    /** Det(MatA) =. */
    private void detOfMatA() {
        // Det is inserted from the menu, and MatA goes between parentheses typed on the keypad.
        menu(R.id.btn_fun_det);
        press(R.id.btn_open_parentheses);
        menu(R.id.btn_mat_a);
        press(R.id.btn_closed_parentheses, R.id.btn_equals);
    }

    @Test
    public void matrixDeterminantProductInverseAndSingularError() {
        matA1234();
        detOfMatA();
        // 1·4 − 2·3 = −2.
        assertEquals("-2", result());

        press(R.id.btn_clear);
        menu(R.id.btn_mat_a);
        press(R.id.btn_multiply);
        menu(R.id.btn_mat_a);
        press(R.id.btn_equals);
        // matAns drops row separators, so [[7,10],[15,22]] reads "7 10 15 22 ".
        assertEquals("7 10 15 22 ", matAns()); // MatA×MatA is kept as MatAns

        press(R.id.btn_clear);
        menu(R.id.btn_mat_a);
        press(R.id.btn_reciprocal, R.id.btn_equals);
        // A fraction's raw text has no bar symbol, so 3/2 prints as "32" and −1/2 as "-12".
        assertEquals("-2 1 32 -12 ", matAns()); // MatA⁻¹ = [[-2, 1], [3/2, -1/2]]

        // a singular matrix has no inverse
        menu(R.id.btn_dim_mat_b);
        // MatB becomes [[1,2],[2,4]], whose determinant is 1·4 − 2·2 = 0.
        size(1, 1);
        fill(R.id.btn_right, R.id.btn_one, R.id.btn_two, R.id.btn_two, R.id.btn_four);
        menu(R.id.btn_mat_b);
        press(R.id.btn_reciprocal, R.id.btn_equals);
        // The singular inverse shows Math ERROR instead of a result.
        assertTrue(shown().startsWith("Math ERROR"));
    }

    @Test
    public void dimMakingAMatrixLargerFillsItsNewCellsWithZero() {
        matA1234();
        menu(R.id.btn_dim_mat_a);
        // Growing MatA to 3×3 keeps the old entries and fills the new ones with 0. The zero third
        // row makes the determinant 0.
        size(2, 2); // 3×3
        press(R.id.btn_clear);
        assertEquals("1 2 0 ; 3 4 0 ; 0 0 0 ; ", cells(MatrixFactory.createMatA()));
        detOfMatA();
        assertEquals("0", result());
    }

    private static String matAns() {
        // Strips the "; " row marks from the cells text.
        return cells(MatrixFactory.createMatAns()).replace("; ", "");
    }

    private static String cells(AbstractMatrix m) {
        StringBuilder b = new StringBuilder();
        for (app.matrix.TermList[] row : m.getMatrix().getCells()) {
            for (app.matrix.TermList cell : row) b.append(ExpressionConverter.toRawString(cell)).append(' ');
            b.append("; ");
        }
        return b.toString();
    }

    private app.matrix.TermList shownTerms() {
        // The display fragment in container_display holds the output view.
        ComputeDisplayFragment display = (ComputeDisplayFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.container_display);
        return display.getOutput().getExpression();
    }

    private String shown() {
        return ExpressionConverter.toRawString(shownTerms());
    }

    @Test
    public void vectorDotAndCrossProduct() {
        open(CalcMode.VECTOR);
        menu(R.id.btn_dim_vec_a);
        // Position 1 selects three components.
        size(1); // 3
        fill(R.id.btn_right, R.id.btn_one, R.id.btn_two, R.id.btn_three);
        menu(R.id.btn_dim_vec_b);
        size(1);
        fill(R.id.btn_right, R.id.btn_four, R.id.btn_five, R.id.btn_six);

        menu(R.id.btn_vec_a);
        menu(R.id.btn_dot_product);
        menu(R.id.btn_vec_b);
        press(R.id.btn_equals);
        // 1·4 + 2·5 + 3·6 = 32.
        assertEquals("32", result());

        press(R.id.btn_clear);
        menu(R.id.btn_vec_a);
        press(R.id.btn_multiply);
        menu(R.id.btn_vec_b);
        press(R.id.btn_equals);
        // The cross product (−3, 6, −3) is a single-row matrix.
        assertEquals("-3 6 -3 ; ", cells(((MatrixResult) keys().getLastResult()).getMatrix())); // VctA × VctB
    }

    @Test
    public void statOneVariableMean() {
        open(CalcMode.STAT);
        // STAT menu items are chosen by title; data is entered with the down key.
        menu("Data");
        fill(R.id.btn_down, R.id.btn_one, R.id.btn_two, R.id.btn_three);
        menu("1-variable calc");

        ComputeDisplayFragment display = (ComputeDisplayFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.container_display);
        // The first token of the output is the statistics table; its cell (0,2) holds the mean of
        // 1, 2 and 3, which is 2.
        Object table = display.getOutput().getExpression().get(0);
        assertTrue(table instanceof AbstractMatrix);
        // first row: mean x = 2
        assertEquals("2", ExpressionConverter.toRawString(((AbstractMatrix) table).getMatrix().get(0, 2)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    public void statListKeepsEveryRowInItsScroll() {
        open(CalcMode.STAT);
        menu("Data");
        fill(R.id.btn_down, R.id.btn_one, R.id.btn_two, R.id.btn_three);
        menu("1-variable calc");
        // An extra idle lets the table's layout settle before sizes are read.
        idle();
        // the 13 rows are taller and wider than the display: the result keeps its whole size and scrolls
        ComputeDisplayFragment display = (ComputeDisplayFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.container_display);
        View output = display.getOutput();
        // The output is at least as tall as its formula's measured height, so the table is not
        // shrunk.
        assertTrue(output.getHeight() >= display.getOutput().getFormulaView().getMeasuredHeight());
        // The grandparent scrolls vertically and the parent horizontally, so every row stays
        // reachable.
        assertTrue(((View) output.getParent().getParent()).canScrollVertically(1));
        assertTrue(((View) output.getParent()).canScrollHorizontally(1));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void statLabelStandsBesideItsValueAt360dp() {
        open(CalcMode.STAT);
        menu("Data");
        fill(R.id.btn_down, R.id.btn_three, R.id.btn_five, R.id.btn_nine);
        menu("1-variable calc");
        View output = ((ComputeDisplayFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.container_display)).getOutput();
        // The first table row is the mean row; its third child is the value, 17/3 for 3, 5 and 9.
        TableRowBox mean = firstRow(((FormulaView) output).getFormulaView());
        // Converts the value's right edge into output coordinates by adding padding and each
        // node's left offset, up through its ancestors.
        int right = output.getPaddingLeft() + mean.getChildAt(2).getRight();
        for (Node2 n = mean; n != null; n = n.getParentNode()) right += n.getLeft();
        assertTrue(right <= ((View) output.getParent()).getWidth()); // "x̄ = 17/3" whole in the first view
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void theEditedCellAndItsEditLineShowWholeAt360dp() {
        // MatA 3×3, the third row's first cell being typed
        open(CalcMode.MATRIX);
        menu(R.id.btn_dim_mat_a);
        size(2, 2);
        // After 1 = down 2 = down 3, without a final =, the third row's first cell is still being
        // edited, so the selected row index is 2.
        press(R.id.btn_one, R.id.btn_equals, R.id.btn_down, R.id.btn_two, R.id.btn_equals, R.id.btn_down, R.id.btn_three);
        MatrixView grid = screen.findViewById(R.id.matrix_display_view);
        assertEquals(2, grid.getSelectedIndex().row);
        assertSeenWhole((View) grid.getCell(2, 0));
        assertSeenWhole(screen.findViewById(R.id.matrix_display_input));
        // a system of 4 equations: after 15 cells the 16th, in row 4, and the input line under the grid
        open(ModeRegistry.SYSTEM_DEGREE_4);
        // Four equations give five cells per row, so after 15 entries the 16th cell is row 3,
        // column 0.
        for (int i = 0; i < 15; i++) press(R.id.btn_one, R.id.btn_equals);
        press(R.id.btn_two);
        grid = screen.findViewById(R.id.matrix_display_view);
        assertSeenWhole((View) grid.getCell(3, 0));
        assertSeenWhole(screen.findViewById(R.id.display_input));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void theEditLineShowsWhatIsTypedAndEqualsPutsItsValueInTheCell() {
        open(CalcMode.MATRIX);
        menu(R.id.btn_dim_mat_a);
        size(2, 2);
        FormulaView line = screen.findViewById(R.id.matrix_display_input);
        press(R.id.btn_one, R.id.btn_add, R.id.btn_two);
        // Before =, the edit line shows the typed expression unevaluated.
        assertEquals("1+2", ExpressionConverter.toRawString(line.getExpression()));
        // = stores 1+2 as its value, and down moves to the second row's first cell.
        press(R.id.btn_equals, R.id.btn_down, R.id.btn_six, R.id.btn_decimal_separator, R.id.btn_five);
        assertEquals("6.5", ExpressionConverter.toRawString(line.getExpression()));
        press(R.id.btn_equals);
        AbstractMatrix matA = MatrixFactory.createMatA();
        // 6.5 is stored as 13/2, whose raw text has no bar and reads "132".
        assertEquals("3 132", ExpressionConverter.toRawString(matA.getMatrix().get(0, 0)) + " "
                + ExpressionConverter.toRawString(matA.getMatrix().get(1, 0))); // 3 and 13/2
        assertSeenWhole((View) ((MatrixView) screen.findViewById(R.id.matrix_display_view)).getCell(1, 0));
    }

    private static void assertSeenWhole(View view) {
        Rect seen = new Rect();
        // The view must be laid out (height > 0) and its visible rectangle as tall as the view, so
        // nothing is clipped vertically.
        assertTrue(view.getGlobalVisibleRect(seen) && view.getHeight() > 0 && seen.height() == view.getHeight());
    }

    private static TableRowBox firstRow(Node2 node) {
        // Depth-first search through GroupBox children; it returns null when no TableRowBox
        // exists.
        if (node instanceof TableRowBox) return (TableRowBox) node;
        for (int i = 0; node instanceof GroupBox && i < ((GroupBox) node).getChildCount(); i++) {
            TableRowBox row = firstRow(((GroupBox) node).getChildAt(i));
            if (row != null) return row;
        }
        return null;
    }

    @Test
    public void statLinearRegression() {
        open(CalcMode.STAT);
        // The menu title is the regression label converted from HTML to plain text.
        menu(StringUtils.fromHtml(RegressionType.LINEAR_REG.getLabel()).toString());
        // (1,2), (2,4), (3,6) typed row by row
        press(R.id.btn_one, R.id.btn_equals, R.id.btn_right, R.id.btn_two, R.id.btn_equals, R.id.btn_down, R.id.btn_left);
        press(R.id.btn_two, R.id.btn_equals, R.id.btn_right, R.id.btn_four, R.id.btn_equals, R.id.btn_down, R.id.btn_left);
        // AC after the last y closes editing before the regression is calculated.
        press(R.id.btn_three, R.id.btn_equals, R.id.btn_right, R.id.btn_six, R.id.btn_equals, R.id.btn_clear);
        menu("Regression calc");
        // rows y = a+bx, a = 0 (intercept), b = 2 (slope), r = 1
        assertEquals("y = a+bx ; a = 0 ; b = 2 ; r = 1 ; ", cells((AbstractMatrix) shownTerms().get(0)));
    }

    @Test
    public void statMenuValuesAfterEqualsReadTheRegressionData() {
        open(CalcMode.STAT);
        menu(StringUtils.fromHtml(RegressionType.LINEAR_REG.getLabel()).toString());
        // (1,3), (2,5), (3,7)
        press(R.id.btn_one, R.id.btn_equals, R.id.btn_right, R.id.btn_three, R.id.btn_equals, R.id.btn_down, R.id.btn_left);
        press(R.id.btn_two, R.id.btn_equals, R.id.btn_right, R.id.btn_five, R.id.btn_equals, R.id.btn_down, R.id.btn_left);
        press(R.id.btn_three, R.id.btn_equals, R.id.btn_right, R.id.btn_seven, R.id.btn_equals, R.id.btn_clear);
        // Pairs of menu title and expected output for (1,3), (2,5), (3,7), which lie on y = 2x +
        // 1. Σx = 6, Σy = 15, mean y = 5 and slope 2; ŷ at x = 2 is 5, and x̂ at y = 5 is (5−1)/2
        // = 2.
        String[] expected = {"\u2211x", "6", "\u2211y", "15", "Mean_y", "5", "B Coefficient", "2", "y\u0302", "5", "x\u0302", "2"};
        for (int i = 0; i < expected.length; i += 2) {
            press(R.id.btn_clear);
            // The estimate items take their argument typed before them: 2 for ŷ, 5 for x̂.
            if (i >= 8) press(i == 8 ? R.id.btn_two : R.id.btn_five); // 2ŷ, 5x̂
            menu(expected[i]);
            press(R.id.btn_equals);
            // The menu title serves as the failure message.
            assertEquals(expected[i], expected[i + 1], shown());
        }
    }
}
