/*
 * Fills StatFactory's shared single-variable or paired data matrix with parsed cells. The matrix
 * is evaluated through StatEvaluator under a compute context whose variable mode selects the kind
 * of statistics, and single result items are read by index as text without spaces. The item
 * positions (0 mean, 4 population deviation, 9 Q1, 11 Q3) and the value order (intercept, then
 * slope) follow the evaluator's output lists.
 */
package app.security.store;

import static org.junit.Assert.assertEquals;

import app.calc.stat.model.LinearRegSource;
import app.calc.stat.model.QuadraticRegSource;
import app.calc.stat.model.RegressionType;
import app.config.ComputeContext;
import app.matrix.ExpressionMatrix;
import app.matrix.TermList;
import app.stat.StatFactory;
import expr.ExpressionConverter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * STAT jobs through the stat data matrices and StatEvaluator, as StatTaskRunner runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class StatEvaluatorTest {

    private static String text(app.result.Result result) {
        return ExpressionConverter.toRawString(result.getDefaultDisplay()).replace(" ", "");
    }

    /**
     * Parses each text cell into its own token list.
     */
    private static TermList[] row(String... cells) {
        TermList[] row = new TermList[cells.length];
        for (int i = 0; i < cells.length; i++) {
            row[i] = ExpressionConverter.parse(cells[i]);
        }
        return row;
    }

    /** Each value once (frequency 1), evaluated as STAT's single-variable statistics. */
    private static QuadraticRegSource singleVariableStats(String... data) {
        // One row per datum: the value, then frequency "1".
        TermList[][] rows = new TermList[data.length][];
        for (int i = 0; i < data.length; i++) {
            rows[i] = row(data[i], "1");
        }
        StatFactory.createSingleVar().setAssociative(new ExpressionMatrix(rows, false));
        // The variable mode must match the matrix just filled, here the single-variable one.
        ComputeContext context = ComputeContext.defaultContext().setVariableMode(RegressionType.SINGLE_VAR);
        return StatEvaluator.getInstance().evaluateStats(context);
    }

    @Test
    public void oneVariable() {
        // The sum is 40, so the mean is 40/8 = 5. The squared deviations 9,1,1,1,0,0,4,16 sum to
        // 32, so the population variance is 32/8 = 4 and the deviation is 2.
        QuadraticRegSource stats = singleVariableStats("2", "4", "4", "4", "5", "5", "7", "9");
        assertEquals("5", text(stats.getItems().get(0)));   // mean
        assertEquals("2", text(stats.getItems().get(4)));   // population deviation
    }

    @Test
    public void quartilesComeFromTheSortedData() {
        // Given unsorted as 5,1,3; Q1 = 1 and Q3 = 5 match the sorted order 1,3,5, not the input
        // order.
        QuadraticRegSource stats = singleVariableStats("5", "1", "3");
        assertEquals("1", text(stats.getItems().get(9)));    // Q1
        assertEquals("5", text(stats.getItems().get(11)));   // Q3
    }

    @Test
    public void linearRegression() {
        // Each row holds x, y and a frequency of 1.
        StatFactory.createPairedVar().setAssociative(new ExpressionMatrix(new TermList[][]{
                row("1", "2", "1"), row("2", "4", "1"), row("3", "6", "1")}, false));
        ComputeContext context = ComputeContext.defaultContext().setVariableMode(RegressionType.LINEAR_REG);
        LinearRegSource regression = StatEvaluator.getInstance().evaluateRegression(context);
        // A+BX: a is the intercept, b the slope
        assertEquals("0", text(regression.getValues().get(0)));
        assertEquals("2", text(regression.getValues().get(1)));
    }
}
