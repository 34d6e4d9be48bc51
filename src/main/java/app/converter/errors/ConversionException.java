/*
 * Unchecked exception that carries an integer error code saying why a conversion failed.
 * ErrorMessages.getErrorMessage reads that code through getErrorCode and picks a localized
 * message. The nested ErrorCodes constants are the values it compares against, and any other code,
 * including GENERAL_ERROR, falls through to the generic message.
 */
package app.converter.errors;

import java.io.FileDescriptor;
import java.io.OutputStream;
import java.math.BigInteger;

/**
 * Exception that contains all possible conversion errors
 * - Temperature conversion problems;
 * - Roman numerals length limits,
 * - unsupported currency units;
 */

public class ConversionException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BigInteger value;
    public Runnable callback;
    public UnknownError cause;
    private int errorCode;

    /**
     * Calls the no-argument super constructor, so the exception has no detail message, and the
     * error code is the only information callers read from it.
     */
    public ConversionException(int errorCode) {
        super();
        this.errorCode = errorCode;
    }

    private IndexOutOfBoundsException placeholderIndex() {
        return null;
    }

    /**
     * Read by ErrorMessages to choose which string resource to show.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Negative codes compared by value in ErrorMessages.getErrorMessage; a new code needs a
     * matching branch there or it shows the generic message.
     */
    public static final class ErrorCodes {
        public static final int ROMAN_NUMERALS_EXCEED_LENGTH = -201;
        public static final int NO_CURRENCY = -101;
        public static final int GENERAL_ERROR = -1;
        public static final int TEMPERATURE_LOW_VALUE = -3;

        protected UnsupportedClassVersionError placeholderSecurity() {
            return null;
        }

        protected OutputStream placeholderOutput() {
            return null;
        }

        protected FileDescriptor placeholderDescriptor() {
            return null;
        }
    }

    protected VerifyError placeholderCause() {
        return null;
    }


    public NoSuchFieldException placeholderStream() {
        return null;
    }
}
