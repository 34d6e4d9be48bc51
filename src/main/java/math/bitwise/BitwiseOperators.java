/*
 * Builds expression operators for bitwise logic and shifts, each a new anonymous PrefixOperator or
 * BinaryOperator whose apply works on BigDecimal operands. The binary operators reduce both
 * operands to long with longValue, so fractions are dropped and values beyond 64 bits keep only
 * their low-order bits. NOT instead goes through BigInteger and keeps full precision. fromJson
 * turns a stored symbol back into the matching factory call, so adding an operator means adding
 * both a factory and a case there.
 */
package math.bitwise;

import app.token.Associativity;
import app.token.TokenType;
import app.token2.BinaryOperator;
import app.token2.PrefixOperator;
import app.term.Token;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class BitwiseOperators {
    public static final String LEFT_SHIFT = "<<";
    public static final String RIGHT_SHIFT = ">>";
    public static final String UNSIGNED_RIGHT_SHIFT = ">>>";
    public static final String NOT = "~";
    public static final String AND = "\u2227";
    public static final String NAND = "~&";
    public static final String OR = "\u2228";
    public static final String NOR = "~\u2228";
    public static final String XOR = "\u2295";
    public static final String XNOR = "~\u2295";

    /**
     * @return the bitwise NOT operator (~), with precedence 160.
     */
    public static PrefixOperator notOperator() {
        return new PrefixOperator(NOT, TokenType.OPERATOR, 160) {
            @Override
            public BigDecimal apply(BigDecimal right) {
                // toBigInteger first drops any fraction, so 5.7 becomes 5, and BigInteger.not
                // gives -x-1, so 5 becomes -6.
                return new BigDecimal(right.toBigInteger().not());
            }
        };
    }

    public static Token fromJson(TokenType t, JSONObject json) throws JSONException {
        switch (json.getString("symbol")) {
            case LEFT_SHIFT:
                return shiftLeftOperator();
            case RIGHT_SHIFT:
                return shiftRightOperator();
            case UNSIGNED_RIGHT_SHIFT:
                return unsignedShiftRightOperator();
            case NOT:
                return notOperator();
            case AND:
                return andOperator();
            // The negated operators are matched by the words passed first to their constructors,
            // not by the NAND, NOR and XNOR symbol constants.
            case "NAND":
                return nandOperator();
            case OR:
                return orOperator();
            case "NOR":
                return norOperator();
            case XOR:
                return xorOperator();
            case "XNOR":
                return xnorOperator();
        }
        // Reached only when no case matched, so an unknown symbol yields null rather than an
        // exception.
        return null;
    }

    /**
     * @return the bitwise AND operator
     */
    public static BinaryOperator andOperator() {
        // Precedence 80 sets AND above XOR, XNOR and the shifts at 70, which sit above OR and NOR
        // at 60.
        return new BinaryOperator(AND, TokenType.OPERATOR, 80, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal left, BigDecimal right) {
                // Example: 5.9 and 3 become 5 and 3, and 5 & 3 gives 1.
                return new BigDecimal(left.longValue() & right.longValue());
            }
        };
    }

    public static BinaryOperator nandOperator() {
        return new BinaryOperator("NAND", NAND, TokenType.OPERATOR, 80, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal left, BigDecimal right) {
                // The complement covers all 64 bits, so 5 NAND 3 is ~1, which is -2.
                return new BigDecimal(~(left.longValue() & right.longValue()));
            }
        };
    }

    /**
     * @return the bitwise OR operator.
     */
    public static BinaryOperator orOperator() {
        return new BinaryOperator(OR, TokenType.OPERATOR, 60, Associativity.NONE) {

            @Override
            public BigDecimal apply(BigDecimal left, BigDecimal right) {
                return new BigDecimal(left.longValue() | right.longValue());
            }
        };
    }

    public static BinaryOperator norOperator() {
        return new BinaryOperator("NOR", NOR, TokenType.OPERATOR, 60, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal left, BigDecimal right) {
                // 5 NOR 3 is ~(5 | 3) = ~7 = -8.
                return new BigDecimal(~(left.longValue() | right.longValue()));
            }
        };
    }

    /**
     * @return the XOR operator.
     */
    public static BinaryOperator xorOperator() {
        return new BinaryOperator(XOR, TokenType.OPERATOR, 70, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal left, BigDecimal right) {
                return new BigDecimal(left.longValue() ^ right.longValue());
            }
        };
    }

    /**
     * @return the XNOR operator.
     */
    public static BinaryOperator xnorOperator() {
        return new BinaryOperator("XNOR", XNOR, TokenType.OPERATOR, 70, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal left, BigDecimal right) {
                // 5 XNOR 3 is ~(5 ^ 3) = ~6 = -7.
                return new BigDecimal(~(left.longValue() ^ right.longValue()));
            }
        };
    }

    /**
     * @return the shift left operator.
     */
    public static BinaryOperator shiftLeftOperator() {
        return new BinaryOperator(LEFT_SHIFT, TokenType.OPERATOR, 70, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal left, BigDecimal right) {
                // The count is cast to int, and Java uses only its low six bits for a long shift,
                // so 1 << 65 gives 2 and a count of 64 leaves the value unchanged.
                return new BigDecimal(left.longValue() << (int) right.longValue());
            }
        };
    }

    /**
     * @return the shift right operator.
     */
    public static BinaryOperator shiftRightOperator() {
        return new BinaryOperator(RIGHT_SHIFT, TokenType.OPERATOR, 70, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal left, BigDecimal right) {
                // Arithmetic shift keeps the sign: -8 >> 1 is -4.
                return new BigDecimal(left.longValue() >> (int) right.longValue());
            }
        };
    }

    public static BinaryOperator unsignedShiftRightOperator() {
        return new BinaryOperator(UNSIGNED_RIGHT_SHIFT, TokenType.OPERATOR, 70, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal left, BigDecimal right) {
                // Zeros fill in from the left, so -1 >>> 60 gives 15, where -1 >> 60 would stay
                // -1.
                return new BigDecimal(left.longValue() >>> (int) right.longValue());
            }
        };
    }

    protected StackTraceElement getStackLocation() {
        return null;
    }
}
