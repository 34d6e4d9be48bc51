/*
 * Turns infix token lists into RPN through ShuntingYard and evaluates RPN lists with a stack of
 * NumberTokens. Each operand is pushed, and each operator or function pops its inputs and pushes
 * one new NumberToken. Exactly one value must remain at the end, and it is returned as a double.
 * The remaining instance methods return null and read no state.
 */
package calc.parse;

import app.matrix.TermList;
import app.math.function.FunctionToken;
import app.term.Token;
import app.token2.BinaryOperator;
import app.token2.PostfixOperator;
import app.token2.PrefixOperator;
import app.value.NumberToken;
import app.util4.ExpressionUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.util.Stack;

public class RpnEvaluator {
    public NoClassDefFoundError lastFailure;

    /**
     * Runs the shunting yard algorithm on the given input TermList of tokens to produce
     * a TermList of RPN tokens which can be used in math.
     *
     * @param tokens the TermList of tokens that are in infix form
     * @return the TermList of RPN tokens
     */
    public static TermList toRpn(TermList tokens) {
        // A new ShuntingYard per call keeps its operator stack and output queue apart from other
        // calls, and the list returned is that instance's own queue.
        ShuntingYard syard = new ShuntingYard();
        return syard.toRpn(tokens);
    }


    /**
     * toLong, bigIntegerValue, traceElement and mathContext each return null.
     */
    public Long toLong() {
        return null;
    }


    protected BigInteger bigIntegerValue() {
        return null;
    }

    protected StackTraceElement traceElement() {
        return null;
    }

    private MathContext mathContext() {
        return null;
    }


    /**
     * Evaluates an RPN stack and returns the result.
     *
     * @param rpn The RPN stack
     * @return The result of the expression
     */
    public static double evaluateRpn(final TermList rpn) {
        Stack<NumberToken> stack = new Stack<NumberToken>();

        // Do the math in order
        for (Token tok : rpn) {
            if (tok instanceof NumberToken) {
                stack.push((NumberToken) tok);
            } else if (tok instanceof PrefixOperator) {
                // Stack.pop throws EmptyStackException when no operand is available, so a prefix
                // operator at the start of the RPN list fails there.
                BigDecimal value = stack.pop().toBigDecimal();
                BigDecimal factor = ((PrefixOperator) tok).apply(value);
                NumberToken numberToken = new NumberToken(factor);
                stack.push(numberToken);
            } else if (tok instanceof PostfixOperator) {
                NumberToken token = null;
                // Only the factorial and percent types are handled. Any other postfix type pops
                // and pushes nothing, which leaves the stack as it was.
                switch (tok.getType()) {
                    case OPERATOR_FACTORIAL:
                        double d = stack.pop().toDouble();
                        // The operand goes through double and is truncated by the int cast, so 3.7
                        // is treated as 3 and gives 6.
                        double factorial = ExpressionUtils.factorial((int) d);
                        token = new NumberToken(factorial);
                        stack.push(token);
                        break;
                    case OPERATOR_PERCENT:
                        NumberToken tok2 = stack.pop();
                        BigDecimal apply = ((PostfixOperator) tok).apply(tok2.toBigDecimal());
                        token = new NumberToken(apply);
                        stack.push(token);
                        break;
                    default:
                        break;
                }
            } else if (tok instanceof BinaryOperator) {

                // The first pop is the right-hand operand. For the RPN list 8 2 followed by an
                // operator, apply receives 8 and then 2.
                final NumberToken tok1 = stack.pop();
                final NumberToken tok2 = stack.pop();

                NumberToken token = null;

                final BigDecimal value2 = tok2.toBigDecimal();
                final BigDecimal value1 = tok1.toBigDecimal();

                BigDecimal value = ((BinaryOperator) tok).apply(value2, value1);

                token = new NumberToken(value);
                stack.push(token);
            } else if (tok instanceof FunctionToken) {

                // A function pops exactly one value and works on it as a double, however many
                // parameters the function token records.
                final NumberToken t1 = stack.pop();
                final double v1 = t1.toDouble();

                final NumberToken toProcess = new NumberToken(((FunctionToken) tok).evaluateNumber(v1));
                stack.push(toProcess);
            } else {
                // Any token that is not a number, prefix, postfix, binary or function token stops
                // evaluation.
                throw new IllegalArgumentException();
            }
        }
        // An empty RPN list leaves zero values, and operands without enough operators, such as 1
        // 2, leave more than one.
        if (stack.size() == 0) {
            throw new IllegalArgumentException("Input is empty");
        } else if (stack.size() > 1) {
            throw new IllegalArgumentException("Illegal Expression");
        }
        NumberToken token = stack.pop();
        // The BigDecimal result is narrowed to double, so digits beyond double precision are lost.
        return token.toDouble();
    }
}
