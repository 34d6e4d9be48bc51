/*
 * Creates every bracket token kind: plain parentheses and braces, and mostly invisible brackets
 * that delimit square roots, fractions, absolute values, superscripts, repeating decimals, int and
 * term groups. Each nested subclass fixes its TokenType in the constructor and sets whether it can
 * be deleted and whether the cursor may sit before or after it. fromType rebuilds a bracket from
 * its TokenType, and the int and term brackets then restore their showSymbol flag in readJson.
 * Displayed text comes from getSymbol overrides, and for some kinds it also depends on global
 * Settings flags.
 */
package math.bracket;

import app.token.TokenType;
import app.term.Token;
import app.matrix.TermList;
import app.render.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Can create brackets.
 */

public class BracketFactory {

    /**
     * Private, so the class is used only through its static factories.
     */
    private BracketFactory() {
        //don't create me
    }

    public static Bracket openParenthesis() {
        return new Bracket("(", TokenType.B_PARENTHESES_OPEN);
    }

    public static Bracket createIntOpenBracket(boolean showSymbol) {
        return new IntOpenBracket(showSymbol);
    }

    /**
     * Only the type chooses the bracket; the int and term kinds start hidden, and their readJson
     * restores the stored flag. A type outside the bracket kinds, such as FUN_MIXED_FRACTION,
     * falls through to null.
     */
    public static Token fromType(TokenType t, JSONObject json) {
        switch (t) {
            case B_PARENTHESES_OPEN:
                return openParenthesis();
            case B_PARENTHESES_CLOSE:
                return closeParenthesis();
            case B_LIST_OPEN:
                return listOpenBracket();
            case B_LIST_CLOSE:
                return listCloseBracket();
            case B_SUPERSCRIPT_OPEN:
                return superscriptOpenBracket();
            case B_SUPERSCRIPT_CLOSE:
                return superscriptCloseBracket();
            case B_FRACTION_OPEN:
                return fractionOpenBracket();
            case B_FRACTION_CLOSE:
                return fractionCloseBracket();
            case B_SQRT_OPEN:
                return sqrtOpenBracket();
            case B_SQRT_CLOSE:
                return sqrtCloseBracket();
            case B_ABS_OPEN:
                return absOpenBracket();
            case B_ABS_CLOSE:
                return absCloseBracket();
            case B_INT_OPEN:
                return intOpenBracket();
            case B_INT_CLOSE:
                return intCloseBracket();
            case B_REPEAT_DECIMAL_OPEN:
                return repeatDecimalOpenBracket();
            case B_REPEAT_DECIMAL_CLOSE:
                return repeatDecimalCloseBracket();
            case B_TERM_OPEN:
                return termOpenBracket();
            case B_TERM_CLOSE:
                return termCloseBracket();
        }
        return null;
    }

    public static Bracket closeParenthesis() {
        return new Bracket(")", TokenType.B_PARENTHESES_CLOSE);
    }

    /**
     * True stores "]" as the symbol and sets showSymbol.
     */
    public static Bracket createIntCloseBracket(boolean isImplicit) {
        return new IntCloseBracket(isImplicit);
    }

    public static Bracket listOpenBracket() {
        return new ListOpenBracket();
    }

    /**
     * Creates a term open bracket.
     * These are like parentheses.
     *
     * @return a new term open bracket
     */
    public static Token createTermOpenBracket(boolean showSymbol) {
        return new TermOpenBracket(showSymbol);
    }

    public static Bracket listCloseBracket() {
        return new ListCloseBracket();
    }

    public static Token createTermCloseBracket(boolean showSymbol) {
        return new TermCloseBracket(showSymbol);
    }

    public static Bracket superscriptOpenBracket() {
        return new SuperscriptOpenBracket();
    }

    public static Bracket superscriptCloseBracket() {
        return new SuperscriptCloseBracket();
    }

    public static Bracket fractionOpenBracket() {
        return new FractionOpenBracket();
    }

    public static Bracket fractionCloseBracket() {
        return new FractionCloseBracket();
    }

    public static Bracket sqrtOpenBracket() {
        return new SqrtOpenBracket();
    }

    public static Bracket sqrtCloseBracket() {
        return new SqrtCloseBracket();
    }

    public static Bracket absOpenBracket() {
        return new AbsOpenBracket();
    }

    public static Bracket absCloseBracket() {
        return new AbsCloseBracket();
    }

    /**
     * Starts hidden, so only Settings.showIntBrackets makes it show "[".
     */
    public static Bracket intOpenBracket() {
        return createIntOpenBracket(false);
    }

    public static Bracket intCloseBracket() {
        return createIntCloseBracket(false);
    }

    /**
     * Uses the base Bracket class with an empty symbol, so toString prints "(" and none of the
     * delete or cursor flags set by the other invisible brackets are applied.
     */
    public static Token repeatDecimalOpenBracket() {
        return new Bracket("", TokenType.B_REPEAT_DECIMAL_OPEN);
    }

    public static Token repeatDecimalCloseBracket() {
        return new RepeatDecimalCloseBracket();
    }

    /**
     * Term brackets also start hidden, so only Settings.showTermBrackets can show them.
     */
    public static Token termOpenBracket() {
        return createTermOpenBracket(false);
    }

    public static Token termCloseBracket() {
        return createTermCloseBracket(false);
    }

    /**
     * A list open bracket ({).
     */
    static class ListOpenBracket extends Bracket {

        ListOpenBracket() {
            super("{", TokenType.B_LIST_OPEN);
        }

        @Override
        public String getSymbol() {
            return "{";
        }

        /**
         * getSymbol shows a brace while toString gives a parenthesis, so anything that uses
         * toString sees list brackets as ordinary parentheses.
         */
        @Override
        public String toString() {
            return "(";
        }
    }

    /**
     * A list close bracket (}).
     */
    static class ListCloseBracket extends Bracket {

        ListCloseBracket() {
            super("}", TokenType.B_LIST_CLOSE);
            // Unlike the open brace, the closing brace cannot be deleted.
            setCanDelete(false);
        }

        @Override
        public String getSymbol() {
            return "}";
        }

        @Override
        public String toString() {
            return ")";
        }
    }

    /**
     * represents a term close bracket
     */
    static class TermCloseBracket extends Bracket {
        private boolean showSymbol;

        TermCloseBracket(boolean showSymbol) {
            // The stored ")" is never returned by getSymbol, which substitutes "]" whenever the
            // bracket is shown.
            super(showSymbol ? ")" : "", TokenType.B_TERM_CLOSE);
            this.showSymbol = showSymbol;
            setCanDelete(false);
            setCanPutCursorBefore(false);
            setCanPutCursorAfter(false);
        }

        @Override
        public String getSymbol() {
            // Either the token's own flag or the global setting shows "]"; with both off, the
            // stored empty symbol is returned.
            if (showSymbol || Settings.showTermBrackets) {
                return "]";
            }
            return super.getSymbol();
        }

        @Override
        public void writeJson(TermList terms, JSONObject json) throws JSONException {
            json.put("showSymbol", showSymbol);
            super.writeJson(terms, json);
        }

        @Override
        public void readJson(JSONObject json) throws JSONException {
            // Base fields are read first, then setShowSymbol brings the stored symbol in line with
            // the flag, so a token built hidden by fromType becomes ")" when the JSON says true.
            super.readJson(json);
            showSymbol = json.getBoolean("showSymbol");
            setShowSymbol(showSymbol);
        }

        @Override
        public boolean canPrecede(Token token) {
            // Only a term open bracket may come right after this one; null yields false.
            return token != null && token.getType() == TokenType.B_TERM_OPEN;
        }

        @Override
        public boolean canFollow(Token token) {
            // Only another term close bracket may come right before this one.
            return token != null && token.getType() == TokenType.B_TERM_CLOSE;
        }

        public void setShowSymbol(boolean showSymbol) {
            this.showSymbol = showSymbol;
            // Keeps the stored symbol in step with the flag: ")" when shown, empty when not.
            symbol = showSymbol ? ")" : "";
        }
    }

    public static class RepeatDecimalCloseBracket extends Bracket {
        public RepeatDecimalCloseBracket() {
            // Empty symbol and not deletable; as a closing type, its toString prints ")".
            super("", TokenType.B_REPEAT_DECIMAL_CLOSE);
            setCanDelete(false);
        }
    }

    /**
     * Invisible square root open bracket
     */
    static class SqrtOpenBracket extends Bracket {
        SqrtOpenBracket() {
            super("", TokenType.B_SQRT_OPEN);
            setCanPutCursorBefore(false);
        }
    }

    /**
     * Invisible square root close bracket
     */
    static class SqrtCloseBracket extends Bracket {
        SqrtCloseBracket() {
            super("", TokenType.B_SQRT_CLOSE);
            setCanDelete(false);
        }
    }

    /**
     * Invisible fraction open bracket
     */
    static class FractionOpenBracket extends Bracket {

        FractionOpenBracket() {
            super("", TokenType.B_FRACTION_OPEN);
            setCanDelete(false);
            // The fraction open bracket blocks deletion and a cursor after it, and the close
            // bracket blocks deletion and a cursor before it, so the cursor cannot stand just
            // inside either end.
            setCanPutCursorAfter(false);
        }
    }

    static class FractionCloseBracket extends Bracket {

        FractionCloseBracket() {
            super("", TokenType.B_FRACTION_CLOSE);
            setCanPutCursorBefore(false);
            setCanDelete(false);
        }
    }

    /**
     * An invisble bracket open
     */
    static class SuperscriptOpenBracket extends Bracket {

        SuperscriptOpenBracket() {
            super("", TokenType.B_SUPERSCRIPT_OPEN);
            setCanPutCursorBefore(false);
        }

        @Override
        public String getSymbol() {
            // The inherited verbose flag replaces the empty symbol with "["; otherwise the stored
            // empty symbol is returned.
            return verbose ? "[" : super.getSymbol();
        }
    }

    /**
     * Invisible bracket close bracket
     */
    static class SuperscriptCloseBracket extends Bracket {

        SuperscriptCloseBracket() {
            super("", TokenType.B_SUPERSCRIPT_CLOSE);
            setCanDelete(false);
        }

        @Override
        public String getSymbol() {
            // Verbose output shows "]", pairing with the open bracket's "[".
            return verbose ? "]" : super.getSymbol();
        }
    }

    /**
     * Invisible open bracket of an absolute value.
     */
    static class AbsOpenBracket extends Bracket {

        AbsOpenBracket() {
            super("", TokenType.B_ABS_OPEN);
            // The cursor is explicitly allowed after the open bracket, inside the value, but not
            // before it.
            setCanPutCursorAfter(true);
            setCanPutCursorBefore(false);
        }
    }

    /**
     * Invisible close bracket of an absolute value.
     */
    static class AbsCloseBracket extends Bracket {

        AbsCloseBracket() {
            super("", TokenType.B_ABS_CLOSE);
            setCanDelete(false);
        }
    }

    static class IntOpenBracket extends Bracket {
        private boolean showSymbol;

        IntOpenBracket(boolean showSymbol) {
            super(showSymbol ? "[" : "", TokenType.B_INT_OPEN);
            this.showSymbol = showSymbol;
            setCanPutCursorBefore(false);
            setCanPutCursorAfter(false);
        }

        @Override
        public String getSymbol() {
            // The global setting and showSymbol both give "[", so their order does not change the
            // result; with both off, the stored symbol is returned.
            if (Settings.showIntBrackets) {
                return "[";
            }
            if (showSymbol) {
                return "[";
            }
            return super.getSymbol();
        }

        @Override
        public void writeJson(TermList terms, JSONObject json) throws JSONException {
            json.put("showSymbol", showSymbol);
            super.writeJson(terms, json);
        }

        @Override
        public void readJson(JSONObject json) throws JSONException {
            // The restored flag drives getSymbol, which returns "[" whenever it is true.
            super.readJson(json);
            showSymbol = json.getBoolean("showSymbol");
        }

        public void setShowSymbol(boolean showSymbol) {
            this.showSymbol = showSymbol;
            // The stored symbol follows the flag: "[" when shown, empty otherwise, so toString
            // prints "[" or falls back to "(".
            symbol = showSymbol ? "[" : "";
        }
    }

    static class IntCloseBracket extends Bracket {
        private boolean showSymbol;

        IntCloseBracket(boolean showSymbol) {
            super(showSymbol ? "]" : "", TokenType.B_INT_CLOSE);
            this.showSymbol = showSymbol;
            setCanDelete(false);
            setCanPutCursorBefore(false);
        }

        @Override
        public String getSymbol() {
            if (Settings.showIntBrackets) {
                return "]";
            }
            if (showSymbol) {

                return "]";
            }
            return super.getSymbol();
        }

        @Override
        public void writeJson(TermList terms, JSONObject json) throws JSONException {
            json.put("showSymbol", showSymbol);
            super.writeJson(terms, json);
        }

        @Override
        public void readJson(JSONObject json) throws JSONException {
            super.readJson(json);
            showSymbol = json.getBoolean("showSymbol");
            // As with the term brackets, the flag is read after the base fields and then pushed
            // into the stored symbol.
            setShowSymbol(showSymbol);
        }

        public void setShowSymbol(boolean showSymbol) {
            this.showSymbol = showSymbol;
            // With both flags off, getSymbol is empty and toString falls back to ")".
            symbol = showSymbol ? "]" : "";
        }
    }

    static class TermOpenBracket extends Bracket {
        private boolean showSymbol;

        TermOpenBracket(boolean showSymbol) {
            // Stores "(" when shown, but getSymbol substitutes "[", so "(" is never returned by
            // getSymbol.
            super(showSymbol ? "(" : "", TokenType.B_TERM_OPEN);
            this.showSymbol = showSymbol;
            // Unlike the int open bracket, this one cannot be deleted and still allows a cursor
            // after it.
            setCanDelete(false);
            setCanPutCursorBefore(false);
        }

        @Override
        public String getSymbol() {
            if (showSymbol || Settings.showTermBrackets) {
                return "[";
            }
            return super.getSymbol();
        }

        @Override
        public void writeJson(TermList terms, JSONObject json) throws JSONException {
            json.put("showSymbol", showSymbol);
            super.writeJson(terms, json);
        }

        @Override
        public void readJson(JSONObject json) throws JSONException {
            super.readJson(json);
            showSymbol = json.getBoolean("showSymbol");
            setShowSymbol(showSymbol);
        }

        public void setShowSymbol(boolean showSymbol) {
            this.showSymbol = showSymbol;
            symbol = showSymbol ? "(" : "";
        }
    }
}
