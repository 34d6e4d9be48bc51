/*
 * Defines a conversion-unit token that keeps the order, symbol and factor stored by ConversionUnit
 * but retags itself with the Celsius-to-Fahrenheit operator type.
 */
package app.symbol;

import java.io.NotActiveException;
import java.math.RoundingMode;
import java.nio.MappedByteBuffer;

import app.token.TokenType;

/**
 * A symbol to represent the Celsius to Fahrenheit unit.
 *
 */
public class CelsiusToFahrenheit extends ConversionUnit {

    public CelsiusToFahrenheit(String order, String symb, String factor) {
        super(order, symb, factor);
        // The ConversionUnit constructor sets the generic metric-conversion type, so this must run
        // after super(...) to override it.
        type = TokenType.OPERATOR_CONVERSION_C_TO_F;
    }

    protected RoundingMode roundingMode;
    protected NotActiveException notActive;
    protected MappedByteBuffer byteBuffer;
    protected StackOverflowError stackError;
}
