package app.calc.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupMenu;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.graph.GraphActivity;
import com.soltavik.tool.calc.fx580.main.MainScreen;
import com.soltavik.tool.calc.fx580.view.display.FormulaView;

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

import app.dialog.MatrixGridDialog;
import app.display.ComplexDisplayFragment;
import app.display.ComputeDisplayFragment;
import app.matrix.TermList;
import app.mode.CalcMode;
import app.symbol.Variables;
import expr.ExpressionConverter;

/** The scientific keys of the COMPUTE keyboard insert what their labels show, through MainScreen as the program wires it. */
@RunWith(RobolectricTestRunner.class)
public class ComputeKeysTest {
    private MainScreen screen;

    @Before
    public void startCompute() {
        // The evaluations run as AsyncTasks; run them in place so their results are posted before idle() returns
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        screen = Robolectric.buildActivity(MainScreen.class).setup().get();
    }

    /** Presses the keys, letting the 200 ms preview run after each. */
    private void press(int... keys) {
        for (int id : keys) {
            screen.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    private String computeResult(int... keys) {
        press(keys);
        ComputeDisplayFragment display = (ComputeDisplayFragment) screen.findFragment(ComputeDisplayFragment.TAG);
        return ExpressionConverter.toRawString(display.getOutput().getExpression());
    }

    @Test
    public void squareRootAndSquare() {
        assertEquals("2", computeResult(R.id.btn_sqrt, R.id.btn_four, R.id.btn_equals));
        press(R.id.btn_clear);
        assertEquals("9", computeResult(R.id.btn_three, R.id.btn_square, R.id.btn_equals));
    }

    @Test
    public void sineInDegreesAndItsInverse() {
        // degrees are the default angle unit; the fraction 1/2 prints without its bar: "12"
        assertEquals("12", computeResult(R.id.btn_sin, R.id.btn_three, R.id.btn_zero, R.id.btn_equals));
        press(R.id.btn_clear);
        assertEquals("90", computeResult(R.id.btn_shift, R.id.btn_sin, R.id.btn_one, R.id.btn_equals));
    }

    @Test
    public void logarithms() {
        assertEquals("2", computeResult(R.id.btn_log10, R.id.btn_one, R.id.btn_zero, R.id.btn_zero, R.id.btn_equals));
        press(R.id.btn_clear);
        assertEquals("1", computeResult(R.id.btn_ln, R.id.btn_alpha, R.id.btn_exp, R.id.btn_equals));
    }

    @Test
    public void templatesTakeTheirSlotsInTurn() {
        // log_2(8): the cursor starts in the base; RIGHT moves to the next slot
        assertEquals("3", computeResult(R.id.btn_log_n, R.id.btn_two, R.id.btn_right, R.id.btn_eight, R.id.btn_equals));
        press(R.id.btn_clear);
        assertEquals("32", computeResult(R.id.btn_frac, R.id.btn_one, R.id.btn_right, R.id.btn_two, R.id.btn_right,
                R.id.btn_add, R.id.btn_one, R.id.btn_equals));
    }

    @Test
    public void factShowsTheResultsPrimeFactorsAndHypOffersTheHyperbolicFunctions() {
        // SHIFT °'" is FACT; the exponents print without a mark: 2³×3²×5 reads "23×32×5"
        press(R.id.btn_three, R.id.btn_six, R.id.btn_zero, R.id.btn_equals);
        assertEquals("23×32×5", computeResult(R.id.btn_shift, R.id.btn_degree));
        press(R.id.btn_clear, R.id.btn_hyp);
        PopupMenu hyp = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(hyp).getOnMenuItemClickListener().onMenuItemClick(hyp.getMenu().getItem(1)); // cosh
        assertEquals("1", computeResult(R.id.btn_zero, R.id.btn_closed_parentheses, R.id.btn_equals));
    }

    @Test
    public void shiftEqualsAndTheKeyboardPagesCalculusKeysGraphAndMatrixTemplate() {
        // SHIFT = gives the decimal value
        assertEquals("0.33333333333", computeResult(R.id.btn_one, R.id.btn_divied, R.id.btn_three, R.id.btn_shift, R.id.btn_equals));
        press(R.id.btn_clear);
        Variables.variableX().assign(TermList.empty()); // a solved equation stores its root in x
        // (x+1)^2: ALPHA ) is x; the exponents print without a mark
        press(R.id.btn_open_parentheses, R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_add, R.id.btn_one,
                R.id.btn_closed_parentheses, R.id.btn_square);
        assertEquals("1+2x+x2", computeResult(R.id.btn_expand));
        assertEquals("(1+x)2", computeResult(R.id.btn_simplify));
        press(R.id.btn_graph);
        assertEquals(GraphActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        press(R.id.btn_insert_matrix);
        MatrixGridDialog grid = (MatrixGridDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MatrixGridDialog).findFirst().get();
        TableLayout cells = grid.getView().findViewById(R.id.table_layout);
        ((TableRow) cells.getChildAt(1)).getChildAt(1).performClick(); // 2×2
        grid.getView().findViewById(R.id.btn_select).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        BaseCalcListener keys = (BaseCalcListener) ((FullKeyboardFragment) screen.findFragment(FullKeyboardFragment.TAG)).getLayer();
        String input = keys.getExpression().toString();
        assertTrue(input.contains("Matrix"));
        assertEquals(4, input.split("□", -1).length - 1); // the 2×2 template's empty cells

        press(R.id.btn_clear, R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_square, R.id.btn_subtract, R.id.btn_one);
        assertEquals("(-1+x)(1+x)", computeResult(R.id.btn_factor_expr));
        // d/dx(x², x) and ∫(x, x): RIGHT moves to the variable's slot
        press(R.id.btn_clear, R.id.btn_symbolic_derivative, R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_square,
                R.id.btn_right, R.id.btn_alpha, R.id.btn_closed_parentheses);
        assertEquals("2x", computeResult(R.id.btn_equals));
        press(R.id.btn_clear, R.id.btn_undefined_integral, R.id.btn_alpha, R.id.btn_closed_parentheses,
                R.id.btn_right, R.id.btn_alpha, R.id.btn_closed_parentheses);
        assertEquals("x22", computeResult(R.id.btn_equals)); // x²/2
    }

    @Test
    public void solveShowsTheRootsAndKeepsTheFirstInX() {
        // SHIFT CALC is SOLVE: x² − 2 has the roots ∓√2; S⇔D shows their decimals
        press(R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_square, R.id.btn_subtract, R.id.btn_two,
                R.id.btn_shift, R.id.btn_calc);
        ComputeDisplayFragment display = (ComputeDisplayFragment) screen.findFragment(ComputeDisplayFragment.TAG);
        assertEquals("{{x==-(Sqrt(2))},{x==Sqrt(2)}}", ExpressionConverter.toDefaultString(display.getOutput().getExpression()));
        press(R.id.btn_s_to_d);
        assertEquals("{{x==-1.41421356237},{x==1.41421356237}}", ExpressionConverter.toDefaultString(display.getOutput().getExpression()));
        press(R.id.btn_clear);
        assertEquals("-1.41421356237", computeResult(R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_equals));
        Variables.variableX().assign(TermList.empty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void definiteIntegralShowsItsWholeResultUnderTheTallInput() {
        // ∫ from 0 to 2 of x²: the slots are f(x), then the lower and the upper bound
        press(R.id.btn_defined_integrate, R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_square, R.id.btn_right,
                R.id.btn_zero, R.id.btn_right, R.id.btn_two);
        assertEquals("83", computeResult(R.id.btn_equals));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the display scrolls to the result
        screen.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888))); // a frame
        FormulaView output = ((ComputeDisplayFragment) screen.findFragment(ComputeDisplayFragment.TAG)).getOutput();
        Rect seen = new Rect();
        assertTrue(output.getGlobalVisibleRect(seen));
        assertTrue(seen.height() >= output.getFormulaView().getMeasuredHeight());
    }

    @Test
    public void complexProductAndPolarForm() {
        // SHIFT ENG is i
        screen.onModeChanged(CalcMode.COMPLEX, true);
        screen.getSupportFragmentManager().executePendingTransactions();
        press(R.id.btn_open_parentheses, R.id.btn_one, R.id.btn_add, R.id.btn_shift, R.id.btn_eng,
                R.id.btn_closed_parentheses, R.id.btn_multiply, R.id.btn_open_parentheses, R.id.btn_one,
                R.id.btn_subtract, R.id.btn_shift, R.id.btn_eng, R.id.btn_closed_parentheses, R.id.btn_equals);
        ComplexDisplayFragment display = (ComplexDisplayFragment) screen.findFragment(ComplexDisplayFragment.TAG2);
        assertEquals("2", ExpressionConverter.toRawString(display.getOutput().getExpression()));
        // polar form r∠θ: SHIFT (-) is ∠ here
        press(R.id.btn_clear, R.id.btn_two, R.id.btn_shift, R.id.btn_neg, R.id.btn_nine, R.id.btn_zero, R.id.btn_equals);
        assertEquals("i×2", ExpressionConverter.toRawString(display.getOutput().getExpression()));
    }

    @Test
    public void conjugateReImAndGammaFromTheSecondPad() {
        screen.onModeChanged(CalcMode.COMPLEX, true);
        screen.getSupportFragmentManager().executePendingTransactions();
        ComplexDisplayFragment display = (ComplexDisplayFragment) screen.findFragment(ComplexDisplayFragment.TAG2);
        // Conjugate, SHIFT Re, ALPHA Im of (2+3i); SHIFT ENG is i
        String[] results = new String[3];
        int[] modes = {0, R.id.btn_shift, R.id.btn_alpha};
        for (int n = 0; n < 3; n++) {
            press(R.id.btn_clear);
            if (modes[n] != 0) press(modes[n]);
            press(R.id.btn_conjugate, R.id.btn_open_parentheses, R.id.btn_two, R.id.btn_add, R.id.btn_three,
                    R.id.btn_shift, R.id.btn_eng, R.id.btn_closed_parentheses, R.id.btn_equals);
            results[n] = ExpressionConverter.toRawString(display.getOutput().getExpression());
        }
        assertEquals("[2–i×3, 2, 3]", java.util.Arrays.toString(results));
        // the pad's other named functions are applied too: Gamma(5) = 4!
        press(R.id.btn_clear, R.id.btn_gamma, R.id.btn_open_parentheses, R.id.btn_five, R.id.btn_closed_parentheses,
                R.id.btn_equals);
        assertEquals("24", ExpressionConverter.toRawString(display.getOutput().getExpression()));
    }

    @Test
    public void complexConjugateFromTheOptionsMenu() {
        // the simple keyboard has the OPTN key; ALPHA ENG is i there
        PreferenceManager.getDefaultSharedPreferences(screen).edit()
                .putString(screen.getString(R.string.pref_key_keyboard_style), "simple").commit();
        screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        screen.onModeChanged(CalcMode.COMPLEX, true);
        screen.getSupportFragmentManager().executePendingTransactions();
        press(R.id.btn_calc);
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(R.id.btn_two)); // Conjg
        press(R.id.btn_open_parentheses, R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_alpha, R.id.btn_eng,
                R.id.btn_closed_parentheses, R.id.btn_equals);
        ComplexDisplayFragment display = (ComplexDisplayFragment) screen.findFragment(ComplexDisplayFragment.TAG2);
        assertEquals("2–i×3", ExpressionConverter.toRawString(display.getOutput().getExpression()));
    }

    @Test
    public void stoKeepsTheAnswerInTheVariableTheKeysAndTheVariablesDialogRead() {
        // SHIFT RCL is STO; then (-) is the A key
        press(R.id.btn_five, R.id.btn_add, R.id.btn_two, R.id.btn_equals, R.id.btn_shift, R.id.btn_rcl, R.id.btn_neg,
                R.id.btn_clear);
        assertEquals("14", computeResult(R.id.btn_alpha, R.id.btn_neg, R.id.btn_multiply, R.id.btn_two, R.id.btn_equals));
        NavigationView drawer = screen.findViewById(R.id.nav_view);
        screen.onNavigationItemSelected(drawer.getMenu().findItem(R.id.action_show_variable));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("VariableFragment");
        RecyclerView list = dialog.getView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        FormulaView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.value);
        assertEquals("a=7", ExpressionConverter.toRawString(first.getExpression()));
        Variables.createVariable(Variables.VAR_A).assign(TermList.empty());
    }
}
