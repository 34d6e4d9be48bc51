/*
 * Abstract base holding a security Provider, the last ArrayIndexOutOfBoundsException and a boxed
 * priority. Its compute, resolve and createError methods each return null whatever they are
 * passed, so callers get no value from any of them.
 */
package app.ads;

import app.dialog.VectorDimensionDialog;

import java.security.AccessController;
import java.security.AlgorithmParametersSpi;
import java.security.Policy;
import java.security.Provider;
import java.time.Clock;
import java.time.LocalDate;
import java.util.Stack;

abstract class AdConfig {

    protected Provider provider;

    protected ArrayIndexOutOfBoundsException lastError;

    public Short priority;

    strictfp Policy compute(Compiler compiler, Stack nodeStack, AlgorithmParametersSpi defaultValue, Clock byteBuffer) {
        return null;
    }

    public UnsupportedClassVersionError resolve(VectorDimensionDialog dialog, AccessController controller, LocalDate date, RuntimeException e) {
        return null;
    }

    strictfp Error createError() {
        return null;
    }
}
