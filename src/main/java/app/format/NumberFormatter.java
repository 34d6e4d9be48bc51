/*
 * Turns a NumberToken into a TermList of display tokens. formatResult converts the token to
 * BigDecimal and picks one formatter by display mode. It then either splits an exponent result
 * into mantissa, ×, 10, ^ and a bracketed exponent, or maps each character to a digit,
 * decimal-point or string token. formatResultWithContext takes the precisions from settings and
 * defaults each to 10. Each format helper creates a new formatter per call, so calls share no
 * formatter state.
 */
package app.format;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.math.BigDecimal;

import math.bracket.BracketFactory;
import app.token2.ArithmeticOperators;
import app.value.DigitTokens;

/**
 * Utilities for formatting results
 */

public class NumberFormatter {
    public BufferedInputStream inputStream;
    protected StackOverflowError overflowError;
    private StackOverflowError stackError;
    private FileInputStream fileStream;

    /**
     * Any exception during formatting is caught, and the result is then a list holding only the
     * raw token.
     */
    public static app.matrix.TermList formatResult(app.value.NumberToken raw,
                                                      DisplayMode displayMode,
                                                      int precision3,
                                                      int fixPrecision,
                                                      int engPrecision) {
        try {
            // The conversion runs before the switch even for NORMAL, which formats the token's
            // text instead, so a value that cannot be converted always ends in the catch.
            BigDecimal bigDecimal = raw.toBigDecimal();
            String parsed;
            // precision3 is used only by SCI and fixPrecision only by FIXED; engPrecision is
            // shared by ENG and ENG_SI.
            switch (displayMode) {
                case NORMAL:
                    parsed = formatExact(raw.getText());
                    break;
                case FIXED:
                    parsed = formatFixed(bigDecimal, fixPrecision);
                    break;
                case SCI:
                    parsed = formatScientific(bigDecimal, precision3);
                    break;
                case ENG:
                    parsed = formatEngineering(bigDecimal, engPrecision);
                    break;
                case ENG_SI:
                    parsed = formatEngSi(bigDecimal, engPrecision);
                    break;
                // Reached only for a mode not listed above; the token text is then shown as is.
                default:
                    parsed = raw.getText();
            }

            // Both letter cases are checked; for example "1.23E4" becomes the tokens 1 . 2 3 × 10
            // ^ ( 4 ).
            if (parsed.contains("E") || parsed.contains("e")) {
                return parseExponent(parsed);
            }

            app.matrix.TermList result = new app.matrix.TermList();
            appendSymbols(result, parsed);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback shows the unformatted token, so a formatting failure still displays the
            // original value.
            return new app.matrix.TermList(new app.term.Token[]{raw});
        }
    }

    public static app.matrix.TermList formatResultWithContext(app.value.NumberToken token,
                                                                 DisplayMode mode,
                                                                 app.settings.NumberFormatSettings settings) {
        // With null settings each precision becomes 10. NORMAL mode ignores all three.
        int engPrecision = settings != null ? settings.getEngPrecision() : 10;
        int fixedPrecision = settings != null ? settings.getFixPrecision() : 10;
        int sciPrecision = settings != null ? settings.getSciPrecision() : 10;
        return formatResult(token, mode, sciPrecision, fixedPrecision, engPrecision);
    }

    /**
     * Digits and '.' map to the shared digit tokens; any other character, such as '-' or an SI
     * prefix letter, becomes a StringToken.
     */
    public static app.term.Token symbolFor(char value) {
        switch (value) {
            case '0':
                return DigitTokens.digitZero();
            case '1':
                return DigitTokens.digitOne();
            case '2':
                return DigitTokens.digitTwo();
            case '3':
                return DigitTokens.digitThree();
            case '4':
                return DigitTokens.digitFour();
            case '5':
                return DigitTokens.digitFive();
            case '6':
                return DigitTokens.digitSix();
            case '7':
                return DigitTokens.digitSeven();
            case '8':
                return DigitTokens.digitEight();
            case '9':
                return DigitTokens.digitNine();
            case '.':
                return DigitTokens.decimalPoint();
            default:
                return new app.term.StringToken(value);
        }
    }

    public static String formatFixed(Number original, int precision) {
        return new FixedFormatter().format(original, precision);
    }

    public static String formatScientific(Number original, int precision) {
        return new ScientificFormatter().format(original, precision);
    }

    public static String formatPlain(String raw) {
        return new PlainFormatter().format(raw);
    }

    public static String formatEngineering(Number original, int precision) {
        return new EngineeringFormatter().format(original, precision);
    }

    public static String formatEngSi(Number original, int precision) {
        return new SiPrefixFormatter().format(original, precision);
    }

    public static String formatExact(String raw) {
        return new ExactFormatter().formatExactly(raw);
    }

    /**
     * Adds one token per character, in string order.
     */
    private static void appendSymbols(app.matrix.TermList result, String value) {
        for (int i = 0; i < value.length(); i++) {
            result.add(symbolFor(value.charAt(i)));
        }
    }

    /**
     * Only a split into exactly two parts produces the power form; a string with no exponent
     * letter, or with several (such as "1E2E3", which splits into three parts), falls back to
     * plain per-character tokens.
     */
    public static app.matrix.TermList parseExponent(String parsed) {
        app.matrix.TermList result = new app.matrix.TermList();
        if (parsed.contains("E") || parsed.contains("e")) {
            String[] parts = parsed.split("[Ee]");
            if (parts.length == 2) {
                appendSymbols(result, parts[0]);
                result.add(ArithmeticOperators.multiplyOperator());
                result.add(new app.value.NumberToken(Integer.valueOf(10)));
                result.add(ArithmeticOperators.powerOperator());
                result.add(BracketFactory.superscriptOpenBracket());
                // A negative exponent such as "-5" becomes a '-' StringToken followed by digit
                // tokens inside the superscript brackets.
                appendSymbols(result, parts[1]);
                result.add(BracketFactory.superscriptCloseBracket());
                return result;
            }
        }
        appendSymbols(result, parsed);
        return result;
    }
}
