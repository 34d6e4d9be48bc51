/*
 * Formats a regression result as a three-column matrix of label, equals sign and value, with one
 * row per quantity. The constructor stores the input expression, the computed values and the
 * regression type. getParts returns the expression, while toDisplayList and getDefaultDisplay
 * rebuild the matrix on every call from the stored values and the type's formula template. The
 * values list is read by position, so its order must match the rows built here.
 */
package app.calc.stat.model;

import app.result.BaseResult;
import app.result.Result;
import app.matrix.ExpressionMatrix;
import app.matrix.TermList;
import expr.ExpressionConverter;
import app.settings.NumberFormatSettings;
import app.term.StringToken;
import app.linalg.matrix.MatrixFactory;
import app.token2.OperatorFactory;
import app.symbol.Variables;

import java.io.SequenceInputStream;
import java.util.List;

/**
 * Implementation of 2 variable stat
 * <pre>
 *     {"S" : $formula,
 *      "a" : $result_a,
 *      "b" : $result_b,
 *      "r" : $result_r}
 * </pre>
 *
 */
public class LinearRegSource extends BaseResult {
    /**
     * use for function that have 2 variable
     */
    private final TermList expression;
    /**
     * Coefficients in display order: a, b, then c when more than three entries are present, and r
     * last. With fewer than three entries, List.get throws IndexOutOfBoundsException during
     * display.
     */
    private final List<Result> values;

    private final RegressionType mode;

    public LinearRegSource(TermList expression,
                           List<Result> values,
                           RegressionType mode) {
        this.expression = expression;
        this.values = values;
        this.mode = mode;
    }

    @Override
    public TermList getParts() {
        return expression;
    }

    @Override
    public TermList getDefaultDisplay() {
        // Passes a null format setting, which each value's own toDisplayList receives as is.
        return toDisplayList((NumberFormatSettings) null);
    }

    @Override
    public TermList toDisplayList(NumberFormatSettings displayMode) {
        // The S row shows the type's template with every dollar sign removed, so LINEAR_REG's
        // "$a+$b*$x" is parsed as "a+b*x".
        final TermList[][] termLists = new TermList[][]{
                {
                        new TermList(Variables.variableS()),
                        new TermList(OperatorFactory.equalOperator()),
                        ExpressionConverter.parse(mode.getFormulaTemplate().replace("$", ""))
                },
                {
                        new TermList(Variables.variableA()),
                        new TermList(OperatorFactory.equalOperator()),
                        values.get(0).toDisplayList(displayMode)
                },
                {
                        new TermList(Variables.variableB()),
                        new TermList(OperatorFactory.equalOperator()),
                        values.get(1).toDisplayList(displayMode)
                }
        };
        final ExpressionMatrix matrix = new ExpressionMatrix(termLists, false);
        int insertRowIndex = 2;
        // The size of the list, not the regression type, decides whether c is shown. With three
        // values, r is read from index 2; with four or more, c comes from index 2 and r from index
        // 3.
        if (values.size() > 3) {
            matrix.insertRow(matrix.rows(),
                    new TermList[]{
                            new TermList(Variables.variableC()),
                            new TermList(OperatorFactory.equalOperator()),
                            values.get(2).toDisplayList(displayMode)
                    }
            );
            insertRowIndex = 3;
        }

        matrix.insertRow(matrix.rows(),
                new TermList[]{
                        new TermList(new StringToken("r")),
                        new TermList(OperatorFactory.equalOperator()),
                        values.get(insertRowIndex).toDisplayList(displayMode)
                }
        );
        return new TermList(MatrixFactory.wrap(matrix));
    }

    public List<Result> getValues() {
        return values;
    }

    /**
     * Returns null, as do startProcess and readError.
     */
    public SequenceInputStream openStream() {
        return null;
    }

    private Process startProcess() {
        return null;
    }

    public UnknownError readError() {
        return null;
    }
}
