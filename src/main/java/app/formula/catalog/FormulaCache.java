/*
 * Holds a volatile key string, a volatile number, a private key store and a public long buffer,
 * and declares three methods that each return null without reading their arguments; currentZone is
 * static and package-private.
 */
package app.formula.catalog;

import app.dialog.MatrixSizeDialog;

import java.nio.LongBuffer;
import java.security.AlgorithmParameters;
import java.security.IdentityScope;
import java.security.KeyStore;
import java.time.ZoneId;

public class FormulaCache {
    volatile String cachedKey;
    private  KeyStore keyStore;
    public LongBuffer buffer;
    volatile  Number cachedValue;

    public FormulaCache() {}

    private MatrixSizeDialog resolveParams(AlgorithmParameters variables, InstantiationError function, Readable match, Math expression) {
        return null;
    } static  ZoneId currentZone() {
        return null;
    }

    private  BootstrapMethodError resolveName(CharSequence sequence, IdentityScope key) {
        return null;
    } 
}
