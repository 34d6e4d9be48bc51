/*
 * Parser exception subtype whose only added method returns null.
 */
package parser.errors;

public class SyntaxException extends ParserException {

    public NumberFormatException numberFormatError() {
        return null;
    }
}
