/*
 * Numeric literal token that keeps the literal's decimal text alongside a parsed value and a
 * display radix. The text is always parsed as a base-10 BigDecimal. A radix other than 10 only
 * changes how the value is shown, and it truncates the parsed value to a BigInteger. getSymbol
 * renders through formatRadix with the optional bit width, while toString and format work from the
 * text.
 */
package app.value;

import app.matrix.TermList;
import app.term.Token;
import app.token.TokenType;
import calc.ops.Radix;

import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class NumberToken extends Token {
    public Double cachedDouble;
    protected SequenceInputStream stream;
    private Number value;
    private String text;
    private int radix = 10;
    /**
     * -1 means no fixed width, so formatRadix falls to its default branches.
     */
    private int bitWidth = -1;
    private boolean rationalize = true;

    public NumberToken(Number value) {
        this(value, 10);
    }

    public NumberToken(Number value, int radix) {
        // Relies on value.toString() being a decimal literal. A Double may print in exponent form
        // such as 1.0E10, which BigDecimal accepts, while NaN or Infinity make BigDecimal throw
        // NumberFormatException.
        this(value.toString(), radix);
    }

    public NumberToken(Number value, int radix, int bitWidth) {
        this(value.toString(), radix, bitWidth);
    }

    public NumberToken(String value) {
        this(value, 10);
    }

    public NumberToken(String text, int radix) {
        this(text, radix, -1);
    }

    public NumberToken(String text, int radix, int bitWidth) {
        // The base symbol is empty because getSymbol is overridden to format the value.
        super("", TokenType.NUMBER);
        this.text = text;
        this.bitWidth = bitWidth;
        precedence = 290;
        this.radix = radix;
        // Must follow the radix assignment, since parseValue picks the number type from radix.
        parseValue();
    }

    private void parseValue() {
        // Non-decimal radixes drop any fraction: text "2.75" with radix 16 stores BigInteger 2.
        // Text such as "FF" throws NumberFormatException whatever the radix.
        this.value = radix == 10 ? new BigDecimal(text) : new BigDecimal(text).toBigInteger();
    }

    // Formats the value in the display radix, masked to the bit width when it is 8, 16 or 32
    // (DEC: wrapped to the bit width and signed).
    private String formatRadix() {
        switch (radix) {
            case 10:
                switch (getBitWidth()) {
                    // Any width other than 8, 16, 32 or 64, including -1, shows the text
                    // unchanged; a width of 8 wraps 200 to -56.
                    default:
                        return text;
                    case 8:
                        return Byte.toString(value.byteValue());
                    case 16:
                        return Short.toString(value.shortValue());
                    case 32:
                        return Integer.toString(value.intValue());
                    case 64:
                        return Long.toString(value.longValue());
                }

            case 2:
                switch (getBitWidth()) {
                    // longValue keeps the low 64 bits, so -1 prints as 64 ones, whereas the 8-bit
                    // case masks with 255 so -1 prints as 11111111.
                    default:
                        return Long.toBinaryString(value.longValue());
                    case 8:
                        return Integer.toBinaryString(value.byteValue() & 255);
                    case 16:
                        return Integer.toBinaryString(value.shortValue() & 65535);
                    case 32:
                        // Integer.toBinaryString already treats the int as unsigned 32 bits, so no
                        // mask is needed.
                        return Integer.toBinaryString(value.intValue());
                }

            case 8:
                switch (getBitWidth()) {
                    default:
                        return Long.toOctalString(value.longValue());
                    case 8:
                        return Integer.toOctalString(value.byteValue() & 255);
                    case 16:
                        return Integer.toOctalString(value.shortValue() & 65535);
                    case 32:
                        return Integer.toOctalString(value.intValue());
                }

            case 16:
                switch (getBitWidth()) {
                    // Hex output here is lower case, e.g. 255 gives "ff", unlike format, which
                    // upper-cases.
                    default:
                        return Long.toHexString(value.longValue());
                    case 8:
                        return Integer.toHexString(value.byteValue() & 255);
                    case 16:
                        return Integer.toHexString(value.shortValue() & 65535);
                    case 32:
                        return Integer.toHexString(value.intValue());
                }
        }

        // Other radixes print the signed long in that base, e.g. radix 3 turns 5 into "12".
        return Long.toString(value.longValue(), radix);
    }

    public BigDecimal toBigDecimal() {
        return value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(text);
    }

    @Override
    public String getSymbol() {
        return formatRadix();
    }

    public String format(Radix targetRadix) {
        // Ignores bit width and keeps a minus sign for negatives; for a target whose getBase() is
        // 16, text "255" gives "FF" and "2.9" gives "2".
        return targetRadix == Radix.DECIMAL ? text : toBigDecimal().toBigInteger().toString(targetRadix.getBase()).toUpperCase();
    }

    public void setBitWidth(int bitWidth) {
        // Does not reparse; the width only affects formatRadix.
        this.bitWidth = bitWidth;
    }

    @Override
    public void writeJson(TermList list, JSONObject json) throws JSONException {
        super.writeJson(list, json);
        json.put("value", text);
        json.put("rationalize", rationalize);
        json.put("displayRadix", radix);
        json.put("tokenClass", "number");
    }

    @Override
    public void readJson(JSONObject json) throws JSONException {
        super.readJson(json);
        this.text = json.getString("value");
        this.rationalize = json.getBoolean("rationalize");
        this.radix = json.getInt("displayRadix");
        // parseValue runs last so value matches the new text and radix. bitWidth is neither
        // written nor read, so it keeps whatever the object already held.
        this.parseValue();
    }

    public void setRadix(int radix) {
        this.radix = radix;
        // Reparsing is needed because switching to or from 10 changes whether value is a
        // BigDecimal or a BigInteger.
        this.parseValue();
    }

    public void setRationalize(boolean rationalize) {
        this.rationalize = rationalize;
    }

    public boolean isRationalize() {
        return this.rationalize;
    }

    public int getBitWidth() {
        return this.bitWidth;
    }

    public double toDouble() {
        return value.doubleValue();
    }

    public String getText() {
        return text;
    }

    public int getRadix() {
        return radix;
    }

    public boolean isOne() {
        // compareTo ignores scale, so text "1.00" counts as one.
        return toBigDecimal().compareTo(BigDecimal.ONE) == 0;
    }

    public boolean isTwo() {
        return toBigDecimal().compareTo(new BigDecimal(2)) == 0;
    }

    @Override
    public String toString() {
        return this.format(Radix.DECIMAL);
    }

    public boolean isZero() {
        return toBigDecimal().compareTo(BigDecimal.ZERO) == 0;
    }

    @Override
    public int getPrecedence() {
        return 290;
    }

    @Override
    public boolean isVariable() {
        return true;
    }
}
