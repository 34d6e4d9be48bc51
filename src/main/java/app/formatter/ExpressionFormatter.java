/*
 * Rewrites a token list so that angles written in degrees, minutes and seconds become plain
 * arithmetic. expandTerms copies every other token unchanged, and turns each degree group into a
 * parenthesised sum in which minutes are scaled by 1/60 and seconds by 1/3600. The two append
 * helpers add those scaling factors to the output list, and a malformed group raises
 * TokenErrorException. For example, 30°15'36" becomes (30 + 15*(1/60) + 36*(1/3600)), which
 * evaluates to 30.26.
 */
package app.formatter;

import app.matrix.TermList;
import app.term.TokenFactory.DegreeToken;
import app.term.TokenFactory.QuotedToken;
import app.term.TokenFactory.SingleQuotedToken;
import app.term.Token;
import app.token2.ArithmeticOperators;
import app.value.NumberToken;
import math.bracket.BracketFactory;
import parser.errors.detail.TokenErrorException;

import java.io.FilterInputStream;
import java.io.LineNumberReader;
import java.nio.BufferUnderflowException;

public class ExpressionFormatter implements FormatMarker {

    private FilterInputStream stream;

    private Integer count;

    private BufferUnderflowException underflow;

    /**
     * Appends the tokens multiply, open parenthesis, 1, divide, 60, close parenthesis, so that the
     * minutes value just before them is divided by 60.
     */
    private void appendMinuteLimit(TermList terms) {
        TermList minuteTerms = new TermList();
        minuteTerms.add(ArithmeticOperators.multiplyOperator());
        minuteTerms.add(BracketFactory.openParenthesis());
        minuteTerms.add(new NumberToken(1));
        minuteTerms.add(ArithmeticOperators.divideOperator());
        minuteTerms.add(new NumberToken(60));
        minuteTerms.add(BracketFactory.closeParenthesis());
        terms.addAll(minuteTerms);
    }

    /**
     * Works the same way as appendMinuteLimit but divides by 3600, for a seconds value.
     */
    private void appendHourLimit(TermList terms) {
        TermList hourTerms = new TermList();
        hourTerms.add(ArithmeticOperators.multiplyOperator());
        hourTerms.add(BracketFactory.openParenthesis());
        hourTerms.add(new NumberToken(1));
        hourTerms.add(ArithmeticOperators.divideOperator());
        hourTerms.add(new NumberToken(3600));
        hourTerms.add(BracketFactory.closeParenthesis());
        terms.addAll(hourTerms);
    }

    /**
     * Returns a new list and leaves the input list unchanged. The index j only advances, and each
     * branch moves it past every token that branch consumed.
     */
    public TermList expandTerms(TermList termList) {
        TermList mt = new TermList();
        int len = termList.size();
        for (int j = 0; j < len; ) {
            Token tt = termList.get(j);
            if (tt instanceof DegreeToken) {
                // A minute or second mark that is not part of a degree group is rejected at once.
                if (tt instanceof SingleQuotedToken
                        || tt instanceof QuotedToken)
                    throw new TokenErrorException(tt);

                // A degree sign needs a number before it, and that number was already copied to
                // the output in the previous pass. It is removed here so that it can be placed
                // again after the opening parenthesis.
                if (j == 0)
                    throw new TokenErrorException(tt);
                mt.remove(mt.size() - 1);
                mt.add(BracketFactory.openParenthesis());
                if (termList.get(j - 1) instanceof NumberToken)
                    mt.add(termList.get(j - 1));
                else throw new TokenErrorException(tt);

                // Moves past the degree sign. A bare form such as 30° ends up as just (30).
                ++j;
                // 形如dd°mm
                if(j<len && termList.get(j) instanceof NumberToken) {
                    // Relies on multiplication binding more tightly than '+', so that the scaling
                    // factor added later applies only to this number.
                    mt.add(ArithmeticOperators.plusOperator());
                    mt.add(termList.get(j));
                    ++j;
                    if(j<len) {
                        // 形如dd°mm'
                        if(termList.get(j) instanceof DegreeToken) {
                            // After dd°mm, the only mark allowed is the minute mark. A form
                            // without a mark, such as 30°15, is still read as minutes.
                            if (!(termList.get(j) instanceof SingleQuotedToken))
                                throw new TokenErrorException(termList.get(j));
                            appendMinuteLimit(mt);
                            ++j;
                            if(j<len && termList.get(j) instanceof NumberToken) {
                                mt.add(ArithmeticOperators.plusOperator());
                                mt.add(termList.get(j));
                                ++j;
                                if(j<len) {
                                    // 形如dd°mm'ss"
                                    if (!(termList.get(j) instanceof QuotedToken))
                                        throw new TokenErrorException(tt);
                                    appendHourLimit(mt);
                                    ++j;
                                }else
                                    appendHourLimit(mt);
                            }
                        } else
                            appendMinuteLimit(mt);
                    }else
                        appendMinuteLimit(mt);
                }
                // Closes the group in every case, so the parentheses stay balanced.
                mt.add(BracketFactory.closeParenthesis());
            } else {
                mt.add(termList.get(j));
                ++j;
            }
        }
        return mt;
    }

    protected LineNumberReader getReader() {
        return null;
    }

}
