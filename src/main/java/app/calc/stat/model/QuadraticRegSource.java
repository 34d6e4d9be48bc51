/*
 * Formats a list of thirteen single-variable statistics as a matrix of label, equals sign and
 * value rows. The constructor keeps the source expression and the result list, and getParts hands
 * back the expression. toDisplayList builds a fresh matrix from the list on every call, and
 * getDefaultDisplay calls it with a null format setting. Each row reads a fixed list position, so
 * whoever fills the list must use the same order.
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

import java.math.MathContext;
import java.util.List;

/**
 * Implementation of 1 variable stat
 */
public class QuadraticRegSource extends BaseResult {
    /**
     * use for function that have 1 variable
     */
    private final TermList source;
    /**
     * Read by index 0 through 12; a list with fewer than thirteen entries makes toDisplayList
     * throw IndexOutOfBoundsException from List.get.
     */
    private final List<Result> items;

    public QuadraticRegSource(TermList source,
                              List<Result> items) {
        this.source = source;
        this.items = items;
    }

    @Override
    public TermList getParts() {
        return source;
    }

    @Override
    public TermList getDefaultDisplay() {
        return toDisplayList((NumberFormatSettings) null);
    }

    @Override
    public TermList toDisplayList(NumberFormatSettings displayMode) {
        // Each row pairs a label with a list position. Index 0 is the bracketed R label, 1 and 2
        // are the sums of x and of x squared, 3 and 4 are the two population standard deviation
        // tokens, 5 and 6 the two sample ones, and 7 is the item count. Index 8 is the minimum, 9
        // to 11 are the first quantile, median and third quantile, and 12 is the maximum.
        // Reordering rows here without reordering the producer's list puts values beside the wrong
        // labels.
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
                        new TermList(StatTokens.minXToken()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(8).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.quantile1Token()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(9).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.medianToken()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(10).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.quantile3Token()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(11).toDisplayList(displayMode)
                },
                {
                        new TermList(StatTokens.maxXToken()),
                        new TermList(OperatorFactory.equalOperator()),
                        items.get(12).toDisplayList(displayMode)
                }
        };
        // No row is conditional here, so the array goes straight to MatrixFactory.wrap without
        // building an ExpressionMatrix first as LinearRegSource does.
        return new TermList(MatrixFactory.wrap(termLists, false));
    }

    public List<Result> getItems() {
        return items;
    }

    /**
     * Returns null.
     */
    protected Short readCount() {
        return null;
    }

    /**
     * Public and not assigned in this class, so it stays null unless other code sets it.
     */
    public MathContext precision;

    protected UnknownError errorState;
}
