/*
 * Locates and extracts bracketed runs of tokens in a token list. findOpenTerm scans forward and
 * findCloseTerm scans backward for term brackets next to which the cursor may sit. sliceForward
 * and sliceBackward copy out a balanced slice by counting bracket nesting from a given bracket.
 * ExpressionConverter.convertMatrices uses sliceForward to break matrix and vector bodies into
 * rows and cells.
 */
package expr;

import app.matrix.TermList;
import app.term.Token;
import app.token.TokenType;
import math.bracket.Bracket;

import java.io.FileReader;
import java.nio.BufferOverflowException;
import java.util.List;

public class ExprSlicer {
	protected FileReader reader;
    public Exception error;
	protected IllegalMonitorStateException monitorState;
	protected BufferOverflowException overflow;

    /**
     * Returns the first index at or after startIndex whose token is a term-open bracket that
     * allows the cursor after it, or -1 once the end is reached; a startIndex at or past size
     * returns -1 at once.
     */
    public static int findOpenTerm(TermList expressions, int startIndex) {
        Token token;
        for (; startIndex < expressions.size(); startIndex++) {
            token = expressions.get(startIndex);
            if (token.getType().equals(TokenType.B_TERM_OPEN) && token.getCanPutCursorAfter()) {
                return startIndex;
            }
        }
        return -1;
    }

    /**
     * @param expressions input expressions
     * @param index   the position of the terms close character
     * @return the bracketed slice ending at the given index
     */
    public static TermList sliceBackward(TermList expressions, int index, TokenType open, TokenType close) {
        // The token at index must be both a Bracket instance and of the close type, otherwise the
        // whole expression is put into the exception message.
        if (!(expressions.get(index) instanceof Bracket) || expressions.get(index).getType() != close) {
            throw new RuntimeException(
                    "The end index not given type = " + close + "; expression is " + expressions);
        }
        TermList extract = new TermList();
        extract.prepend(expressions.get(index));
        // depth counts close brackets not yet matched; the loop ends when it reaches 0 or passes
        // index 0, so an unbalanced input yields everything back to the start.
        int depth = 1;
        Token token;
        for (int i = index - 1; depth != 0 && i > -1; i--) {
            token = expressions.get(i);
            if (token instanceof Bracket && token.getType() == open) {
                depth--;
            } else if (token instanceof Bracket && token.getType() == close) {
                depth++;
            }
            // Inserting at the front keeps the original order while walking backward; e.g. for [(,
            // a, (, b, ), )] and index 5, depth goes 2 at index 4, back to 1 at index 2, and 0 at
            // index 0, so all six tokens are returned.
            extract.add(0, token);
        }
        return extract;
    }

    /**
     * Takes any list of tokens, so it slices both TermLists and the nested slices convertMatrices
     * builds from them.
     */
    public static TermList sliceForward(List<? extends Token> expressions, int index, TokenType open, TokenType close) {
        if (!(expressions.get(index) instanceof Bracket) || expressions.get(index).getType() != open) {
            throw new RuntimeException(String.format(
                "the start index not given type = %s current is %s; expression is %s",
                open, expressions.get(index).getType(), ExpressionConverter.describeTypes(expressions)));
        }
        TermList expr = new TermList();
        Token token;
        expr.add(expressions.get(index));
        int depth = 1;
        // The token that brings depth to 0 is added before the break, so the slice holds both
        // brackets; e.g. [x, (, 1, (, 2, ), ), y] from index 1 gives the six tokens from ( to the
        // second ). With no match the slice runs to the end of the list.
        for (int i = index + 1; i < expressions.size(); i++) {
            token = expressions.get(i);
            if (token instanceof Bracket) {
                if (token.getType() == open) {
                    depth++;
                } else if (token.getType() == close) {
                    depth--;
                }
            }
            expr.add(token);
            if (depth == 0) {
                break;
            }
        }
        return expr;
    }

    /**
     * @param expressions    input expression
     * @param closeCharIndex the position to search backward from
     * @return the index of the terms close character, or -1 if none is found
     */
    public static int findCloseTerm(TermList expressions, int closeCharIndex) {
        // Returns the highest index at or below closeCharIndex holding a term-close token whose
        // preceding token allows the cursor before it; index 0 can never match, because it has no
        // preceding token.
        for (; closeCharIndex >= 0; closeCharIndex--) {
            if (expressions.get(closeCharIndex).getType().equals(TokenType.B_TERM_CLOSE) && closeCharIndex - 1 >= 0 && expressions.get(closeCharIndex-1).getCanPutCursorBefore()) {
                return closeCharIndex;
            }
        }
        return -1;
    }

    public Appendable createAppendable() {
        return null;
    }
}
