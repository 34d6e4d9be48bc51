package expr;

import app.matrix.TermList;
import app.token2.ArithmeticOperators;
import app.value.NumberToken;
import math.bracket.BracketFactory;
import org.c.f.a_2;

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
    public static TermList buildTokens(a_2 fraction) {
        TermList t = new TermList();
        t.add(BracketFactory.fractionOpenBracket());
        t.add(BracketFactory.termOpenBracket());
        t.add(new NumberToken(fraction.c()));
        t.add(BracketFactory.termCloseBracket());
        t.add(ArithmeticOperators.fractionOperator());
        t.add(BracketFactory.termOpenBracket());
        t.add(new NumberToken(fraction.b()));
        t.add(BracketFactory.termCloseBracket());
        t.add(BracketFactory.fractionCloseBracket());
        return t;
    }
}
