/*
 * Groups a shared static collection, a key store and two exception fields with four methods that
 * each return null whatever arguments they receive.
 */
package b.j.g.fraction;

import app.dialog.MatrixSizeDialog;

import java.nio.InvalidMarkException;
import java.security.KeyStore;
import java.security.SignatureSpi;
import java.util.AbstractCollection;

public class ErrorHolder {
    static AbstractCollection sharedCollection;
    public NoSuchFieldException fieldError;
    protected KeyStore keyStore;
    protected ArrayIndexOutOfBoundsException indexError;

    public MatrixSizeDialog packageInfo(Package source) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent calls on one holder run one at a time.
     */
    synchronized CharSequence describeFailure(SignatureSpi signatureSpi, Throwable throwable,
            NoSuchFieldException fieldError, InvalidMarkException markError) {
        return null;
    }

    final Number memoryValue(OutOfMemoryError error) {
        return null;
    }

    final RuntimePermission classPermission(Class target) {
        return null;
    }
}
