package com.drasalio.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.math.function.BuiltinFunctions;
import app.math.function.MatrixFunction;
import app.matrix.TermList;
import app.term.Token;
import app.token.TokenType;
import app.token.operator.RangeOperator;
import com.drasalio.convert.LatexConverter;
import com.drasalio.node.InvalidTokenException;
import com.drasalio.node.ParseContext;
import com.drasalio.node.env.Environment;

import org.junit.Test;

/** TeX read into calculator tokens (pending until the token model and the engine compile). */
public class LatexParserTest {

    private static TermList read(String tex) {
        return new ParseContext(new Environment(), new StringScanner(LatexConverter.preprocess(tex))).parse();
    }

    private static boolean hasType(TermList terms, TokenType type) {
        for (Token token : terms) {
            if (token.getType() == type) return true;
        }
        return false;
    }

    @Test
    public void fractionBecomesDivision() {
        TermList terms = read("\\frac{1}{2}");
        assertTrue(hasType(terms, TokenType.OPERATOR_DIV));
        assertTrue(hasType(terms, TokenType.DIGIT_1));
        assertTrue(hasType(terms, TokenType.DIGIT_2));
    }

    @Test
    public void rootBecomesSqrtCall() {
        TermList terms = read("\\sqrt{9}");
        assertEquals(BuiltinFunctions.sqrt().getSymbol(), terms.get(0).getSymbol());
    }

    @Test
    public void sumKeepsItsLimits() {
        TermList terms = read("\\sum_{i=1}^{3}");
        assertTrue(terms.get(0) instanceof RangeOperator);
        RangeOperator sum = (RangeOperator) terms.get(0);
        assertTrue(sum.getLower() != null && sum.getUpper() != null);
    }

    @Test
    public void sineToTheMinusOneIsArcsine() throws ParseException {
        TermList terms = new LatexParser().parse("\\sin^{-1}(0.5)");
        assertEquals(BuiltinFunctions.arcSin().getSymbol(), terms.get(0).getSymbol());
    }

    @Test
    public void escapedBracesGroupTheirContent() throws ParseException {
        // 2 × (1 + 2), not 21 + 2
        assertTrue(hasType(new LatexParser().parse("2\\{1+2\\}"), TokenType.OPERATOR_MUL));
    }

    @Test
    public void pmatrixBecomesMatrix() {
        TermList terms = read("\\begin{pmatrix}1&2\\\\3&4\\end{pmatrix}");
        assertTrue(terms.get(0) instanceof MatrixFunction);
        assertEquals(TokenType.B_INT_CLOSE, terms.last().getType());
        assertTrue(hasType(terms, TokenType.DIGIT_4));
    }

    @Test(expected = InvalidTokenException.class)
    public void unknownCommandIsRejected() throws ParseException {
        new LatexParser().parse("\\foo{1}+2");
    }

    @Test
    public void fractionPlusRootIsParsed() throws ParseException {
        TermList terms = new LatexParser().parse("\\frac{1}{2}+\\sqrt{9}");
        assertTrue(hasType(terms, TokenType.OPERATOR_PLUS));
    }
}
