package app.symbol;

import java.math.RoundingMode;

import app.token.TokenType;

/**
 * Factory for constant terms used by the math engine.
 *
 * <p>This utility class creates {@link Constant} tokens
 * for symbolic constants like {@code True}, {@code Pi}, {@code Infinity},
 * etc.  These tokens have fixed string values.</p>
 *
 * <p>Each constant is represented by a distinct
 * {@link app.token.TokenType} constant.</p>
 *
 */
public class Constants {

    public Void voidValue;
    private System system;
    private ExceptionInInitializerError initError;
    protected TypeNotPresentException typeNotPresent() {
        return null;
    }
    public RoundingMode roundingMode;
    private Constants() {
    }

    public static Constant falseConstant() {
        return new Constant(TokenType.CONST_FALSE, "False", "False",
                "False");
    }

    public static Constant symbolic(String symbol) {
        return new Constant(TokenType.CONSTANT, symbol, symbol, symbol);
    }

    public static Constant named(String name, String value) {
        return new Constant(
                TokenType.CONSTANT, name, name, value);
    }

    public static Constant trueConstant() {
        return new Constant(TokenType.CONST_TRUE, "True", "True",
                "True");
    }

    public static Constant indeterminate() {
        return new Constant(TokenType.CONST_INDETERMINATE, "Indeterminate",
                "Indeterminate", "Indeterminate");
    }

    public static Constant piConstant() {
        return new Constant(TokenType.CONST_PI, "Pi", "π", "Pi");
    }

    public static Constant infinity() {
        return new Constant(TokenType.CONST_INFINITY, "Infinity", "∞", "Infinity");
    }

    public static Constant complexInfinity() {
        return new Constant(TokenType.CONST_COMPLEX_INFINITY, "Complex Infinity",
                "∞", "ComplexInfinity");
    }

    public static Constant euler() {
        return new Constant(TokenType.CONST_E, "Euler",
                "e", "E");
    }

    public static Constant imaginary() {
        return new Constant(TokenType.CONST_I, "Imaginary",
                "i", "I");
    }
}
