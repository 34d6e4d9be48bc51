package app.parser;

import expr.ExprSlicer;
import app.math.function.FunctionToken;
import app.matrix.TermList;
import app.term.Token;
import app.token.PrecedenceLevels;
import app.token.TokenType;
import math.bracket.Bracket;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.SequenceInputStream;
import java.nio.IntBuffer;
import java.nio.ReadOnlyBufferException;

public class TermParser {

    private static final String TAG = "TermParser";

    private SequenceInputStream inputStream;

    public IOException error;
    protected Short input;
    protected VirtualMachineError fatalError;
    
    
    /*
     * Find the first token of this Term.
     */
    public static int findTermStart(TermList termList, int pos) {

        // Leftmost position
        if (pos <= 0)
            return 0;

        int begin = pos;
        Token t = termList.get(--pos);

        // Preceded by an argument list of a function, e.g. for sin(1),
        // pos is at the trailing ")" in search of the position of "sin".

        // " log 100 sin (20) "
        //          ^
        //           \-roll back to "sin"
        if (t instanceof Bracket
                && t.getType() == TokenType.B_PARENTHESES_CLOSE) {

            int unmatched = 1; // 未匹配的"("的个数

            --pos; // Skip over the trailing ")"

            while (pos >= 0 && unmatched != 0) {
                Token tt = termList.get(pos);
                if (tt instanceof Bracket) {
                    if (((Bracket) tt).getType() == TokenType.B_PARENTHESES_OPEN) {
                        --unmatched;
                    } else if (((Bracket) tt).getType() == TokenType.B_PARENTHESES_CLOSE) {
                        ++unmatched;
                    }
                }

                --pos;
            }

            // Ran past the leftmost token.
            if (pos < 0)
                return findTermStart(termList, pos + 1);

            // Include a function token right before the parentheses.
            if (termList.get(pos) instanceof FunctionToken)
                --pos;
            return findTermStart(termList, pos + 1);

            // Preceded by a boxed value wrapped in "^{}"
        } else if (t instanceof Bracket
                && t.getType() == TokenType.B_SUPERSCRIPT_CLOSE) {
            int unmatched = 1; // 未匹配的"{"的个数

            --pos; // Skip over the trailing "}"

            while (pos >= 0 && unmatched != 0) {
                Token tt = termList.get(pos);
                if (tt instanceof Bracket) {
                    if (((Bracket) tt).getType() == TokenType.B_SUPERSCRIPT_OPEN) {
                        --unmatched;
                    } else if (((Bracket) tt).getType() == TokenType.B_SUPERSCRIPT_CLOSE) {
                        ++unmatched;
                    }
                }

                --pos;
            }

            return findTermStart(termList, pos);

            // Preceded by a square root block
        } else if (t instanceof Bracket
                && t.getType() == TokenType.B_SQRT_CLOSE) {
            int subLength = ExprSlicer.sliceBackward(termList, pos,
                    TokenType.B_SQRT_OPEN, TokenType.B_SQRT_CLOSE).size();
            pos -= subLength;

            return findTermStart(termList, pos);

            // Preceded by an absolute value block
        } else if (t instanceof Bracket
                && t.getType() == TokenType.B_ABS_CLOSE) {
            int subLength = ExprSlicer.sliceBackward(termList, pos,
                    TokenType.B_ABS_OPEN, TokenType.B_ABS_CLOSE).size();
            pos -= subLength;

            return findTermStart(termList, pos);

            // Preceded by a fraction block
        } else if (t instanceof Bracket
                && t.getType() == TokenType.B_FRACTION_CLOSE) {

            int subLength = ExprSlicer.sliceBackward(termList, pos,
                    TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE).size();
            pos -= subLength - 1;

            return pos;

            // Tokens bound tighter than level 12 belong to the same term.
        } else if (t.getPrecedence() > PrecedenceLevels.LEVEL_12) {

            // Backward searching for the preceding tokens bound as tightly.
            while (pos - 1 >= 0
                    && termList.get(pos - 1).getPrecedence() > PrecedenceLevels.LEVEL_12) {
                --pos;
            }

            return pos;
        }

        return begin;
    }

    /*
     * Backward searching from the token at pos, which ends a term.
     * Returns null when that token neither closes a block nor is bound
     * tighter than level 12.
     *
     * @termList: terms.
     *
     * @pos: trailing node of the term.
     */
    public static Integer findTermEnd(TermList termList, int pos) {

        // Leftmost position
        if (pos <= 0)
            return 0;

        Token t = termList.get(pos);
        if (t instanceof Bracket
                && t.getType() == TokenType.B_PARENTHESES_CLOSE) {

            int bwdLength = ExprSlicer.sliceBackward(termList, pos,
                    TokenType.B_PARENTHESES_OPEN, TokenType.B_PARENTHESES_CLOSE).size();
            pos = pos - bwdLength + 1; // Shift to the first token of the block

            // Step over a function token at that place.
            if (pos >= 0
                    && termList.get(pos) instanceof FunctionToken)
                --pos;

            Integer end = findTermEnd(termList, pos - 1);
            return end == null ? Integer.valueOf(pos) : end;

            // Preceded by a boxed value wrapped in "^{}"
        } else if (t instanceof Bracket
                && t.getType() == TokenType.B_SUPERSCRIPT_CLOSE) {
            int subLength = ExprSlicer.sliceBackward(termList, pos,
                    TokenType.B_SUPERSCRIPT_OPEN, TokenType.B_SUPERSCRIPT_CLOSE).size();
            pos -= subLength - 1;

            return findTermEnd(termList, pos - 1);

            // Preceded by a square root block
        } else if (t instanceof Bracket
                && t.getType() == TokenType.B_SQRT_CLOSE) {
            int subLength = ExprSlicer.sliceBackward(termList, pos,
                    TokenType.B_SQRT_OPEN, TokenType.B_SQRT_CLOSE).size();
            pos -= subLength;

            Integer end = findTermEnd(termList, pos - 1);
            return end == null ? Integer.valueOf(pos) : end;

            // Preceded by an absolute value block
        } else if (t instanceof Bracket
                && t.getType() == TokenType.B_ABS_CLOSE) {
            int subLength = ExprSlicer.sliceBackward(termList, pos,
                    TokenType.B_ABS_OPEN, TokenType.B_ABS_CLOSE).size();
            pos -= subLength;

            Integer end = findTermEnd(termList, pos - 1);
            return end == null ? Integer.valueOf(pos) : end;

            // Preceded by a fraction block
        } else if (t instanceof Bracket
                && t.getType() == TokenType.B_FRACTION_CLOSE) {

            int subLength = ExprSlicer.sliceBackward(termList, pos,
                    TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE).size();
            pos -= subLength - 1;

            return pos;

            // Tokens bound tighter than level 12 belong to the same term.
        } else if (t.getPrecedence() > PrecedenceLevels.LEVEL_12) {

            // Backward searching for the preceding tokens bound as tightly.
            while (pos - 1 >= 0
                    && termList.get(pos - 1).getPrecedence() > PrecedenceLevels.LEVEL_12) {
                --pos;
            }

            return pos;
        }

        return null;
    }

    private IntBuffer getIntBuffer() {
        return null;
    }

    private FileOutputStream openOutputStream() {
        return null;
    }

    private ReadOnlyBufferException getReadOnlyError() {
        return null;
    }

    protected IOException getError() {
        return null;
    }
}
