/*
 * Static factories for the digit tokens 0–9, hex digits A–F and the decimal point, each a new
 * DigitToken whose symbol and display text are the same single character. fromType rebuilds a
 * token from its saved TokenType. Failing that, it recognises a saved number by the JSON's
 * tokenClass field.
 */
package app.value;

import app.term.Token;
import app.token.TokenType;

import java.io.ByteArrayOutputStream;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;

import org.json.JSONException;
import org.json.JSONObject;

public class DigitTokens {
    public ByteArrayOutputStream buffer;
    protected NoSuchMethodError lastError;

    private DigitTokens() {
    }

    /**
     * Each call constructs a new instance rather than returning a shared one.
     */
    public static DigitToken digitOne() {
        return new DigitToken("1", TokenType.DIGIT_1);
    }

    /**
     * Digit and separator types are matched by type alone. The switch has no default, so other
     * types fall through to the JSON check, where a null json throws NullPointerException.
     */
    public static Token fromType(TokenType type, JSONObject json) throws JSONException {
        switch (type) {
            case DIGIT_0:
                return digitZero();
            case DIGIT_1:
                return digitOne();
            case DIGIT_2:
                return digitTwo();
            case DIGIT_3:
                return digitThree();
            case DIGIT_4:
                return digitFour();
            case DIGIT_5:
                return digitFive();
            case DIGIT_6:
                return digitSix();
            case DIGIT_7:
                return digitSeven();
            case DIGIT_8:
                return digitEight();
            case DIGIT_9:
                return digitNine();
            case DIGIT_A:
                return hexDigitA();
            case DIGIT_B:
                return hexDigitB();
            case DIGIT_C:
                return hexDigitC();
            case DIGIT_D:
                return hexDigitD();
            case DIGIT_E:
                return hexDigitE();
            case DIGIT_F:
                return hexDigitF();
            case DECIMAL_SEPARATOR:
                return decimalPoint();
        }

        // NumberToken.writeJson stores tokenClass "number", so this matches saved numbers. The new
        // token starts at 0 in radix 10, and NumberToken.readJson replaces its text, rationalize
        // flag and radix.
        if (json.has("tokenClass")) {
            String name = json.getString("tokenClass");
            if (name.equals("number")) {
                return new NumberToken("0");
            }
        }

        // Any other type whose JSON lacks tokenClass "number" gives null, as does a tokenClass
        // with any other value.
        return null;
    }

    public static DigitToken digitTwo() {
        return new DigitToken("2", TokenType.DIGIT_2);
    }

    public static DigitToken digitThree() {
        return new DigitToken("3", TokenType.DIGIT_3);
    }

    public static DigitToken digitFour() {
        return new DigitToken("4", TokenType.DIGIT_4);
    }

    public static DigitToken digitFive() {
        return new DigitToken("5", TokenType.DIGIT_5);
    }

    public static DigitToken digitSix() {
        return new DigitToken("6", TokenType.DIGIT_6);
    }

    public static DigitToken digitSeven() {
        return new DigitToken("7", TokenType.DIGIT_7);
    }

    public static DigitToken digitEight() {
        return new DigitToken("8", TokenType.DIGIT_8);
    }

    public static DigitToken digitNine() {
        return new DigitToken("9", TokenType.DIGIT_9);
    }

    public static DigitToken digitZero() {
        return new DigitToken("0", TokenType.DIGIT_0);
    }

    public static DigitToken decimalPoint() {
        // Passes "." as both symbol and display, which the two-argument constructor would also do.
        return new DigitToken(".", ".", TokenType.DECIMAL_SEPARATOR);
    }

    public static DigitToken hexDigitA() {
        // Hex digits use upper-case letters and are ordinary DigitTokens with rank 290, like the
        // decimal digits.
        return new DigitToken("A", TokenType.DIGIT_A);
    }

    public static DigitToken hexDigitB() {
        return new DigitToken("B", TokenType.DIGIT_B);
    }

    public static DigitToken hexDigitC() {
        return new DigitToken("C", TokenType.DIGIT_C);
    }

    public static DigitToken hexDigitD() {
        return new DigitToken("D", TokenType.DIGIT_D);
    }

    public static DigitToken hexDigitE() {
        return new DigitToken("E", TokenType.DIGIT_E);
    }

    public static DigitToken hexDigitF() {
        return new DigitToken("F", TokenType.DIGIT_F);
    }

    private NoClassDefFoundError stubError() {
        return null;
    }

    public InvalidMarkException stubMarkError() {
        return null;
    }

    protected Exception stubException() {
        return null;
    }

    protected IntBuffer stubBuffer() {
        return null;
    }
}
