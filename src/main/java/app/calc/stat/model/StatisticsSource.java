/*
 * Formats a two-variable statistics result as a matrix of label, equals sign and value rows. The
 * constructor stores the expression and the result list, and getParts returns the expression.
 * toDisplayList rebuilds the 23-row matrix from the list on every call, and getDefaultDisplay
 * calls it with a null format setting. Rows are tied to list positions, so the list must be
 * produced in the same order as the rows below.
 */
package app.calc.stat.model;

import app.result.BaseResult;
import app.result.Result;
import app.matrix.TermList;
import app.settings.NumberFormatSettings;
import math.bracket.BracketFactory;
import app.linalg.matrix.MatrixFactory;
import app.token2.OperatorFactory;
import app.stat.StatTokens;
import app.symbol.Variables;

import java.nio.BufferOverflowException;
import java.util.List;

/**
 * Implementation of 2 variable stat
 */
public class StatisticsSource extends BaseResult {

    /**
     * Returned unchanged by getParts and not read when building the display.
     */
    private final TermList expression;

    /**
     * Must hold at least 23 results, read by index 0 through 22; fewer makes toDisplayList throw
     * IndexOutOfBoundsException.
     */
    private final List<Result> items;

    /**
     * Stores both arguments as given with no size check, so a short list only fails later in
     * toDisplayList.
     */
    public StatisticsSource(TermList expression,
                            List<Result> items) {
        this.expression = expression;
        this.items = items;
    }

    @Override
    public TermList getParts() {
        return expression;
    }

    @Override
    public TermList getDefaultDisplay() {
        // A null format setting is forwarded to every item's toDisplayList.
        return toDisplayList((NumberFormatSettings) null);
    }

    @Override
    public TermList toDisplayList(NumberFormatSettings displayMode) {
        // Rows 0 to 7 cover x: the bracketed R label, the sums of x and of x squared, two
        // population and two sample standard deviation tokens, and the item count. Row 8, labelled
        // with a bracketed S, opens the matching y block at indexes 8 to 14, in the same order as
        // x's rows 0 to 6 but without an item count. Rows 15 to 18 hold the sums of xy, x cubed, x
        // squared times y, and x to the fourth. Rows 19 to 22 hold the minimum and maximum of x,
        // then of y.
        TermList[][] termLists = {
                {
                        new TermList(BracketFactory.repeatDecimalOpenBracket(), Variables.variableR(), BracketFactory.repeatDecimalCloseBracket()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(0).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.sumXToken()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(1).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.sumX2Token()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(2).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.popStd2XToken()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(3).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.popStdXToken()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(4).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.sampleStd2XToken()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(5).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.sampleStdXToken()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(6).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.numberOfItemToken()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(7).toDisplayList(displayMode)
                },
                {
                        new TermList(BracketFactory.repeatDecimalOpenBracket(), Variables.variableS(), BracketFactory.repeatDecimalCloseBracket()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(8).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.sumYToken()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(9).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.sumY2Token()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(10).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.popStd2YToken()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(11).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.popStdYToken()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(12).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.sampleStd2YToken()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(13).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.sampleStdYToken()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(14).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.sumXYToken()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(15).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.sumX3Token()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(16).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.sumX2YToken()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(17).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.sumX4Token()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(18).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.minXToken()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(19).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.maxXToken()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(20).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.minYToken()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(21).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.maxYToken()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(22).toDisplayList(displayMode)
                }
        };
        // Each row names its list index as a literal. Inserting a row therefore means renumbering
        // every later get call and changing the producer's order to match.
        return new TermList(MatrixFactory.wrap(termLists, false));
    }

    /**
     * Returns the same list object this result holds, so the caller shares it with later
     * toDisplayList calls.
     */
    public List<Result> getItems() {
        return items;
    }

    /**
     * This field and the three below are not assigned in this class, so all four start as null.
     */
    private Double scale;

    protected Class valueType;

    protected BufferOverflowException bufferError;

    public ArrayIndexOutOfBoundsException overflowError;
}
