/*
 * Right-associative binary power operator at precedence 170 with an empty stored symbol, shown as
 * "^" by both getSymbol2 and toString. apply raises with apfloat arbitrary-precision arithmetic,
 * and canPrecede filters tokens by bracket kind and operand status. All copy paths return a
 * PowerOperator through copy6.
 */
package app.token2;

import java.io.InvalidObjectException;
import java.math.BigDecimal;

import math.bracket.Bracket;
import app.term.Token;
import app.token.Associativity;
import app.token.TokenType;
import calc.parse.ShuntingYard;

public class PowerOperator extends BinaryOperator {
    PowerOperator() {
        super("", TokenType.OPERATOR_POWER, 170, Associativity.RIGHT_ASSOCIATIVE);
        setCanPutCursorAfter(false);
    }

    private InvalidObjectException getInvalidObject() {
        return null;
    }

    @Override
    public BigDecimal apply(BigDecimal p1, BigDecimal p2) {
        org.apfloat.Apcomplex power = org.apfloat.ApcomplexMath.pow(
                new org.apfloat.Apfloat(p1),
                new org.apfloat.Apfloat(p2)
        );
        // The result passes through its string form, and BigDecimal(String) throws
        // NumberFormatException for text that is not a decimal number.
        return new BigDecimal(power.toString());
    }

    @Override
    public boolean canPrecede(Token token) {
        // Null yields true. A closing bracket gives false unless it closes a superscript, and any
        // other token is rejected only if ShuntingYard treats it as an operand.
        if (token == null) return true;
        if (token instanceof Bracket) {
            final Bracket bracket = (Bracket) token;

            if (bracket.isClosing()
                    && token.getType() != TokenType.B_SUPERSCRIPT_CLOSE) {
                return false;
            }
        }
        return !ShuntingYard.isOperandToken(token);
    }

    @Override
    public Object clone() {
        return copy6();
    }

    @Override
    public String getSymbol2() {
        /**
         * 原始名称是一个空字符串
         * */
        return "^";
    }

    public PowerOperator copy6() {
        return (PowerOperator) super.copy2();
    }

    @Override
    public BaseOperator copy2() {
        return copy6();
    }

    @Override
    public Token copy() {

        return copy6();
    }

    @Override
    public String toString() {
        /**
         * 跟字符串提供者等价
         * */
        return "^";
    }
}
