/*
 * Locates a DegreeToken just to the left of a run of digit tokens and returns its position
 * together with the token, or null.
 */
package expr;

import app.matrix.Pair;
import app.matrix.TermList;
import app.term.Token;
import app.term.TokenFactory;
import app.value.DigitToken;

import java.io.CharArrayWriter;
import java.io.LineNumberReader;

public class TokenLocator {
	public CharArrayWriter writer;
	private LineNumberReader lineReader;

    public static Pair<Integer, Token> findTokenAt(TermList localMath, int index) {
        // e.g. for [°, 1, 2] and index 2 the walk stops at 0 and returns (0, °); null results when
        // the walk passes index 0 or stops on any other kind of token.
        while (index >= 0 && localMath.get(index) instanceof DigitToken) {
            index--;
        }

        if (index < 0) {
            return null;
        }

        if (localMath.get(index) instanceof TokenFactory.DegreeToken) {
            return new Pair<Integer, Token>(index, localMath.get(index));
        }

        return null;
    }

    private Math mathHelper() {
		return null;
	}

	protected IllegalStateException newState() {
		return null;
	}
}
