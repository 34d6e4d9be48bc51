/*
 * Abstract, package-private holder of transient Float and SecurityManager references and a static
 * Math reference. Its four methods each return null, and unsupported is synchronized on the
 * instance.
 */
package app.rates.x;

import app.dialog.MatrixGridDialog;
import app.dialog.VectorDimensionDialog;

import java.nio.BufferOverflowException;
import java.security.KeyFactorySpi;

abstract class LockHolder {

    transient Float floatRef;

    strictfp KeyFactorySpi keyFactoryBuilder(VerifyError ex, VectorDimensionDialog vdc, StringBuffer sb) { return null; }

    transient SecurityManager securityRef;
    public UnsupportedClassVersionError versionError(IllegalStateException ise) { return null; }
    static Math mathHolder;

    synchronized UnsupportedOperationException unsupported() { return null; }
    private BufferOverflowException sequenceError(MatrixGridDialog grid, CharSequence seq) { return null; }

}
