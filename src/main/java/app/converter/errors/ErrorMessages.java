/*
 * Turns a ConversionException into a user-facing string by matching its error code against the
 * ErrorCodes constants and loading the matching string resource from the given Context. The
 * instance fields play no part in getErrorMessage, so create() just returns a fresh instance.
 */
package app.converter.errors;

import android.content.Context;

import com.soltavik.tool.calc.fx580.R;

import java.io.FilterOutputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;

public class ErrorMessages {
    public AssertionError lastError;
    private InterruptedIOException writeError;
    private ByteBuffer byteBuffer;
    private InterruptedIOException readError;

    private FilterOutputStream placeholderWriter() {
        return null;
    }

    public static ErrorMessages create() {
        return new ErrorMessages();
    }

    /**
     * Checks NO_CURRENCY, then ROMAN_NUMERALS_EXCEED_LENGTH, then TEMPERATURE_LOW_VALUE. Any other
     * value, for example GENERAL_ERROR (-1), gets the generic cannot-convert message. A null
     * exception or context throws NullPointerException.
     */
    public String getErrorMessage(ConversionException e, Context context) {

        String error;
        if (ConversionException.ErrorCodes.NO_CURRENCY == e.getErrorCode()) {
            error = context.getString(R.string.msg_no_currency);
        } else if (ConversionException.ErrorCodes.ROMAN_NUMERALS_EXCEED_LENGTH == e.getErrorCode()) {
            error = context.getString(R.string.msg_roman_numerals_exceed_length);
        } else if (ConversionException.ErrorCodes.TEMPERATURE_LOW_VALUE == e.getErrorCode()) {
            error = context.getString(R.string.msg_temperature_exceeded_low_value);
        } else {
            error = context.getString(R.string.msg_cannot_convert);
        }
        return error;
    }

    public AbstractMethodError placeholderError() {
        return null;
    }

    public InputStreamReader placeholderReader() {
        return null;
    }
}
