/*
 * Builds a value table for x squared with x running from 1 to 5 in steps of 1, then checks the
 * f(x) column as text. The input's result field holds the variable x, and the single test renders
 * each Result of the table to raw text before comparing.
 */
package app.calc.table;

import static org.junit.Assert.assertEquals;

import app.calc.table.task.TableBuilder;
import app.config.ComputeContext;
import app.matrix.TermList;
import app.result.Result;
import app.symbol.Variables;
import app.table.model.TableInput;
import app.table.model.TableResult;
import app.token2.ArithmeticOperators;
import app.value.DigitTokens;
import expr.ExpressionConverter;
import math.bracket.BracketFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * TABLE: f(x)=x^2 from 1 to 5 step 1, built as TableController builds it. TableBuilder
 * hands start, end and step to Table(...) as getResultAlt, getPrimary and getSecondary.
 */
@RunWith(RobolectricTestRunner.class)
public class TableBuilderTest {

    @Test
    public void squaresFromOneToFive() {
        TableInput input = new TableInput();
        // The exponent sits between superscript brackets, so the 2 is entered as a superscripted
        // power of x.
        input.setExpression(new TermList(Variables.variableX(), ArithmeticOperators.powerOperator(),
                BracketFactory.superscriptOpenBracket(), DigitTokens.digitTwo(),
                BracketFactory.superscriptCloseBracket()));
        input.setResult(new TermList(Variables.variableX()));
        input.setResultAlt(new TermList(DigitTokens.digitOne()));
        input.setPrimary(new TermList(DigitTokens.digitFive()));
        input.setSecondary(new TermList(DigitTokens.digitOne()));
        // With start 1, end 5 and step 1, the rows are x = 1, 2, 3, 4 and 5, so five f(x) values
        // are expected.
        TableResult table = TableBuilder.buildTable(input, ComputeContext.defaultContext());
        // Each value is rendered to raw text and followed by a space, which is why the expected
        // string ends in a space: 1, 4, 9, 16 and 25 become "1 4 9 16 25 ".
        StringBuilder fx = new StringBuilder();
        for (Result r : table.getFx()) {
            fx.append(ExpressionConverter.toRawString(r.getDefaultDisplay())).append(' ');
        }
        assertEquals("1 4 9 16 25 ", fx.toString());
    }
}
