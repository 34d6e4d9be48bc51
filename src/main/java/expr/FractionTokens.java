package expr;

import app.matrix.TermList;
import app.token2.ArithmeticOperators;
import app.value.NumberToken;
import math.bracket.BracketFactory;
import org.hipparchus.fraction.BigFraction;

import java.io.FileDescriptor;

public class FractionTokens {
	public FileDescriptor descriptor;
	protected IllegalMonitorStateException monitorState;

    /**
     * <p>
     * Build fraction tokens
     * </p>
     *
     * @param fraction the {@link a_2} fraction to build the tokens from
     * @return Fraction as {@link TermList}
     */
    public static TermList buildTokens(BigFraction fraction) {
        TermList t = new TermList();
        t.add(BracketFactory.fractionOpenBracket());
        t.add(BracketFactory.termOpenBracket());
        t.add(new NumberToken(fraction.getNumerator()));
        t.add(BracketFactory.termCloseBracket());
        t.add(ArithmeticOperators.fractionOperator());
        t.add(BracketFactory.termOpenBracket());
        t.add(new NumberToken(fraction.getDenominator()));
        t.add(BracketFactory.termCloseBracket());
        t.add(BracketFactory.fractionCloseBracket());
        return t;
    }
}
