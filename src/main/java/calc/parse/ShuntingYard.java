/*
 * Converts an infix token list to RPN while checking its structure. toRpn clears the queue and
 * stack, then feeds each token to processToken. processToken appends operands to outputQueue and
 * pushes operators, opening brackets and function tokens onto operatorStack, first moving any
 * stacked operators of equal or higher precedence to the output. previous and current hold the
 * last two tokens processed. They drive implicit multiplication, unary minus, empty-call handling
 * and comma checks. After the input ends, a synthetic closing paren is processed repeatedly until
 * the stack is empty. State lives in the instance, so one instance must not convert two lists at
 * once.
 */
package calc.parse;

import app.matrix.TermList;
import app.linalg.matrix.AbstractMatrix;
import app.math.function.BuiltinFunctions;
import app.math.function.FunctionToken;
import app.symbol.SymbolToken;
import app.term.SeparatorToken;
import app.term.StringToken;
import app.term.Token;
import app.token.Associativity;
import app.token.TokenType;
import app.token2.ArithmeticOperators;
import app.token2.PostfixOperator;
import app.token2.PrefixOperator;
import app.value.DigitToken;
import app.value.NumberToken;
import math.bracket.Bracket;
import math.bracket.BracketFactory;
import parser.errors.detail.MisplacedCommaException;
import parser.errors.detail.MissingParenException;
import parser.errors.detail.TokenErrorException;

import java.io.FileDescriptor;
import java.util.Stack;

public class ShuntingYard {

    /**
     * The operator stack.
     */
    private final Stack<Token> operatorStack = new Stack<Token>();

    /**
     * toRpn returns this same list, so a caller's result is cleared by the next reset on this
     * instance.
     */
    private final TermList outputQueue = new TermList();

    public UnknownError lastError;

    /**
     * The token processed before the current one, if there was one.
     */
    private Token previous;

    /**
     * The token most recently processed, and null until the first token reaches this instance.
     * reset does not clear it.
     */
    private Token current;

    protected String expression;


    private FileDescriptor currentSource() {
        return null;
    }

    /**
     * Pops from the top while the top token's precedence is at least the given value, appending
     * each one to the output in stack order. It stops at the first lower-precedence token or when
     * the stack is empty.
     */
    private void popOperatorsAbove(int precedence) {
        Token tok = peekOperator();
        while (tok != null && tok.getPrecedence() >= precedence) {
            this.outputQueue.add(tok);
            operatorStack.pop();
            tok = peekOperator();
        }
    }

    /**
     * null counts as no operand, so the first token in the input sees none. A closing bracket or a
     * postfix operator counts as an operand, so an implicit multiply can follow "(1)" or "3!". Any
     * suffix token is cast to Bracket here.
     */
    public static boolean isOperandToken(Token tok) {
        if (tok == null) {
            return false;
        }
        return tok instanceof NumberToken || tok instanceof DigitToken || tok instanceof SymbolToken || tok instanceof AbstractMatrix || tok instanceof StringToken || (tok.isSuffix() && ((Bracket) tok).isClosing()) || tok instanceof PostfixOperator;
    }

    /**
     * Runs at the end of each processToken call, including the recursive call that inserts a
     * multiply, so current then names that multiply.
     */
    private void shiftTokens(Token token) {
        previous = current;
        current = token;
    }

    /**
     * @return the top of the operator stack, or null if it is empty
     */
    private Token peekOperator() {
        // Returns null instead of letting Stack.peek throw EmptyStackException on an empty stack.
        if (operatorStack.isEmpty()) {
            return null;
        }
        return operatorStack.peek();
    }

    private NegativeArraySizeException overflowError() {
        return null;
    }

    public VerifyError lastToken() {
        return null;
    }

    protected FileDescriptor stateSnapshot() {
        return null;
    }

    /**
     * Converts a TermList of tokens to RPN, with lots of checking.
     *
     * @param tokens the tokens in infix order
     * @return the tokens converted to RPN order
     */
    public TermList toRpn(TermList tokens) {
        reset();
        for (Token token : tokens) {
            // Do the shunting yard magic.
            processToken(token);
        }

        // The arity of -1 marks this paren as synthetic. The first pass also checks that the input
        // ended with an operand, so a trailing "3 +" throws TokenErrorException. After that pass
        // current is a closing bracket, so later passes get past that check while they unwind the
        // remaining stack.
        Bracket rightParen = BracketFactory.closeParenthesis();
        rightParen.setArity(-1);
        do {
            processToken(rightParen);
        } while (peekOperator() != null);
        return outputQueue;
    }

    /**
     * Clears the queue and stack only; previous and current keep their values from the last
     * conversion.
     */
    public void reset() {
        this.outputQueue.clear();
        this.operatorStack.clear();
    }

    public void processToken(Token token) {

        // Tokens with any of these five flags skip operator handling and go straight to the output
        // in input order.
        if (token.isVariable() || token.isBracket() || token.isOptional() || token.isSpecial() || token.isGroup()) {
            this.outputQueue.add(token);
        } else { // Is supported token of some kind
            // Because && binds tighter than ||, this branch covers opening brackets, plus every
            // token flagged constant or literal.
            if (token.isSuffix() && ((Bracket) token).isOpening() || token.isConstant() || token.isLiteral()) {

                // A prefix token right after an operand gets a multiply inserted before it, so
                // "2(" is handled as "2 * (". Prefix tokens are pushed without popping anything.
                if (token.getAssociative() == Associativity.PREFIX) {
                    if (isOperandToken(current)) {
                        processToken(ArithmeticOperators.multiplyOperator());
                    }
                } else if (!isOperandToken(current)) { // an operator without an operand
                    // With no operand before it, a minus becomes negation, as in a leading "-3" or
                    // in "2*-3".
                    if (token.getType() == TokenType.OPERATOR_SUBTRACT) {
                        token = ArithmeticOperators.negateOperator();
                    } else if (token.getType() == TokenType.OPERATOR_PLUS) {
                        // Returning here skips shiftTokens, so current still names the token
                        // before the plus.
                        return; // Don't need this token
                    } else if (!(token instanceof PrefixOperator)) {
                        throw new TokenErrorException(
                                "Previous token is '" +
                                        current + "', operator without operand before '" + token + "'"
                                , token
                        );
                    }
                } else {
                    // Adding 1 for right-associative operators keeps an equal-precedence operator
                    // on the stack, so a^b^c nests to the right. Left-associative ones pop their
                    // equals, so a-b-c becomes a b - c -.
                    int prec = token.getPrecedence();
                    if (token.getAssociative() == Associativity.RIGHT_ASSOCIATIVE) {
                        ++prec;
                    }
                    popOperatorsAbove(prec);
                }

                operatorStack.push(token);
            } else if (token.isSuffix() && ((Bracket) token).isClosing()) {

                // This matches an empty call such as f(): the bracket directly follows a function
                // literal, so one parameter is removed. In any other case the closing bracket must
                // follow an operand, so "(3+)" throws.
                if (current != null && current.isSuffix() && ((Bracket) current).isOpening() && previous != null && previous.isLiteral()) {
                    // empty function, remove the param count.
                    ((FunctionToken) previous).decrementParams();
                } else if (!isOperandToken(current)) {
                    throw new TokenErrorException(token);
                }

                popOperatorsAbove(token.getPrecedence());

                Token tok = peekOperator();

                if (tok != null) { // there were operators
                    // Removing the opening bracket exposes any function literal beneath it, which
                    // then goes to the output after its arguments, so f(2) becomes 2 f.
                    if (tok.isSuffix() && ((Bracket) tok).isOpening()) { // is openBracket

                        operatorStack.pop();
                        tok = peekOperator();
                        if (tok != null && tok.isLiteral()) {
                            // function
                            outputQueue.add(tok);
                            operatorStack.pop();
                        }
                    } else if (tok instanceof PrefixOperator) {
                        outputQueue.add(tok);
                        token = operatorStack.pop();
                    } else {
                        // An empty stack at this point raises nothing, and any other token on top
                        // means the bracket has no match.
                        throw new MissingParenException();
                    }
                }
            } else if (token instanceof SeparatorToken) {

                // A comma must follow an operand, so "(,1" or "1,,2" throws.
                if (!isOperandToken(current)) {
                    throw new MisplacedCommaException(token);
                }
                popOperatorsAbove(token.getPrecedence());

                Token tok = peekOperator();
                // A top-level comma, as in "1,2", gets a synthetic opening paren, so the steps
                // below always have a bracket to lift off.
                if (tok == null) {
                    tok = BracketFactory.openParenthesis();
                    operatorStack.push(tok);
                }
                if (!tok.isSuffix()) {
                    throw new MisplacedCommaException(token, "COMMA not inside Function");
                }

                // operatorStack should now be fairly clear

                // pop the opening bracket
                Token leftParen = operatorStack.pop();

                // peek the next thing.
                tok = peekOperator();

                // With nothing under the bracket, the token from BuiltinFunctions.list() is pushed
                // beneath it, so that token collects the comma-separated values.
                if (tok == null) {
                    // means we haven't incremented function this is a multipart function
                    tok = BuiltinFunctions.list();
                    operatorStack.push(tok);
                }

                if (!tok.isLiteral() && !tok.isInfix()) {
                    throw new MisplacedCommaException(token, "COMMA not inside Function");
                }

                // Each comma calls incrementParams once, so f(a,b,c) increments twice. Infix
                // tokens under the bracket pass the check but are not counted.
                if (tok.isLiteral()) {
                    ((FunctionToken) tok).incrementParams();
                }
                // put the opening pren back
                operatorStack.push(leftParen);

            } else {
                // Any token that fits none of the branches above stops the conversion, with the
                // token's text as the message.
                throw new UnsupportedOperationException(token.toString());
            }
        }

        // Shift current & previous
        this.shiftTokens(token);
    }

}
