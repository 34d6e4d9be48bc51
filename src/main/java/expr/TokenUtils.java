/*
 * Static predicates and transforms over token lists: they detect equals operators, colon
 * delimiters and non-unary brackets, classify single tokens by operator class, split a list at
 * colons and number tokens by position. Each method makes one pass over its list, or checks one
 * token.
 */
package expr;

import app.matrix.TermList;
import app.term.Token;
import app.term.TokenFactory;
import app.token.TokenType;
import app.token2.BaseOperator;
import app.token2.BinaryOperator;
import app.token2.PostfixOperator;
import app.token2.PrefixOperator;

import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.io.File;
import java.io.StreamTokenizer;
import java.util.ArrayList;

public class TokenUtils {
    private CharArrayWriter writer;
    protected CharConversionException error;
    public File file;
    private DataOutputStream output;

    /**
     * <p>
     * Return if the given expression {@link TermList}
     * contains equals operator or not
     * </p>
     *
     * @param expressions {@link TermList}
     * @return true or false
     */
    public static boolean hasEquals(TermList expressions) {
        for (Token token : expressions) {
            // Both a BaseOperator instance and the OPERATOR_EQUAL type are required, so an
            // equal-typed token of another class does not count.
            if (token instanceof BaseOperator && token.getType() == TokenType.OPERATOR_EQUAL) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSeparator(Token token) {
        return token instanceof BinaryOperator;
    }

    public static void indexTokens(TermList results) {
        for (int index = 0; index < results.size(); index++) {
            // Passes each token's position to setArity, so the first token gets 0, the second 1,
            // and so on.
            results.get(index).setArity(index);
        }
    }

    public static boolean isSignedOperand(Token token) {
        // null gives false; otherwise the result is true for a PrefixOperator, or for a token
        // typed subtract or plus. The non-short-circuit | evaluates getType even when the token is
        // a PrefixOperator.
        if (token == null) return false;

        return (token instanceof PrefixOperator | token.getType().equals(TokenType.OPERATOR_SUBTRACT)) |
                token.getType().equals(TokenType.OPERATOR_PLUS);
    }

    public static boolean hasDelimiter(TermList expressions) {
        for (Token token : expressions) {
            if (token instanceof TokenFactory.ColonToken) {
                return true;
            }
        }
        return false;
    }

    public static boolean isVariable(Token last) {
        // True only for PostfixOperator instances.
        return last instanceof PostfixOperator;
    }

    public static ArrayList<TermList> splitOnDelimiter(TermList localMath) {
        TermList sb = new TermList();
        ArrayList<TermList> delimit = new ArrayList<>();
        // Colons are dropped and close the current part, so n colons give n+1 parts, and a
        // leading, trailing or doubled colon gives an empty TermList; e.g. [a, :, :, b] gives [a],
        // [], [b].
        for (Token t : localMath) {
            if (t instanceof TokenFactory.ColonToken) {
                delimit.add(sb);
                sb = new TermList();
            } else {
                sb.add(t);
            }
        }
        delimit.add(sb);
        return delimit;
    }

    /**
     * Determine whether the given expressions
     * contain a bracket token that is not unary
     *
     * @param localMath expressions as {@link TermList}
     * @return true if such a token is found
     */
    public static boolean needsImplicitOperator(TermList localMath) {
        for (Token token : localMath) {
            // Stops at the first token that is a bracket and is not unary.
            if (token.isBracket() && !token.isUnary()) {
                return true;
            }
        }
        return false;
    }

    protected ExceptionInInitializerError newError() {
        return null;
    }

    protected StreamTokenizer newTokenizer() {
        return null;
    }
}
