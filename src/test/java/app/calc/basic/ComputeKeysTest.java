/*
 * Presses the keys of MainScreen's COMPUTE and COMPLEX keyboards one at a time and checks the
 * rendered result of each input. A fresh activity is built before every test. press clicks each
 * key and advances the main looper 300 ms; computeResult then reads the ComputeDisplayFragment's
 * output as raw text, which drops fraction bars and exponent marks. Several tests open popups,
 * dialogs, drawer items and other activities, and drive them through Robolectric shadows.
 * Variables keep their values from one test to the next, so tests that use x, A, U, V or Z assign
 * them an empty TermList before or after.
 */
package app.calc.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.document.DocumentActivity;
import com.soltavik.tool.calc.fx580.graph.GraphActivity;
import com.soltavik.tool.calc.fx580.history.HistoryActivity;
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

import app.dialog.FunctionsDialog;
import app.dialog.MatrixGridDialog;
import app.display.ComplexDisplayFragment;
import app.display.ComputeDisplayFragment;
import app.matrix.TermList;
import app.mode.CalcMode;
import app.symbol.Variables;
import app.value.DigitTokens;
import app.widget.input.InputDisplayView;
import expr.ExpressionConverter;

/** The scientific keys of the COMPUTE keyboard insert what their labels show, through MainScreen as the program wires it. */
@RunWith(RobolectricTestRunner.class)
public class ComputeKeysTest {
    /**
     * The activity under test; complexOnTheSimpleKeyboard replaces it with a new one.
     */
    private MainScreen screen;

    @Before
    public void startCompute() {
        // The evaluations run as AsyncTasks; run them in place so their results are posted before idle() returns
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() brings the activity to the resumed state, so its fragments and keys exist before
        // the first press.
        screen = Robolectric.buildActivity(MainScreen.class).setup().get();
    }

    /** Presses the keys, letting the 200 ms preview run after each. */
    private void press(int... keys) {
        for (int id : keys) {
            screen.findViewById(id).performClick();
            // idleFor advances the clock, so previews posted with a delay also run before the next
            // key.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    private String computeResult(int... keys) {
        press(keys);
        // Looked up on every call, because the display fragment is read after key sequences and
        // mode switches.
        ComputeDisplayFragment display = (ComputeDisplayFragment) screen.findFragment(ComputeDisplayFragment.TAG);
        return ExpressionConverter.toRawString(display.getOutput().getExpression());
    }

    @Test
    public void squareRootAndSquare() {
        // √4 = 2. AC keeps the next input separate, and 3² = 9.
        assertEquals("2", computeResult(R.id.btn_sqrt, R.id.btn_four, R.id.btn_equals));
        press(R.id.btn_clear);
        assertEquals("9", computeResult(R.id.btn_three, R.id.btn_square, R.id.btn_equals));
    }

    @Test
    public void sineInDegreesAndItsInverse() {
        // degrees are the default angle unit; the fraction 1/2 prints without its bar: "12"
        assertEquals("12", computeResult(R.id.btn_sin, R.id.btn_three, R.id.btn_zero, R.id.btn_equals));
        press(R.id.btn_clear);
        // SHIFT sin is the inverse sine, and sin⁻¹(1) = 90 in degrees.
        assertEquals("90", computeResult(R.id.btn_shift, R.id.btn_sin, R.id.btn_one, R.id.btn_equals));
    }

    @Test
    public void logarithms() {
        // log₁₀ 100 = 2; ln applied to the ALPHA exp entry must give 1.
        assertEquals("2", computeResult(R.id.btn_log10, R.id.btn_one, R.id.btn_zero, R.id.btn_zero, R.id.btn_equals));
        press(R.id.btn_clear);
        assertEquals("1", computeResult(R.id.btn_ln, R.id.btn_alpha, R.id.btn_exp, R.id.btn_equals));
    }

    @Test
    public void templatesTakeTheirSlotsInTurn() {
        // log_2(8): the cursor starts in the base; RIGHT moves to the next slot
        assertEquals("3", computeResult(R.id.btn_log_n, R.id.btn_two, R.id.btn_right, R.id.btn_eight, R.id.btn_equals));
        press(R.id.btn_clear);
        // 1/2 + 1 = 3/2, which prints without its bar as 32. The second RIGHT leaves the fraction,
        // so + 1 lands outside it.
        assertEquals("32", computeResult(R.id.btn_frac, R.id.btn_one, R.id.btn_right, R.id.btn_two, R.id.btn_right,
                R.id.btn_add, R.id.btn_one, R.id.btn_equals));
    }

    @Test
    public void factShowsTheResultsPrimeFactorsAndHypOffersTheHyperbolicFunctions() {
        // SHIFT °'" is FACT; the exponents print without a mark: 2³×3²×5 reads "23×32×5"
        press(R.id.btn_three, R.id.btn_six, R.id.btn_zero, R.id.btn_equals);
        // 360 = 8 × 9 × 5 = 2³ × 3² × 5.
        assertEquals("23×32×5", computeResult(R.id.btn_shift, R.id.btn_degree));
        press(R.id.btn_clear, R.id.btn_hyp);
        PopupMenu hyp = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly, as a tap on the item would. The closing bracket ends
        // the argument, and cosh 0 = 1.
        shadowOf(hyp).getOnMenuItemClickListener().onMenuItemClick(hyp.getMenu().getItem(1)); // cosh
        assertEquals("1", computeResult(R.id.btn_zero, R.id.btn_closed_parentheses, R.id.btn_equals));
    }

    @Test
    public void sToDAndTheKeyboardPagesCalculusKeysGraphAndMatrixTemplate() {
        Variables.variableX().assign(TermList.empty()); // a solved equation stores its root in x
        // (x+1)^2: ALPHA ) is x; the exponents print without a mark
        press(R.id.btn_open_parentheses, R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_add, R.id.btn_one,
                R.id.btn_closed_parentheses, R.id.btn_square);
        // EXPAND turns (x+1)² into 1 + 2x + x², written constant first.
        assertEquals("1+2x+x2", computeResult(R.id.btn_expand));
        // SIMPLIFY gives the square back as (1+x)².
        assertEquals("(1+x)2", computeResult(R.id.btn_simplify));
        press(R.id.btn_graph);
        // The graph key starts GraphActivity, seen as the next started intent.
        assertEquals(GraphActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        press(R.id.btn_insert_matrix);
        // The grid dialog is found by its type among every attached fragment.
        MatrixGridDialog grid = (MatrixGridDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MatrixGridDialog).findFirst().get();
        TableLayout cells = grid.getView().findViewById(R.id.table_layout);
        ((TableRow) cells.getChildAt(1)).getChildAt(1).performClick(); // 2×2
        // Cell (1,1) of the grid means two rows and two columns; select inserts that template.
        grid.getView().findViewById(R.id.btn_select).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        BaseCalcListener keys = (BaseCalcListener) ((FullKeyboardFragment) screen.findFragment(FullKeyboardFragment.TAG)).getLayer();
        String input = keys.getExpression().toString();
        assertTrue(input.contains("Matrix"));
        // split with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // counts every □, four for 2×2.
        assertEquals(4, input.split("□", -1).length - 1); // the 2×2 template's empty cells

        press(R.id.btn_clear, R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_square, R.id.btn_subtract, R.id.btn_one);
        // x² − 1 factors as (x−1)(x+1), printed with the constant first in each factor.
        assertEquals("(-1+x)(1+x)", computeResult(R.id.btn_factor_expr));
        // d/dx(x², x) and ∫(x, x): RIGHT moves to the variable's slot
        press(R.id.btn_clear, R.id.btn_symbolic_derivative, R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_square,
                R.id.btn_right, R.id.btn_alpha, R.id.btn_closed_parentheses);
        // d/dx of x² is 2x.
        assertEquals("2x", computeResult(R.id.btn_equals));
        press(R.id.btn_clear, R.id.btn_undefined_integral, R.id.btn_alpha, R.id.btn_closed_parentheses,
                R.id.btn_right, R.id.btn_alpha, R.id.btn_closed_parentheses);
        assertEquals("x22", computeResult(R.id.btn_equals)); // x²/2
        // S⇔D gives the decimal value
        press(R.id.btn_clear);
        // 1/3 as a decimal, cut to eleven shown digits.
        assertEquals("0.33333333333", computeResult(R.id.btn_one, R.id.btn_divied, R.id.btn_three, R.id.btn_equals, R.id.btn_s_to_d));
    }

    @Test
    public void calcAsksForTheVariableAtEachPress() {
        // x is cleared so that CALC has to prompt for it.
        Variables.variableX().assign(TermList.empty());
        // x²+1 CALC asks x=?; 3 = gives 10, then = asks again
        press(R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_square, R.id.btn_add, R.id.btn_one, R.id.btn_calc);
        ComputeDisplayFragment display = (ComputeDisplayFragment) screen.findFragment(ComputeDisplayFragment.TAG);
        // The prompt shows on the input line.
        assertEquals("x=?", ExpressionConverter.toRawString(((InputDisplayView) display.getInput()).getExpression()));
        // 3² + 1 = 10. The next = prompts again, and 4² + 1 = 17.
        assertEquals("10", computeResult(R.id.btn_three, R.id.btn_equals));
        assertEquals("17", computeResult(R.id.btn_equals, R.id.btn_four, R.id.btn_equals));
        Variables.variableX().assign(TermList.empty());
    }

    @Test
    public void acAtTheCalcPromptEndsCalc() {
        // x+1 CALC, then AC: the next input stands alone
        press(R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_add, R.id.btn_one, R.id.btn_calc, R.id.btn_clear);
        // AC at the prompt must leave CALC, so that 2+3 = is evaluated by itself as 5.
        assertEquals("5", computeResult(R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_equals));
    }

    @Test
    public void simplifyWorksOutTheSquares() {
        Variables.variableX().assign(TermList.empty());
        // (x+1)² − x²
        press(R.id.btn_open_parentheses, R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_add, R.id.btn_one,
                R.id.btn_closed_parentheses, R.id.btn_square, R.id.btn_subtract, R.id.btn_alpha,
                R.id.btn_closed_parentheses, R.id.btn_square);
        // (x+1)² − x² = x² + 2x + 1 − x² = 2x + 1.
        assertEquals("1+2x", computeResult(R.id.btn_simplify));
    }

    @Test
    public void degreesAndMixedFractionConvertTheShownResult() {
        // 1°30′ = shows its degree form (Detect DMS is on by default); °′″ gives 3/2 and back
        press(R.id.btn_one, R.id.btn_degree, R.id.btn_three, R.id.btn_zero, R.id.btn_degree, R.id.btn_equals);
        // 1°30′ is 1.5° = 3/2, printed as 32. Pressing °′″ again gives back 1°30'0.00".
        assertEquals("32", computeResult(R.id.btn_degree));
        assertEquals("1°30'0.00\"", computeResult(R.id.btn_degree));
        // SHIFT S⇔D: 7/3 is 2 1/3 and back, and SHIFT goes off; with no result it inserts the template
        press(R.id.btn_clear, R.id.btn_seven, R.id.btn_divied, R.id.btn_three, R.id.btn_equals);
        // 7/3 = 2 1/3, printed as 213; a second SHIFT S⇔D gives 73 again.
        assertEquals("213", computeResult(R.id.btn_shift, R.id.btn_s_to_d));
        assertEquals("73", computeResult(R.id.btn_shift, R.id.btn_s_to_d));
        // SHIFT must be off after SHIFT S⇔D has been used.
        assertFalse(((BaseCalcListener) ((FullKeyboardFragment) screen.findFragment(FullKeyboardFragment.TAG)).getLayer()).isShiftActive());
        // With no result to convert, SHIFT S⇔D inserts a mixed-fraction template. 2, 1 and 3 fill
        // its three slots, so 2 1/3 = 7/3.
        press(R.id.btn_clear, R.id.btn_shift, R.id.btn_s_to_d, R.id.btn_two, R.id.btn_right, R.id.btn_one, R.id.btn_right,
                R.id.btn_three);
        assertEquals("73", computeResult(R.id.btn_equals));
    }

    /**
     * Pol(1,1): r = √(1² + 1²) = √2 and θ = atan(1/1) = 45°, and the raw text drops the root sign.
     */
    @Test
    public void polGivesThePolarForm() {
        // SHIFT + is Pol, SHIFT ) the separator: Pol(1,1) = √2∠45
        assertEquals("2∠45", computeResult(R.id.btn_shift, R.id.btn_add, R.id.btn_one, R.id.btn_shift,
                R.id.btn_closed_parentheses, R.id.btn_one, R.id.btn_closed_parentheses, R.id.btn_equals));
    }

    @Test
    public void ranIntStaysWithinItsBounds() {
        // ALPHA . is RanInt; each = draws again
        press(R.id.btn_alpha, R.id.btn_decimal_separator, R.id.btn_one, R.id.btn_shift, R.id.btn_closed_parentheses,
                R.id.btn_two, R.id.btn_closed_parentheses);
        // Thirty draws of RanInt(1,2), each of which must be exactly 1 or 2.
        for (int i = 0; i < 30; i++) {
            assertTrue(computeResult(R.id.btn_equals).matches("[12]"));
        }
    }

    @Test
    public void helpOpensTheDocumentsAndHistTheHistory() {
        press(R.id.btn_shift, R.id.btn_six);
        // SHIFT 6 starts DocumentActivity and SHIFT = starts HistoryActivity; each is read as the
        // next started intent.
        assertEquals(DocumentActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        press(R.id.btn_shift, R.id.btn_equals);
        assertEquals(HistoryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void uAndVKeysInsertAndStoreTheirVariables() {
        // U and V stand on the second page; SHIFT RCL is STO
        press(R.id.btn_five, R.id.btn_shift, R.id.btn_rcl, R.id.btn_var_u, R.id.btn_clear);
        // STO put 5 into U, so U + 1 = 6. V holds nothing and evaluates to itself, "v".
        assertEquals("6", computeResult(R.id.btn_var_u, R.id.btn_add, R.id.btn_one, R.id.btn_equals));
        assertEquals("v", computeResult(R.id.btn_clear, R.id.btn_var_v, R.id.btn_equals));
        // Clears U for later tests.
        Variables.createVariable(Variables.VAR_U).assign(TermList.empty());
    }

    @Test
    public void stoIntoVAndZWhichHaveAShiftActionStores() {
        // The V and Z keys have SHIFT actions of their own, yet STO takes them as targets: 5 in V
        // gives 6, and 7 in Z gives 7 × 2 = 14.
        press(R.id.btn_five, R.id.btn_shift, R.id.btn_rcl, R.id.btn_var_v, R.id.btn_clear);
        assertEquals("6", computeResult(R.id.btn_var_v, R.id.btn_add, R.id.btn_one, R.id.btn_equals));
        press(R.id.btn_clear, R.id.btn_seven, R.id.btn_shift, R.id.btn_rcl, R.id.btn_var_z, R.id.btn_clear);
        assertEquals("14", computeResult(R.id.btn_var_z, R.id.btn_multiply, R.id.btn_two, R.id.btn_equals));
        Variables.createVariable(Variables.VAR_V).assign(TermList.empty());
        Variables.createVariable(Variables.VAR_Z).assign(TermList.empty());
    }

    @Test
    public void acEndsSto() {
        Variables.createVariable(Variables.VAR_A).assign(TermList.empty());
        // 7 = then STO, then AC. After AC the (-) key types a minus sign, giving -2, and A stays
        // empty.
        press(R.id.btn_seven, R.id.btn_equals, R.id.btn_shift, R.id.btn_rcl, R.id.btn_clear);
        assertEquals("-2", computeResult(R.id.btn_neg, R.id.btn_two, R.id.btn_equals));
        assertTrue(Variables.lookupValue(Variables.VAR_A).isEmpty()); // (-) is still the A key on the STO layer
    }

    @Test
    public void derivativesKeepXSymbolicWhenXHoldsAValue() {
        // x holds 7. The symbolic derivative still gives 2x, while the derivative at a point gives
        // 2 × 7 = 14.
        Variables.variableX().assign(new TermList(DigitTokens.digitSeven()));
        // d/dx(x², x) = 2x; SHIFT ∫ is d/dx at a point: at x it is 14
        press(R.id.btn_symbolic_derivative, R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_square, R.id.btn_right,
                R.id.btn_alpha, R.id.btn_closed_parentheses);
        assertEquals("2x", computeResult(R.id.btn_equals));
        press(R.id.btn_clear, R.id.btn_shift, R.id.btn_defined_integrate, R.id.btn_alpha, R.id.btn_closed_parentheses,
                R.id.btn_square, R.id.btn_right, R.id.btn_alpha, R.id.btn_closed_parentheses);
        assertEquals("14", computeResult(R.id.btn_equals));
        Variables.variableX().assign(TermList.empty());
    }

    @Test
    public void solveShowsTheRootsAndKeepsTheFirstInX() {
        // SHIFT CALC is SOLVE: x² − 2 has the roots ∓√2; S⇔D shows their decimals
        press(R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_square, R.id.btn_subtract, R.id.btn_two,
                R.id.btn_shift, R.id.btn_calc);
        ComputeDisplayFragment display = (ComputeDisplayFragment) screen.findFragment(ComputeDisplayFragment.TAG);
        // x² − 2 = 0 gives x = ∓√2, listed as equations.
        assertEquals("{{x==-(Sqrt(2))},{x==Sqrt(2)}}", ExpressionConverter.toDefaultString(display.getOutput().getExpression()));
        press(R.id.btn_s_to_d);
        // √2 ≈ 1.41421356237 at the displayed precision.
        assertEquals("{{x==-1.41421356237},{x==1.41421356237}}", ExpressionConverter.toDefaultString(display.getOutput().getExpression()));
        press(R.id.btn_clear);
        // After SOLVE, x holds the first root, -√2, shown as a decimal.
        assertEquals("-1.41421356237", computeResult(R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_equals));
        Variables.variableX().assign(TermList.empty());
    }

    @Test
    public void solveTakesAVariableOtherThanXThatStandsTwice() {
        // SHIFT CALC on A² − A − 2: both A are the one unknown
        press(R.id.btn_alpha, R.id.btn_neg, R.id.btn_square, R.id.btn_subtract, R.id.btn_alpha, R.id.btn_neg,
                R.id.btn_subtract, R.id.btn_two, R.id.btn_shift, R.id.btn_calc);
        ComputeDisplayFragment display = (ComputeDisplayFragment) screen.findFragment(ComputeDisplayFragment.TAG);
        // A² − A − 2 = (A+1)(A−2), so the roots are -1 and 2; the variable is printed in lower
        // case.
        assertEquals("{{a==-1},{a==2}}", ExpressionConverter.toDefaultString(display.getOutput().getExpression()));
        Variables.createVariable(Variables.VAR_A).assign(TermList.empty());
    }

    @Test
    public void emptyBracketsAreASyntaxError() {
        // Brackets with nothing inside must give the syntax error text.
        assertEquals("Syntax ERROR", computeResult(R.id.btn_open_parentheses, R.id.btn_closed_parentheses, R.id.btn_equals));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void definiteIntegralShowsItsWholeResultUnderTheTallInput() {
        // ∫ from 0 to 2 of x²: the slots are f(x), then the lower and the upper bound
        press(R.id.btn_defined_integrate, R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_square, R.id.btn_right,
                R.id.btn_zero, R.id.btn_right, R.id.btn_two);
        // ∫₀² x² dx = 2³/3 = 8/3, printed as 83.
        assertEquals("83", computeResult(R.id.btn_equals));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the display scrolls to the result
        screen.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888))); // a frame
        FormulaView output = ((ComputeDisplayFragment) screen.findFragment(ComputeDisplayFragment.TAG)).getOutput();
        Rect seen = new Rect();
        assertTrue(output.getGlobalVisibleRect(seen));
        // The visible rect must be at least as tall as the formula's measured height, so no part
        // of the result is hidden.
        assertTrue(seen.height() >= output.getFormulaView().getMeasuredHeight());
    }

    /**
     * Fires the listener for each item whose title equals item; when no title matches, nothing is
     * picked.
     */
    private void pick(int key, String item) {
        press(key);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).getTitle().equals(item)) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
            }
        }
    }

    @Test
    public void thePageTwoFunctionMenusInsertThePickedFunction() {
        pick(R.id.btn_combinatorial_functions, "Gamma");
        // Γ(5) = 4! = 24.
        assertEquals("24", computeResult(R.id.btn_five, R.id.btn_closed_parentheses, R.id.btn_equals));
        press(R.id.btn_clear);
        pick(R.id.btn_special_functions, "Zeta");
        assertEquals("π26", computeResult(R.id.btn_two, R.id.btn_closed_parentheses, R.id.btn_equals)); // π²/6
        press(R.id.btn_clear, R.id.btn_five);
        // 5 was typed before nCr, so 5C2 = 10.
        pick(R.id.btn_combinatorial_functions, "nCr");
        assertEquals("10", computeResult(R.id.btn_two, R.id.btn_equals));
    }

    @Test
    public void theFunctionListInsertsAFunctionAndShowsItsHelp() {
        press(R.id.btn_func_list);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(FunctionsDialog.class.getName());
        RecyclerView list = dialog.getView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // Measuring and laying out the list creates the view holders that
        // findViewHolderForAdapterPosition returns.
        list.layout(0, 0, 480, 800);
        TextView gamma = list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.txt_name);
        assertEquals("Gamma", gamma.getText().toString()); // sorted: Beta, Coefficient List, Erf, Exponent, Factorial, Gamma ...
        // A long click opens the function's help page, the second child of the flipper; BACK
        // returns to the list.
        gamma.performLongClick();
        ViewFlipper pages = dialog.getView().findViewById(R.id.view_flipper);
        assertEquals(1, pages.getDisplayedChild()); // its help document
        dialog.getView().findViewById(R.id.btn_back).performClick();
        assertEquals(0, pages.getDisplayedChild());
        // A plain click inserts Gamma, and Γ(5) = 24.
        gamma.performClick();
        assertEquals("24", computeResult(R.id.btn_five, R.id.btn_closed_parentheses, R.id.btn_equals));
    }

    @Test
    public void theMatrixTemplateShowsAtOnceAndTypingFillsItsCells() {
        // Det, an open bracket, then the matrix key, which opens the size grid.
        press(R.id.btn_fun_det, R.id.btn_open_parentheses, R.id.btn_insert_matrix);
        MatrixGridDialog grid = (MatrixGridDialog) screen.getSupportFragmentManager().findFragmentByTag(MatrixGridDialog.class.getName());
        ((TableRow) ((TableLayout) grid.getView().findViewById(R.id.table_layout)).getChildAt(1)).getChildAt(1).performClick(); // 2×2
        grid.getView().findViewById(R.id.btn_select).performClick();
        BaseCalcListener keys = (BaseCalcListener) ((FullKeyboardFragment) screen.findFragment(FullKeyboardFragment.TAG)).getLayer();
        FormulaView input = (FormulaView) ((ComputeDisplayFragment) screen.findFragment(ComputeDisplayFragment.TAG)).getInput();
        // The input view shows the same expression as the keyboard layer at once, before any cell
        // is typed. The cells of [[1,2],[3,4]] then give 1·4 − 2·3 = -2.
        assertEquals(keys.getExpression().toString(), input.getExpression().toString());
        // Det of [[1,2],[3,4]]: each digit fills its cell, RIGHT moves to the next and then out of the template
        assertEquals("-2", computeResult(R.id.btn_one, R.id.btn_right, R.id.btn_two, R.id.btn_right, R.id.btn_three, R.id.btn_right,
                R.id.btn_four, R.id.btn_right, R.id.btn_closed_parentheses, R.id.btn_equals));
    }

    @Test
    public void complexProductAndPolarForm() {
        // SHIFT ENG is i
        screen.onModeChanged(CalcMode.COMPLEX, true);
        // Applies the mode's fragment switch now, so the complex display can be found.
        screen.getSupportFragmentManager().executePendingTransactions();
        press(R.id.btn_open_parentheses, R.id.btn_one, R.id.btn_add, R.id.btn_shift, R.id.btn_eng,
                R.id.btn_closed_parentheses, R.id.btn_multiply, R.id.btn_open_parentheses, R.id.btn_one,
                R.id.btn_subtract, R.id.btn_shift, R.id.btn_eng, R.id.btn_closed_parentheses, R.id.btn_equals);
        ComplexDisplayFragment display = (ComplexDisplayFragment) screen.findFragment(ComplexDisplayFragment.TAG2);
        // (1+i)(1−i) = 1 − i² = 2.
        assertEquals("2", ExpressionConverter.toRawString(display.getOutput().getExpression()));
        // polar form r∠θ: SHIFT (-) is ∠ here
        press(R.id.btn_clear, R.id.btn_two, R.id.btn_shift, R.id.btn_neg, R.id.btn_nine, R.id.btn_zero, R.id.btn_equals);
        // 2∠90 is 2(cos 90° + i sin 90°) = 2i, printed as i×2.
        assertEquals("i×2", ExpressionConverter.toRawString(display.getOutput().getExpression()));
    }

    @Test
    public void conjugateReImAndGammaFromTheSecondPad() {
        screen.onModeChanged(CalcMode.COMPLEX, true);
        screen.getSupportFragmentManager().executePendingTransactions();
        ComplexDisplayFragment display = (ComplexDisplayFragment) screen.findFragment(ComplexDisplayFragment.TAG2);
        // Conjugate, SHIFT Re, ALPHA Im of (2+3i); SHIFT ENG is i
        String[] results = new String[3];
        // 0 means no prefix key, so the same input runs plain, after SHIFT and after ALPHA.
        int[] modes = {0, R.id.btn_shift, R.id.btn_alpha};
        for (int n = 0; n < 3; n++) {
            press(R.id.btn_clear);
            if (modes[n] != 0) press(modes[n]);
            press(R.id.btn_conjugate, R.id.btn_open_parentheses, R.id.btn_two, R.id.btn_add, R.id.btn_three,
                    R.id.btn_shift, R.id.btn_eng, R.id.btn_closed_parentheses, R.id.btn_equals);
            results[n] = ExpressionConverter.toRawString(display.getOutput().getExpression());
        }
        // The conjugate of 2+3i is 2−3i, its real part is 2 and its imaginary part is 3.
        assertEquals("[2–i×3, 2, 3]", java.util.Arrays.toString(results));
        // the pad's other named functions are applied too: Gamma(5) = 4!
        press(R.id.btn_clear, R.id.btn_gamma, R.id.btn_open_parentheses, R.id.btn_five, R.id.btn_closed_parentheses,
                R.id.btn_equals);
        assertEquals("24", ExpressionConverter.toRawString(display.getOutput().getExpression()));
    }

    /** COMPLEX on the simple keyboard, which has the OPTN key; ALPHA ENG is i there. */
    private ComplexDisplayFragment complexOnTheSimpleKeyboard() {
        // The style is written before a new activity is built, so the new one reads the simple
        // keyboard setting.
        PreferenceManager.getDefaultSharedPreferences(screen).edit()
                .putString(screen.getString(R.string.pref_key_keyboard_style), "simple").commit();
        screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        screen.onModeChanged(CalcMode.COMPLEX, true);
        screen.getSupportFragmentManager().executePendingTransactions();
        return (ComplexDisplayFragment) screen.findFragment(ComplexDisplayFragment.TAG2);
    }

    @Test
    public void complexConjugateFromTheOptionsMenu() {
        ComplexDisplayFragment display = complexOnTheSimpleKeyboard();
        press(R.id.btn_calc);
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        // The Conjg item is the one whose id is btn_two.
        shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(R.id.btn_two)); // Conjg
        press(R.id.btn_open_parentheses, R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_alpha, R.id.btn_eng,
                R.id.btn_closed_parentheses, R.id.btn_equals);
        assertEquals("2–i×3", ExpressionConverter.toRawString(display.getOutput().getExpression()));
    }

    @Test
    public void shiftEngIsTheAngleOperatorOnTheSimpleKeyboard() {
        ComplexDisplayFragment display = complexOnTheSimpleKeyboard();
        press(R.id.btn_two, R.id.btn_shift, R.id.btn_eng, R.id.btn_nine, R.id.btn_zero, R.id.btn_equals);
        // 2∠90 = 2i, printed as i×2.
        assertEquals("i×2", ExpressionConverter.toRawString(display.getOutput().getExpression()));
    }

    @Test
    public void complexOptionsShowTheValueInPolarAndRectangularForm() {
        // the OPTN (CALC) menu: ▶r∠θ is item five, ▶a+bi item six
        ComplexDisplayFragment display = complexOnTheSimpleKeyboard();
        // Each row is the input keys followed by the id of the menu item to pick. The loop presses
        // all keys but the last, then picks the last from the menu.
        int[][] inputs = {{R.id.btn_open_parentheses, R.id.btn_one, R.id.btn_add, R.id.btn_alpha, R.id.btn_eng,
                R.id.btn_closed_parentheses, R.id.btn_five}, {R.id.btn_ans, R.id.btn_six}}; // Ans is √2∠45
        String[] results = new String[2];
        for (int n = 0; n < 2; n++) {
            int[] keys = inputs[n];
            press(java.util.Arrays.copyOf(keys, keys.length - 1));
            press(R.id.btn_calc);
            PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(keys[keys.length - 1]));
            press(R.id.btn_equals);
            // The string form is compared with ", " removed.
            results[n] = display.getOutput().getExpression().toString().replace(", ", "");
            press(R.id.btn_clear);
        }
        // 1+i = √2∠45°, and Ans, √2∠45, turned back into rectangular form is 1+i.
        assertEquals("[[Sqrt(2)∠45], [1+i]]", java.util.Arrays.toString(results));
    }

    @Test
    public void stoKeepsTheAnswerInTheVariableTheKeysAndTheVariablesDialogRead() {
        // SHIFT RCL is STO; then (-) is the A key
        press(R.id.btn_five, R.id.btn_add, R.id.btn_two, R.id.btn_equals, R.id.btn_shift, R.id.btn_rcl, R.id.btn_neg,
                R.id.btn_clear);
        // 5+2 = 7 is stored in A, and A × 2 = 14.
        assertEquals("14", computeResult(R.id.btn_alpha, R.id.btn_neg, R.id.btn_multiply, R.id.btn_two, R.id.btn_equals));
        NavigationView drawer = screen.findViewById(R.id.nav_view);
        // Opens the variables dialog through its drawer item.
        screen.onNavigationItemSelected(drawer.getMenu().findItem(R.id.action_show_variable));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("VariableFragment");
        RecyclerView list = dialog.getView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // Measuring and laying out the list creates the row holders that are read next.
        list.layout(0, 0, 480, 800);
        FormulaView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.value);
        // The first row of the dialog shows A's stored 7.
        assertEquals("a=7", ExpressionConverter.toRawString(first.getExpression()));
        Variables.createVariable(Variables.VAR_A).assign(TermList.empty());
    }
}
