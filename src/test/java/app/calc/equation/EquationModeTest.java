/*
 * Drives the equation modes through a real MainScreen. open switches mode, idles the looper so the
 * display fragment exists, then writes coefficients straight into its matrix; with an empty array
 * the grid stays empty and the test types the coefficients on the keys instead. Keys are pressed
 * by performClick with an idle after each press, and results are read as the output formula's
 * default string.
 */
package app.calc.equation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.calc.equation.display.EquationDisplayFragment;
import app.dialog.RootsFragment;
import app.matrix.ExpressionMatrix;
import app.mode.EquationMode;
import app.mode.ModeRegistry;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.main.MainScreen;
import com.soltavik.tool.calc.fx580.view.display.SelectableFormulaView;
import expr.ExpressionConverter;

/**
 * The equation modes as MainScreen wires them: the mode switch builds the EquationController and
 * the EquationDisplayFragment, the keyboard its SolvePresenter; = solves, each further = shows
 * the next step.
 */
@RunWith(RobolectricTestRunner.class)
public class EquationModeTest {
    /**
     * Set anew by each open call, so a test that opens twice works on the second screen.
     */
    private MainScreen screen;

    @Before
    public void solvesInPlace() {
        // the solves run as AsyncTasks: run them on the calling thread so idle() sees their result
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Each row is one equation with the constant in the last column; ExpressionMatrix turns the
     * ints into expressions that are copied cell by cell into the displayed grid.
     */
    private void open(EquationMode mode, int[][] coefficients) {
        screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        screen.onModeChanged(mode, true);
        shadowOf(Looper.getMainLooper()).idle();
        ExpressionMatrix entered = ((EquationDisplayFragment) screen.findFragment(mode.getName())).getExpressions();
        ExpressionMatrix values = new ExpressionMatrix(coefficients);
        for (int r = 0; r < coefficients.length; r++)
            for (int c = 0; c < coefficients[r].length; c++)
                entered.set(r, c, values.get(r, c));
    }

    /**
     * Each = moves one step forward, so repeated calls return x1, x2, and so on in turn.
     */
    private String pressEquals() {
        screen.findViewById(R.id.btn_equals).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectableFormulaView output = screen.findViewById(R.id.display_output);
        return ExpressionConverter.toDefaultString(output.getExpression());
    }

    /**
     * Idling after each key lets posted work settle before the next key arrives.
     */
    private void press(int... keys) {
        for (int key : keys) {
            screen.findViewById(key).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void quadraticGivesItsRootsStepByStep() {
        open(ModeRegistry.POLYNOMIAL_DEGREE_2, new int[0][]);
        // a user types each coefficient and = enters it into the selected cell
        press(R.id.btn_one, R.id.btn_equals, R.id.btn_neg, R.id.btn_three, R.id.btn_equals,
                R.id.btn_two, R.id.btn_equals);
        // The typed coefficients 1, -3, 2 give x² − 3x + 2 = (x − 1)(x − 2), so the roots are 1
        // and 2.
        assertEquals("x1=1", pressEquals());
        assertEquals("x2=2", pressEquals());
    }

    @Test
    public void cubicGivesItsRootsStepByStep() {
        // x³ − 6x² + 11x − 6 = (x − 1)(x − 2)(x − 3).
        open(ModeRegistry.POLYNOMIAL_DEGREE_3, new int[][]{{1, -6, 11, -6}});
        assertEquals("x1=1", pressEquals());
        assertEquals("x2=2", pressEquals());
        assertEquals("x3=3", pressEquals());
        // S⇔D lists the roots
        press(R.id.btn_s_to_d);
        RootsFragment roots = (RootsFragment) screen.findFragment(RootsFragment.TAG);
        assertEquals(3, ((RecyclerView) roots.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void theSameModeChosenAgainComesBackToItsGrid() {
        open(ModeRegistry.POLYNOMIAL_DEGREE_2, new int[0][]);
        // x² − 5x + 6 has roots 2 and 3; the last = in this press already shows x1, so pressEquals
        // reads x2 = 3.
        press(R.id.btn_one, R.id.btn_equals, R.id.btn_neg, R.id.btn_five, R.id.btn_equals,
                R.id.btn_six, R.id.btn_equals, R.id.btn_equals);
        assertEquals("x2=3", pressEquals());
        // Choosing the same mode again returns to the grid, where 1, 0, -2 give x² − 2 and its
        // first root is −√2.
        screen.onItemSelected(ModeRegistry.POLYNOMIAL_DEGREE_2);
        shadowOf(Looper.getMainLooper()).idle();
        press(R.id.btn_one, R.id.btn_equals, R.id.btn_zero, R.id.btn_equals, R.id.btn_neg, R.id.btn_two,
                R.id.btn_equals);
        assertEquals("x1=-(Sqrt(2))", pressEquals());
    }

    @Test
    public void shiftCalcLeavesTheCellBeingTyped() {
        open(ModeRegistry.POLYNOMIAL_DEGREE_2, new int[0][]);
        // 3 is typed, then SHIFT and CALC, then =; afterwards cell (0,0) still holds 3.
        press(R.id.btn_three, R.id.btn_shift, R.id.btn_calc, R.id.btn_equals);
        ExpressionMatrix entered = ((EquationDisplayFragment) screen.findFragment(ModeRegistry.POLYNOMIAL_DEGREE_2.getName())).getExpressions();
        assertEquals("3", ExpressionConverter.toDefaultString(entered.get(0, 0)));
    }

    @Test
    public void twoByTwoSystem() {
        // x + y = 3 and x − y = 1 give x = 2, y = 1.
        open(ModeRegistry.SYSTEM_DEGREE_2, new int[][]{{1, 1, 3}, {1, -1, 1}});
        assertEquals("x=2", pressEquals());
        assertEquals("y=1", pressEquals());
    }

    @Test
    public void singularSystemHasNoSolution() {
        // 2x + 2y = 3 contradicts twice x + y = 1, so no solution exists.
        open(ModeRegistry.SYSTEM_DEGREE_2, new int[][]{{1, 1, 1}, {2, 2, 3}});
        assertEquals("No Solution", pressEquals());
    }

    @Test
    public void rankTwoSystemsHaveInfinitelyManySolutions() {
        // three and four unknowns whose first two equations are one
        open(ModeRegistry.SYSTEM_DEGREE_3, new int[][]{{1, 1, 1, 1}, {2, 2, 2, 2}, {1, -1, 1, 0}});
        assertEquals("Infinite Solution", pressEquals());
        open(ModeRegistry.SYSTEM_DEGREE_4, new int[][]{{1, 1, 1, 1, 4}, {2, 2, 2, 2, 8}, {1, -1, 0, 0, 0}, {0, 0, 1, -1, 0}});
        assertEquals("Infinite Solution", pressEquals());
    }

    @Test
    public void inequalityGivesItsIntervals() {
        // x² − 1 > 0 holds for x < −1 or 1 < x, and the intervals end the output string.
        open(ModeRegistry.GREATER_DEGREE_2, new int[][]{{1, 0, -1}});
        assertTrue(pressEquals().endsWith("{{,,x,<,-1},{1,<,x,,}}"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inequalityLabelStandsAboveTheAnswerAt360dp() {
        // x² − 4 > 0 gives x < −2 or 2 < x. At 360 dp the answer must fit inside its parent's
        // width, and the label above it must start with "Result (".
        open(ModeRegistry.GREATER_DEGREE_2, new int[][]{{1, 0, -4}});
        assertEquals("{{,,x,<,-2},{2,<,x,,}}", pressEquals());
        View answer = screen.findViewById(R.id.display_output);
        assertTrue(answer.getWidth() <= ((View) answer.getParent()).getWidth());
        assertTrue(((android.widget.TextView) screen.findViewById(R.id.display_output_label)).getText().toString().startsWith("Result ("));
    }
}
