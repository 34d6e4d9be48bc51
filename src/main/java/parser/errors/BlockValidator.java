/*
 * Validates a term list before conversion and evaluation, throwing a parser exception at the first
 * failed check. validate indexes the tokens, clears each token's error flag, rejects an empty
 * list, gathers every empty-block token into one exception, then checks bracket nesting with a
 * stack. parseWithCallback runs that validation, prints the parse tree under the given context,
 * has the evaluation engine parse that text, and reports success or the caught exception to the
 * listener.
 */
package parser.errors;

import expr.TokenUtils;
import app.matrix.TermList;
import app.config.ComputeContext;
import app.parse.ExpressionConverter;
import parser.errors.detail.EmptyBlockException;
import parser.errors.detail.MismatchException;
import parser.errors.detail.UnbalancedBracketException;
import app.calc.task.CalcTask.ResultListener;
import app.token.TokenType;
import math.bracket.Bracket;
import app.term.Token;
import java.util.Stack;
import org.matheclipse.core.eval.EvalEngine;

/**
 * Checks a token list: not empty, no empty blocks and balanced brackets
 * */
public class BlockValidator {

    public static void validate(TermList terms) {
        TokenUtils.indexTokens(terms);
        // Flags are cleared first so marks left by an earlier failed run do not linger;
        // TokenErrorException sets them again on the tokens it names.
        disableFlags(terms);
        checkNotEmpty(terms);
        checkEmptyBlocks(terms);
        checkNesting(terms);
    }

    /**
     * Any exception from validation, tree building or engine parsing goes to onError; onStart
     * receives the terms only when all three steps succeed.
     */
    public static void parseWithCallback(TermList terms, ComputeContext context, ResultListener listener) {
        try {
            BlockValidator.validate(terms);
            String s = ExpressionConverter.parseTree(terms).print(context);
            EvalEngine.get().parse(s);
            listener.onStart(terms);
        } catch (Exception exception) {
            listener.onError(exception);
        }
    }

    protected Character character;

    protected Exception lastError() {
        return null;
    }

    public ArrayStoreException storeError() {
        return null;
    }

    private static void disableFlags(TermList terms) {
        for (Token token : terms) {
            token.setErrorToken(false);
        }
    }

    /**
     * Each closing bracket must match the most recent unmatched opening one: for "( ]" the "(" is
     * pushed, then popped for "]" and, failing to match, "]" is thrown; a closing bracket with an
     * empty stack throws at once.
     */
    private static void checkNesting(TermList terms) {
        Stack<Bracket> stack = new Stack<>();
        for (int i = 0; i < terms.size(); i++) {
            Token token = terms.get(i);
            if (token instanceof Bracket) {
                Bracket bracket = (Bracket) token;
                if (bracket.isOpening()) {
                    stack.push(bracket);
                } else {
                    // found closing
                    if (stack.isEmpty()) {
                        throw new UnbalancedBracketException(token);
                    } else {
                        Bracket topOfStack = stack.pop();
                        if (bracket.matches(topOfStack)) {
                            // ok
                        } else {
                            throw new UnbalancedBracketException(token);
                        }
                    }
                }
            }
        }
    }

    /**
     * The list is created lazily, so it stays null when no token has the empty-block type.
     */
    private static void checkEmptyBlocks(TermList terms) {
        TermList empties = null;
        for (int i = 0; i < terms.size(); i++) {
            Token token = terms.get(i);
            if (token.getType().equals(TokenType.EMPTY_BLOCK)) {
                if (empties == null) {
                    empties = new TermList();
                }
                empties.add(token);
            }
        }
        if (empties != null && !empties.isEmpty()) {
            Token[] typed = new Token[empties.size()];
            throw new EmptyBlockException(empties.toArray(typed));
        }
    }

    private static void checkNotEmpty(TermList terms) {
        if (terms.isEmpty()) {
            throw new MismatchException();
        }
    }

}
