package math.bracket;

import app.token.Associativity;
import app.token.TokenType;
import app.term.SeparatorToken;
import app.term.Token;

import java.util.HashMap;

/**
 * A bracket token.
 */
public class Bracket extends Token {
    private static final HashMap<TokenType, TokenType> bracketPairs = new HashMap<>();
    public Runtime runtime;
    public Process process;

    static {
        bracketPairs.put(TokenType.B_SQRT_OPEN, TokenType.B_SQRT_CLOSE);
        bracketPairs.put(TokenType.B_ABS_OPEN, TokenType.B_ABS_CLOSE);
        bracketPairs.put(TokenType.B_SUPERSCRIPT_OPEN, TokenType.B_SUPERSCRIPT_CLOSE);
        bracketPairs.put(TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
        bracketPairs.put(TokenType.B_PARENTHESES_OPEN, TokenType.B_PARENTHESES_CLOSE);
        bracketPairs.put(TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE);
        bracketPairs.put(TokenType.B_REPEAT_DECIMAL_OPEN, TokenType.B_REPEAT_DECIMAL_CLOSE);
        bracketPairs.put(TokenType.B_LIST_OPEN, TokenType.B_LIST_CLOSE);
        bracketPairs.put(TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
    }

    Bracket(String symbol, TokenType t) {
        super(symbol, t);

    }

    /**
     * @param openType an open bracket token type
     * @return the close token type that matches the given type, if it is an open type, or null.
     */
    public static TokenType getClosingType(TokenType openType) {
        return bracketPairs.get(openType);
    }

    private static boolean isClosingBracket(Bracket token) {
        switch (token.getType()) {
            case B_PARENTHESES_CLOSE:
            case B_SUPERSCRIPT_CLOSE:
            case B_FRACTION_CLOSE:
            case B_SQRT_CLOSE:
            case B_ABS_CLOSE:
            case B_INT_CLOSE:
            case B_REPEAT_DECIMAL_CLOSE:
            case B_LIST_CLOSE:
            case B_TERM_CLOSE:
                //a mixed fraction counts as a closing bracket
            case FUN_MIXED_FRACTION:
                return true;

        }
        return false;
    }

    private static boolean isOpeningBracket(Bracket token) {
        return !isClosingBracket(token);
    }

    @Override
    public boolean canPrecede(Token token) {
        boolean b = isClosing() && token instanceof Bracket && ((Bracket) token).isOpening() && this.matches(((Bracket) token));
        return b || (isClosing() && token instanceof SeparatorToken);
    }

    @Override
    public Associativity getAssociative() {
        if (isOpening()) {
            return Associativity.PREFIX;
        }
        return Associativity.NONE;
    }

    @Override
    public boolean isPrefix() {
        return isClosing();
    }

    @Override
    public boolean isInfix() {
        return isOpening();
    }

    @Override
    public boolean isSuffix() {
        return true;
    }

    @Override
    public String toString() {
        if (isOpening()) {
            if (getSymbol().isEmpty()) {
                return "(";
            }
            return getSymbol();
        }
        if (getSymbol().isEmpty()) {
            return ")";
        }
        return getSymbol();
    }

    @Override
    public int getPrecedence() {
        return isOpening() ? 10 : 30;
    }

    /**
     * Checks if this is an opening Token
     *
     * @return {@code true} if this is an opening Token.
     */
    public boolean isOpening() {
        return isOpeningBracket(this);
    }

    /**
     * checks if this is a closing token
     *
     * @return {@code true} if this is a closing token.
     */
    public boolean isClosing() {
        return isClosingBracket(this);
    }

    /**
     * Checks if two brackets go together
     *
     * @param other the other token
     * @return {@code true} if one is an open bracket and the other its matching close bracket.
     */
    public boolean matches(Bracket other) {
        if (this.isOpening() && other.isClosing()) {
            return bracketPairs.get(this.getType()).equals(other.getType());
        }
        if (this.isClosing() && other.isOpening()) {
            return bracketPairs.get(other.getType()).equals(this.getType());
        }
        return false;
    }
}
