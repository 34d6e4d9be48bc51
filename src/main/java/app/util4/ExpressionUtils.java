/*
 * Rewrites calculator expressions held as TermList token lists. formatNumbersWith joins runs of
 * digit tokens into number tokens via parseNumber. insertImplicitOperators adds multiplication
 * between adjacent operands, and collapseSigns merges repeated signs. simplifyMultiplication drops
 * explicit multiplication before symbols, open parentheses and functions, also inside matrix
 * cells, while appendMissingCloseParens balances parentheses. All of these except
 * appendMissingCloseParens build and return a new list; that one appends to the list it is given.
 */
package app.util4;

import app.matrix.ExpressionMatrix;
import app.matrix.TermList;
import expr.ExpressionConverter;
import app.token.TokenType;
import math.bracket.Bracket;
import math.bracket.BracketFactory;
import app.math.function.FunctionToken;
import app.calc.token.ListValue;
import app.calc.token.VectorVariables;
import app.linalg.matrix.MatrixFactory;
import app.linalg.matrix.VariableMatrix;
import app.token2.ArithmeticOperators;
import app.token2.BaseOperator;
import app.symbol.SymbolToken;
import app.term.Token;
import app.value.DigitToken;
import app.value.NumberToken;
import app.config.ComputeContext;
import calc.ops.Radix;
import app.bundle.Filter;

import java.math.BigDecimal;
import java.math.BigInteger;

public class ExpressionUtils {

    /**
     * Recursive: 0 and 1 end the recursion with 1, and 4 gives 4 * 3 * 2 * 1 = 24. The product is
     * computed as a double.
     */
    public static double factorial(int number) {
        if (number == 1 || number == 0) {
            return 1;
        }
        return number * factorial(number - 1);
    }

    /**
     * Format and simplify numbers.
     *
     * <pre>
     *     Symbols: Pi 3 . 1 4 2 5 ...
     *     To: Pi 3.1425 ...
     * </pre>
     *
     * @param expression current expression
     * @return new list
     */
    public static TermList formatNumbers(TermList expression) {
        return formatNumbersWith(expression, Radix.DECIMAL);
    }

    /**
     * Digit tokens are collected in buffer until a non-digit arrives. The run is then turned into
     * one NumberToken in the given radix and placed before that non-digit. So Pi, then digit
     * tokens for 1 and 2, then + becomes Pi, one number token, then +.
     */
    public static TermList formatNumbersWith(TermList expression, Radix radix) {
        TermList result = new TermList();
        TermList buffer = new TermList();
        boolean isBuffering = false;
        for (Token term : expression) {
            if (isBuffering) {
                if (!(term instanceof DigitToken)) {
                    isBuffering = false;
                    String number = ExpressionConverter.toDecimalString(buffer);
                    NumberToken numberToken = new NumberToken(parseNumber(number, radix.getBase()));
                    buffer.clear();
                    result.add(numberToken);
                    result.add(term);
                    continue;
                }
                buffer.add(term);
            } else {
                if (term instanceof DigitToken) {
                    isBuffering = true;
                    buffer.add(term);
                } else {
                    result.add(term);
                }
            }
        }
        // Flushes a digit run that reaches the end of the expression, since the loop never meets a
        // non-digit after it.
        if (!buffer.isEmpty() && isBuffering) {
            String number = ExpressionConverter.toDecimalString(buffer);
            NumberToken numberToken = new NumberToken(parseNumber(number, radix.getBase()));
            result.add(numberToken);
        }
        return result;
    }

    /**
     * Implies multiplication symbol.
     *
     * @param expression expression
     * @param context computing context
     * @return new list, but same expression
     */
    public static TermList insertImplicitOperators(TermList expression, ComputeContext context) {
        // With no context, or an approximate one, the inserted operator is the implicit multiply;
        // otherwise it is an ordinary multiply. Before a variable the ordinary multiply is always
        // used.
        boolean useApproximation = context == null || context.isApproximate();
        TermList result = new TermList();
        Token previousTerm = null;
        for (Token term : expression) {
            // The rules depend on the kind of the current term, checked in this order. Before an
            // infix term, a multiply is inserted after a prefix, variable, nullable or bracket
            // term. Before a bracket, literal or variable, a preceding literal also counts, so a
            // literal followed by a bracket gains a multiply between them.
            if (term.isInfix()) {
                if (previousTerm != null
                        && (previousTerm.isPrefix() || previousTerm.isVariable() || previousTerm.isNullable() || previousTerm.isBracket())) {
                    result.add(useApproximation ? ArithmeticOperators.implicitMultiplyOperator() : ArithmeticOperators.multiplyOperator());
                }
            } else if (term.isBracket() || term.isLiteral()) {
                if (previousTerm != null
                        && (previousTerm.isVariable() || previousTerm.isNullable() || previousTerm.isPrefix()
                        || previousTerm.isLiteral() || previousTerm.isBracket())) {
                    result.add(useApproximation ? ArithmeticOperators.implicitMultiplyOperator() : ArithmeticOperators.multiplyOperator());
                }
            } else if (term.isVariable()) {
                if (previousTerm != null
                        && (previousTerm.isVariable() || previousTerm.isNullable()
                        || previousTerm.isPrefix() || previousTerm.isLiteral() || previousTerm.isBracket())) {
                    result.add(ArithmeticOperators.multiplyOperator());
                }
            }
            result.add(term);
            previousTerm = term;
        }
        return result;
    }

    /**
     * Base 10 keeps the fraction as a BigDecimal. Other bases drop everything from the first dot
     * and parse the rest as a BigInteger, so "1F.8" in base 16 gives 31. Digits invalid for the
     * base make BigInteger throw NumberFormatException.
     */
    public static Number parseNumber(String number, int base) {
        if (base == 10) {
            return new BigDecimal(number);
        }
        String temp;
        if (number.contains(".")) {
            temp = number.substring(0, number.indexOf("."));
        } else {
            temp = number;
        }
        return new BigInteger(temp, base);
    }

    /**
     * Convert repetitive signs into one sign. + + x => + x, - - x => + x
     *
     * @param expression expression
     * @return new list
     */
    public static TermList collapseSigns(TermList expression) {
        // Subtraction and negation both count as a minus sign here.
        Filter<Token> isSign = new Filter<Token>() {
            @Override
            public boolean test(Token object) {
                return object.getType().equals(TokenType.OPERATOR_SUBTRACT)
                        || object.getType().equals(TokenType.OPERATOR_NEGATIVE);
            }
        };
        TermList newExpression = new TermList();
        boolean updated = false;
        for (int i = 0; i < expression.size(); i++) {
            Token term = expression.get(i);
            Token next;
            if (i < expression.size() - 1) {
                next = expression.get(i + 1);
            } else {
                next = null;
            }
            if (term instanceof BaseOperator && next instanceof BaseOperator) {
                // Of two adjacent plus operators the first is dropped and the second is handled on
                // the next iteration, so a run of pluses shrinks to one.
                if (term.getType() == TokenType.OPERATOR_PLUS && next.getType() == TokenType.OPERATOR_PLUS) {
                    updated = true;
                    continue;
                }
                // Two adjacent minus signs become one plus and both are consumed, so - - - x turns
                // into + - x; the recursive call then sees + next to - and leaves it.
                if (isSign.test(term) && isSign.test(next)) {
                    updated = true;
                    newExpression.add(ArithmeticOperators.plusOperator());
                    // skip one
                    i += 1;
                    continue;
                }
            }
            newExpression.add(term);
        }
        if (updated) {
            // Repeats until a pass changes nothing; each change removes at least one token, so the
            // recursion ends.
            return collapseSigns(newExpression);
        }
        return newExpression;
    }

    /**
     * Remove implicit multiply signs.
     *
     * <pre>
     *     Example: A * ( B + C ) => A ( B + C )
     * </pre>
     *
     * @param expression current expression
     * @return new list
     */
    public static TermList simplifyMultiplication(TermList expression) {
        TermList newExpression = new TermList();
        for (int i = 0; i < expression.size(); i++) {
            Token current = expression.get(i);
            Token previous;
            // The previous token is read from the output built so far, not from the input, so the
            // check always sees the last token kept.
            if (newExpression.size() > 0) {
                previous = newExpression.get(newExpression.size() - 1);
            } else {
                previous = null;
            }
            // A multiply just before a symbol, an opening parenthesis or a function is removed, so
            // A * ( B + C ) becomes A ( B + C ).
            if (current instanceof SymbolToken
                    && (previous instanceof BaseOperator && previous.getType() == TokenType.OPERATOR_MUL) ||
                    (current instanceof Bracket && current.getType() == TokenType.B_PARENTHESES_OPEN &&
                            previous instanceof BaseOperator && previous.getType() == TokenType.OPERATOR_MUL) ||
                    (current instanceof FunctionToken &&
                            previous instanceof BaseOperator && previous.getType() == TokenType.OPERATOR_MUL)) {
                newExpression.remove(previous);
            } else if (current instanceof VariableMatrix) {
                // Matrix cells are themselves token lists. Each is simplified recursively in a
                // copy, and the copy is wrapped as a new token in place of the original.
                ExpressionMatrix simplifyMatrix = ((VariableMatrix) current).getMatrix().copy();
                for (int rowIndex = 0; rowIndex < simplifyMatrix.rows(); rowIndex++) {
                    for (int colIndex = 0; colIndex < simplifyMatrix.columns(); colIndex++) {
                        TermList term = simplifyMatrix.get(rowIndex, colIndex);
                        simplifyMatrix.put(rowIndex, colIndex, simplifyMultiplication(term));
                    }
                }
                current = MatrixFactory.wrap(simplifyMatrix);
            } else if (current instanceof ListValue) {
                ListValue c = (ListValue) current;
                // The cells of this list value are simplified and rebuilt only when hasNoItems is
                // true.
                if (c.hasNoItems()) {
                    ExpressionMatrix simplifyMatrix = c.getMatrix().copy();
                    for (int rowIndex = 0; rowIndex < simplifyMatrix.rows(); rowIndex++) {
                        for (int colIndex = 0; colIndex < simplifyMatrix.columns(); colIndex++) {
                            TermList element = simplifyMatrix.get(rowIndex, colIndex);
                            TermList simplifyElement = simplifyMultiplication(element);
                            simplifyMatrix.put(rowIndex, colIndex, simplifyElement);
                        }
                    }
                    current = VectorVariables.createFromValue(simplifyMatrix);
                }
            }
            newExpression.add(current);
        }
        return newExpression;
    }

    /**
     * Append missing close parenthesis <code>)</code> to end of the expression.
     *
     * @param expression current expression
     */
    public static void appendMissingCloseParens(TermList expression) {
        // opens counts open minus close parentheses. A positive surplus gets that many closers
        // appended, so ( ( 1 ) gains one ), while a surplus of closers adds nothing.
        int opens = 0;
        // Count open parenthesis
        for (Token symbol : expression) {
            if (symbol instanceof Bracket) {
                Bracket c = (Bracket) symbol;
                if (c.getType() == TokenType.B_PARENTHESES_OPEN) {
                    opens += 1;
                } else if (c.getType() == TokenType.B_PARENTHESES_CLOSE) {
                    opens -= 1;
                }
            }
        }
        while (opens > 0) {
            expression.add(BracketFactory.closeParenthesis());
            opens -= 1;
        }
    }
}
