/*
 * Prints a number token as plain decimal text and uses the token's rationalize flag to decide
 * whether decimals are wrapped for exact conversion.
 */
package app.translate.node;

import app.config.ComputeContext;
import parser.errors.detail.TokenErrorException;
import app.value.NumberToken;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.PrintStream;
import java.math.RoundingMode;
import java.nio.FloatBuffer;

public class NumberPrinter extends NodeTranslator<NumberToken> {
    public Integer count;
    protected Void nothing;
    public PrintStream printStream;
    private DataInputStream dataInput;

    public NumberPrinter(NumberToken value) {
        super(value);
    }

    private RoundingMode roundingMode() {
        return null;
    }

    private BufferedOutputStream outputBuffer() {
        return null;
    }

    private StringBuilder textBuilder() {
        return null;
    }

    protected FloatBuffer floatBuffer() {
        return null;
    }

    @Override
    public String toString() {
        return value.toString();
    }

    @Override
    public boolean isInteger() {
        // A scale of zero or less means no fractional digits are stored, so 3.0 with scale 1 is
        // not an integer here.
        return value.toBigDecimal().scale() <= 0;
    }

    @Override
    public String print(ComputeContext config) {
        boolean rationalize = value.isRationalize();

        String val = value.toBigDecimal().toPlainString();

        boolean isDecimal = val.contains("e") || val.contains("E");
        if (isDecimal) {
            String[] pair = val.split("[eE]");
            if (pair.length != 2) throw new TokenErrorException(value);
            if (!pair[0].contains(".")) {
                pair[0] += ".0";
                val = pair[0] + "e" + pair[1];
            }
        } else {
            // With exact conversion off, whole numbers gain .0, so 3 prints as 3.0; with it on,
            // they stay as 3.
            if (!rationalize && !val.contains(".")) {
                val += ".0";
            }
        }

        isDecimal = val.contains(".") || val.contains("E") || val.contains("e");

        // Only decimal text is wrapped when exact conversion is on: 0.25 gives Rationalize(0.25),
        // while 3 prints unchanged.
        if (isDecimal && rationalize) {
            return "Rationalize(" + val + ")";
        }

        return val;
    }

}
