/*
 * Each test builds a term list that breaks one parser rule and expects BlockValidator.validate to
 * throw the matching typed exception. The balanced case passes simply by returning. The argument
 * count is not checked by the validator: it is raised when a FunctionTranslator prints with too
 * few children.
 */
package parser.errors;

import app.config.ComputeContext;
import app.math.function.BuiltinFunctions;
import app.matrix.TermList;
import app.term.BlockFactory;
import app.token2.ArithmeticOperators;
import app.translate.node.FunctionTranslator;
import app.translate.node.NumberPrinter;
import app.value.NumberToken;
import math.bracket.BracketFactory;
import org.junit.Test;
import parser.errors.detail.ArgumentCountException;
import parser.errors.detail.EmptyBlockException;
import parser.errors.detail.MismatchException;
import parser.errors.detail.UnbalancedBracketException;

/**
 * The typed errors of the parser.
 */
public class BlockValidatorTest {

    @Test(expected = MismatchException.class)
    public void emptyInput() {
        // A list with no terms is reported as a mismatch, not as an empty block.
        BlockValidator.validate(new TermList());
    }

    @Test(expected = EmptyBlockException.class)
    public void emptyBlock() {
        // 1 + () is refused because the block after the operator has nothing inside it.
        BlockValidator.validate(new TermList(new NumberToken(Integer.valueOf(1)),
                ArithmeticOperators.plusOperator(), BlockFactory.emptyBlock()));
    }

    @Test(expected = UnbalancedBracketException.class)
    public void closingWithoutOpening() {
        // A close with no matching open and a mismatched pair raise the same exception type.
        BlockValidator.validate(new TermList(new NumberToken(Integer.valueOf(1)),
                BracketFactory.closeParenthesis()));
    }

    @Test(expected = UnbalancedBracketException.class)
    public void mismatchedPair() {
        // An opening round parenthesis closed by a list bracket counts as unbalanced even though
        // the number of opens and closes is equal.
        BlockValidator.validate(new TermList(BracketFactory.openParenthesis(),
                new NumberToken(Integer.valueOf(1)), BracketFactory.listCloseBracket()));
    }

    @Test
    public void balancedInputPasses() {
        // No exception is expected, so this passes whenever validate returns normally.
        BlockValidator.validate(new TermList(BracketFactory.openParenthesis(),
                new NumberToken(Integer.valueOf(1)), BracketFactory.closeParenthesis()));
    }

    @Test(expected = ArgumentCountException.class)
    public void wrongArgumentCount() {
        // Sum takes three arguments (body, lower, upper); one is given.
        FunctionTranslator sum = new FunctionTranslator(BuiltinFunctions.sum());
        sum.addChild(new NumberPrinter(new NumberToken(Integer.valueOf(1))));
        // addChild accepts the single child. The wrong count only shows up when print is called.
        sum.print(ComputeContext.defaultContext());
    }
}
