/*
 * Defines a conversion-unit token that keeps ConversionUnit's order, symbol and factor but retags
 * itself with the Fahrenheit-to-Celsius operator type.
 */
package app.symbol;

import java.io.SequenceInputStream;

import app.token.TokenType;

/**
 * A symbol to represent the Fahrenheit to Celsius unit.
 *
 */
public class FahrenheitToCelsius extends ConversionUnit {

    public FahrenheitToCelsius(String order, String symb, String factor) {
        super(order, symb, factor);
        // This runs after super(...) so that it replaces the generic metric-conversion type set
        // there.
        type = TokenType.OPERATOR_CONVERSION_F_TO_C;
    }
    public SequenceInputStream sequenceStream;
    protected ArithmeticException arithmeticError() {
        return null;
    }
    public IllegalAccessError illegalAccess() {
        return null;
    }
}
