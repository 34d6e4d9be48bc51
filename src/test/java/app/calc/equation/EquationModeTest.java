package app.calc.equation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.calc.equation.display.EquationDisplayFragment;
import app.calc.presenter2.Callback;
import app.calc.solver.result.LinearResult;
import app.calc.solver.result.QuadraticResult;
import app.calc.task.BaseCalcListener;
import app.matrix.ExpressionMatrix;
import app.matrix.TermList;
import app.mode.EquationMode;
import app.mode.ModeRegistry;
import app.result.Result;
import app.solve.handler.SolvePresenter;
import com.soltavik.tool.calc.fx580.main.MainScreen;
import expr.ExpressionConverter;

/**
 * The equation modes as MainScreen wires them (setupEquationDisplay: EquationController,
 * EquationDisplayFragment, keyboard). Pending: needs the controller/display knot of issue 11.
 */
@RunWith(RobolectricTestRunner.class)
public class EquationModeTest {

    private static EquationController open(MainScreen screen, EquationMode mode, int[][] coefficients) {
        screen.onModeChanged(mode, true);
        ShadowLooper.idleMainLooper();
        EquationDisplayFragment fragment = (EquationDisplayFragment)
                screen.getSupportFragmentManager().findFragmentByTag(mode.getName());
        assertNotNull(fragment);
        ExpressionMatrix entered = fragment.getExpressions();
        ExpressionMatrix values = new ExpressionMatrix(coefficients);
        for (int r = 0; r < coefficients.length; r++)
            for (int c = 0; c < coefficients[r].length; c++)
                entered.set(r, c, values.get(r, c));
        // the keypad presenter of the mode is built for the same mode
        new SolvePresenter(mode);
        return (EquationController) screen.getDisplayController();
    }

    private static <T> Callback<T> into(final List<Object> out) {
        return new Callback<T>() {
            public void onResult(T result) { out.add(result); }
            public void onError(Exception e) { out.add(e); }
        };
    }

    private static String text(Result r) {
        return ExpressionConverter.toDefaultString(r.getParts());
    }

    @Test
    public void polynomial() {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        EquationController c = open(screen, ModeRegistry.POLYNOMIAL_DEGREE_2, new int[][]{{1, -3, 2}});
        List<Object> out = new ArrayList<>();
        c.showDecimalDialog(EquationModeTest.<QuadraticResult>into(out));
        ShadowLooper.idleMainLooper();
        QuadraticResult r = (QuadraticResult) out.get(0);
        assertEquals("1", text(r.getX1()));
        assertEquals("2", text(r.getX2()));
    }

    @Test
    public void system() {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        EquationController c = open(screen, ModeRegistry.SYSTEM_DEGREE_2, new int[][]{{1, 1, 3}, {1, -1, 1}});
        List<Object> out = new ArrayList<>();
        c.solveSimple(EquationModeTest.<LinearResult>into(out));
        ShadowLooper.idleMainLooper();
        LinearResult r = (LinearResult) out.get(0);
        assertEquals("2", text(r.getX1()));
        assertEquals("1", text(r.getX2()));
    }

    @Test
    public void singularSystemIsReported() {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        EquationController c = open(screen, ModeRegistry.SYSTEM_DEGREE_2, new int[][]{{1, 1, 1}, {2, 2, 3}});
        List<Object> out = new ArrayList<>();
        c.solveSimple(EquationModeTest.<LinearResult>into(out));
        ShadowLooper.idleMainLooper();
        assertTrue(((LinearResult) out.get(0)).isRealOnly());
    }

    @Test
    public void inequality() {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        EquationController c = open(screen, ModeRegistry.GREATER_DEGREE_2, new int[][]{{1, 0, -1}});
        final List<Result> out = new ArrayList<>();
        c.solveWithCallback(ModeRegistry.GREATER_DEGREE_2, new BaseCalcListener() {
            public void onSuccess(Result result) { out.add(result); }
        });
        ShadowLooper.idleMainLooper();
        assertTrue(text(out.get(0)).contains("-1"));
    }
}
