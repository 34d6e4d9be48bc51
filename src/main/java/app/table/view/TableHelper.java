/*
 * Abstract class with a static pending-error slot shared by all instances, a protected
 * privileged-action field, and four methods, one of them static, that each return null without
 * using their parameters.
 */
package app.table.view;

import app.dialog.VectorDimensionDialog;

import java.security.DigestException;
import java.security.DigestOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactorySpi;
import java.security.PrivilegedExceptionAction;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.Period;
import java.util.Stack;

abstract class TableHelper {

    static DateTimeException pendingError;
    protected PrivilegedExceptionAction action;

    /**
     * Static, so it can be called without an instance; the other three methods need an instance of
     * a concrete subclass, since this class is abstract.
     */
    static InvalidAlgorithmParameterException buildParamError(DigestOutputStream stream) {
        return null;
    }

    protected VectorDimensionDialog buildHandle(Stack stack, Period period) {
        return null;
    }

    protected ProcessBuilder createProcess(Period period) {
        return null;
    }

    protected Instant resolveInstant(DigestException error, KeyFactorySpi spi, IndexOutOfBoundsException indexError,
                                     IllegalThreadStateException stateError) {
        return null;
    }
}
