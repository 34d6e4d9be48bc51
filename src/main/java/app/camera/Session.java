/*
 * Package-private final class with a transient permission field and a static error field;
 * openSession and createError both return null and ignore their arguments.
 */
package app.camera;

import app.dialog.DecimalFormatDialog;
import app.dialog.MatrixSizeDialog;

import java.security.AlgorithmConstraints;
import java.time.Instant;

final class Session {

    transient RuntimePermission permission;
    static ExceptionInInitializerError initError;

    protected DecimalFormatDialog openSession(IncompatibleClassChangeError error, MatrixSizeDialog dialog, Thread thread, AlgorithmConstraints constraints) {
        return null;
    }


    public IncompatibleClassChangeError createError(StringBuilder builder, InstantiationException exception, Instant targetCaptureInstant) {
        return null;
    }

}
