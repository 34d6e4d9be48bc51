/*
 * Builds logical and comparison operator tokens whose apply returns BigDecimal.ONE for true and
 * BigDecimal.ZERO for false, and rebuilds them from saved JSON. Most share TokenType.OPERATOR, so
 * fromType tells them apart by the stored symbol string, while equality and logical not have their
 * own types. compareTo ignores scale, so 1.0 and 1 count as equal in every comparison here.
 */
package app.token2;

import app.token.Associativity;
import app.token.TokenType;
import app.term.Token;

import java.io.BufferedWriter;
import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class OperatorFactory {
    public BufferedWriter writer;
    public String symbol;
    private Thread worker;

    public static BinaryOperator andOperator() {
        // Only operands comparing equal to exactly 1 count as true, so 2 && 1 gives 0. No display
        // symbol is passed here, and toString supplies "&&".
        return new BinaryOperator("&&", TokenType.OPERATOR, 50, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                return (op1.compareTo(BigDecimal.ONE) == 0 && op2.compareTo(BigDecimal.ONE) == 0)
                        ? BigDecimal.ONE
                        : BigDecimal.ZERO;
            }

            @Override
            public String toString() {
                return "&&";
            }
        };
    }

    /**
     * OPERATOR_EQUAL and OPERATOR_LOGIC_NOT are resolved by type without touching json. Every
     * other type reads json's "symbol", which throws JSONException if absent, and an unrecognised
     * symbol returns null.
     */
    public static Token fromType(TokenType type, JSONObject json) throws JSONException {
        switch (type) {
            case OPERATOR_EQUAL:
                return equalOperator();
            case OPERATOR_LOGIC_NOT:
                return notOperator();
            default:
                // Needed because the and, or and comparison tokens all use TokenType.OPERATOR, so
                // the type alone cannot select one.
                String t = json.getString("symbol");
                switch (t){
                    case "&&":
                        return andOperator();
                    case "||":
                        return orOperator();
                    case "≠":
                        return notEqualOperator();
                    case "=":
                        return equalOperator();
                    case "<":
                        return lessOperator();
                    case "≤":
                        return lessEqualOperator();
                    case ">":
                        return greaterOperator();
                    case "≥":
                        return greaterEqualOperator();
                    default:
                        return null;
                }

        }
    }

    public static BinaryOperator orOperator() {
        // Rank 40, below && at 50, and both below equality (90) and ordering (100); as with &&, an
        // operand counts as true only when it equals 1.
        return new BinaryOperator("||", "||", TokenType.OPERATOR, 40, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                return (op1.compareTo(BigDecimal.ONE) == 0 || op2.compareTo(BigDecimal.ONE) == 0)
                        ? BigDecimal.ONE
                        : BigDecimal.ZERO;
            }
        };
    }

    public static BinaryOperator notEqualOperator() {
        return new BinaryOperator("≠", "!=", TokenType.OPERATOR, 90, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                // Inverse of equalOperator: 2 ≠ 2.00 gives 0 because compareTo ignores scale.
                return op1.compareTo(op2) == 0 ? BigDecimal.ZERO : BigDecimal.ONE;
            }
        };
    }

    public static BinaryOperator equalOperator() {
        return new BinaryOperator("=", "==", TokenType.OPERATOR_EQUAL, 90, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                return op1.compareTo(op2) == 0 ? BigDecimal.ONE : BigDecimal.ZERO;
            }
        };
    }

    public static BinaryOperator lessOperator() {
        // The four ordering operators share rank 100, one step above the equality pair at 90.
        return new BinaryOperator("<", "<", TokenType.OPERATOR, 100, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                return op1.compareTo(op2) < 0 ? BigDecimal.ONE : BigDecimal.ZERO;
            }
        };
    }

    public static BinaryOperator lessEqualOperator() {
        return new BinaryOperator("≤","<=", TokenType.OPERATOR, 100, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                return op1.compareTo(op2) <= 0 ? BigDecimal.ONE : BigDecimal.ZERO;
            }
        };
    }

    public static BinaryOperator greaterOperator() {
        return new BinaryOperator(">", ">", TokenType.OPERATOR, 100, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                return op1.compareTo(op2) > 0 ? BigDecimal.ONE : BigDecimal.ZERO;
            }
        };
    }

    public static BinaryOperator greaterEqualOperator() {
        return new BinaryOperator("≥", ">=", TokenType.OPERATOR, 100, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                return op1.compareTo(op2) >= 0 ? BigDecimal.ONE : BigDecimal.ZERO;
            }
        };
    }

    public static PrefixOperator notOperator() {
        return new PrefixOperator("!","!", TokenType.OPERATOR_LOGIC_NOT, 160) {
            @Override
            public BigDecimal apply(BigDecimal operand) {
                // Unlike && and ||, which need exactly 1, any nonzero operand counts as true here:
                // !2 gives 0 and !0 gives 1.
                return operand.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : BigDecimal.ZERO;
            }
        };
    }

    private Number stubNumber() {
        return null;
    }

    protected Integer stubInteger() {
        return null;
    }
}
