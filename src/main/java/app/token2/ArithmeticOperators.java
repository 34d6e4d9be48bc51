/*
 * Builds the calculator's arithmetic operator tokens. Each factory method returns a new anonymous
 * subclass of BinaryOperator, PrefixOperator or PostfixOperator. Its apply does the BigDecimal
 * computation and is paired with a symbol, a TokenType and a numeric rank. fromType maps a saved
 * TokenType back to one of these factories when tokens are rebuilt. Every call constructs a fresh
 * object, so callers get distinct instances.
 */
package app.token2;

import app.term.Token;
import app.token.Associativity;
import app.token.TokenType;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import org.json.JSONObject;

public class ArithmeticOperators {

    private ArithmeticOperators() {
    }

    /**
     * The EngineerOperator constructor is package-private, so code outside app.token2 reaches it
     * through this method; value is kept as given and later written to JSON by the token.
     */
    public static EngineerOperator createEngineer(String symbol, String value) {
        return new EngineerOperator(symbol, value);
    }

    public static PrefixOperator negateOperator() {
        // Rank 160 sits above the binary arithmetic ranks (110 and 120) and below the postfix rank
        // of 180 used in this class.
        return new PrefixOperator("-","-", TokenType.OPERATOR_NEGATIVE, 160) {
            @Override
            public BigDecimal apply(BigDecimal operand) {
                return operand.negate();
            }
        };
    }

    /**
     * Restores an arithmetic token from its type alone; json is never read. Types not listed,
     * including OPERATOR_ENGINEER and OPERATOR_D, yield null. OPERATOR_MUL always maps to the
     * explicit multiply with rank 120, not the 155 implicit form.
     */
    public static Token fromType(TokenType type, JSONObject json) {
        switch (type) {
            case OPERATOR_PLUS:
                return plusOperator();
            case OPERATOR_SUBTRACT:
                return subtractOperator();
            case OPERATOR_MUL:
                return multiplyOperator();
            case OPERATOR_DIV:
                return divideOperator();
            case OPERATOR_FRACTION:
                return fractionOperator();
            case OPERATOR_POWER:
                return powerOperator();
            case OPERATOR_FACTORIAL:
                return factorialOperator();
            case OPERATOR_PERCENT:
                return percentOperator();
            case OPERATOR_PERMUTATION:
                return permutationOperator();
            case OPERATOR_COMBINATION:
                return combinationOperator();
            case OPERATOR_QUOTIENT:
                return quotientOperator();
            case OPERATOR_MOD:
                return modOperator();
            case OPERATOR_NEGATIVE:
                return negateOperator();
            case OPERATOR_POLAR:
                return polarOperator();
            case OPERATOR_EXP:
                return expOperator();
            case OPERATOR_RULE:
                return ruleOperator();
            default:
                return null;
        }

    }

    public static BinaryOperator plusOperator() {
        // Addition and multiplication use Associativity.NONE while subtraction and division are
        // LEFT_ASSOCIATIVE. Left grouping gives 10 - 4 - 3 = 3, whereas grouping from the right
        // would give 9.
        return new BinaryOperator("+","+", TokenType.OPERATOR_PLUS, 110, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                return op1.add(op2);
            }
        };
    }

    public static BinaryOperator subtractOperator() {
        // The first string is a dash character distinct from the ASCII hyphen passed as the second
        // string.
        return new BinaryOperator("–","-", TokenType.OPERATOR_SUBTRACT, 110, Associativity.LEFT_ASSOCIATIVE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                return op1.subtract(op2);
            }
        };
    }

    public static BinaryOperator multiplyOperator() {
        return new BinaryOperator("×","*", TokenType.OPERATOR_MUL, 120, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                return op1.multiply(op2);
            }
        };
    }

    /**
     * Same computation, symbols and type as multiplyOperator but ranked 155, above explicit
     * multiply (120) and just below negation (160); the two tokens differ only in this rank.
     */
    public static BinaryOperator implicitMultiplyOperator() {
        return new BinaryOperator("×","*", TokenType.OPERATOR_MUL, 155, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                return op1.multiply(op2);
            }
        };
    }

    public static BinaryOperator divideOperator() {
        // DECIMAL128 limits the quotient to 34 significant digits with HALF_EVEN rounding, so 1 ÷
        // 3 is 0.333… with 34 threes; a zero divisor throws ArithmeticException.
        return new BinaryOperator("÷","/", TokenType.OPERATOR_DIV, 120, Associativity.LEFT_ASSOCIATIVE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                // divide using 128-bit decimal precision
                return op1.divide(op2, MathContext.DECIMAL128);
            }
        };
    }

    public static BinaryOperator fractionOperator() {
        // This anonymous subclass replaces FractionOperator.apply, which rounds HALF_UP, with
        // DECIMAL128's HALF_EVEN rounding; results differ only when the discarded digits are
        // exactly half a unit in the 34th place.
        return new FractionOperator() {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                return op1.divide(op2, MathContext.DECIMAL128);
            }
        };
    }

    public static BinaryOperator powerOperator() {
        return new PowerOperator();
    }

    public static PostfixOperator factorialOperator() {
        return new PostfixOperator("!", TokenType.OPERATOR_FACTORIAL, 180) {

            @Override
            public BigDecimal apply(BigDecimal operand) {
                // Multiplies 2, 3, … up to the largest integer not above operand, starting from 1.
                // For 4 that is 2·3·4 = 24, and 3.5 stops after 3 and gives 6. 0, 1 or any
                // negative operand skip the loop and give 1. The loop runs once per integer, so
                // time grows with the operand.
                BigDecimal one = new BigDecimal(1);
                BigDecimal accumulator = new BigDecimal(2);
                BigDecimal result = one;
                while (accumulator.compareTo(operand) <= 0) {
                    result = result.multiply(accumulator);
                    accumulator = accumulator.add(one);
                }

                return result;
            }
        };
    }

    public static PostfixOperator percentOperator() {
        return new PostfixOperator("%", TokenType.OPERATOR_PERCENT, 180) {
            @Override
            public BigDecimal apply(BigDecimal operand) {
                // Divides by 100 with DECIMAL128 rounding, so 50 becomes 0.5 and 12.5 becomes
                // 0.125.
                return operand.divide(new BigDecimal(100), MathContext.DECIMAL128);
            }
        };
    }

    public static BinaryOperator permutationOperator() {
        return new BinaryOperator("P", TokenType.OPERATOR_PERMUTATION, 150, Associativity.LEFT_ASSOCIATIVE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                throw new UnsupportedOperationException();
            }
        };
    }

    public static BinaryOperator combinationOperator() {
        return new BinaryOperator("C", TokenType.OPERATOR_COMBINATION, 150, Associativity.LEFT_ASSOCIATIVE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                throw new UnsupportedOperationException();
            }
        };
    }

    public static BinaryOperator quotientOperator() {
        return new BinaryOperator("÷R", TokenType.OPERATOR_QUOTIENT, 120, Associativity.LEFT_ASSOCIATIVE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                // Element 0 of divideAndRemainder is the quotient truncated toward zero: 7 ÷R 2
                // gives 3 and -7 ÷R 2 gives -3; a zero divisor throws ArithmeticException.
                return op1.divideAndRemainder(op2)[0];
            }
        };
    }

    public static BinaryOperator modOperator() {
        return new BinaryOperator("mod", TokenType.OPERATOR_MOD, 120, Associativity.LEFT_ASSOCIATIVE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                // Element 1 is op1 minus the truncated quotient times op2, so its sign follows
                // op1: 7 mod 2 gives 1, -7 mod 2 gives -1, and 7.5 mod 2 gives 1.5.
                return op1.divideAndRemainder(op2)[1];
            }
        };
    }

    public static BinaryOperator polarOperator() {
        return new BinaryOperator("∠", TokenType.OPERATOR_POLAR, 150, Associativity.LEFT_ASSOCIATIVE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                throw new UnsupportedOperationException();
            }
        };
    }

    public static BinaryOperator expOperator() {
        // Rank 290 matches the rank of number and digit tokens and is the highest set in this
        // class.
        return new BinaryOperator("E", TokenType.OPERATOR_EXP, 290, Associativity.LEFT_ASSOCIATIVE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                // intValue drops any fraction of the exponent, so 1.5 E 3 gives 1.5E+3 (1500) and
                // 2 E 2.9 gives 2E+2 (200); only the scale changes, the digits stay as they were.
                return op1.scaleByPowerOfTen(op2.intValue());
            }

            @Override
            public String toString() {
                // Renders the operator as an explicit multiply by a power of ten instead of its E
                // symbol.
                return "*10^";
            }
        };
    }

    public static BinaryOperator ruleOperator() {
        // Right-associative with rank 31, the lowest in this class, so a -> b -> c groups as a ->
        // (b -> c).
        return new BinaryOperator("->", "->", TokenType.OPERATOR_RULE, 31, Associativity.RIGHT_ASSOCIATIVE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                throw new UnsupportedOperationException();
            }
        };
    }

    public static Token derivativeOperator() {
        // A plain PostfixOperator with no apply override here, sharing rank 180 with factorial and
        // percent.
        return new PostfixOperator("'", TokenType.OPERATOR_D, 180);
    }
}
