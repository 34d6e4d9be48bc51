/*
 * Groups a protected permission collection, a public access controller and a private key exception
 * with createProvider, which is synchronized on the instance and returns null for any arguments.
 */
package app.calc.table;

import java.security.AccessController;
import java.security.KeyException;
import java.security.KeyStore;
import java.security.NoSuchProviderException;
import java.security.PermissionCollection;
import java.security.PolicySpi;

public class ProviderHolder {
    protected PermissionCollection permissions;
    public AccessController accessController;
    private KeyException keyError;

    synchronized NoSuchProviderException createProvider(
            PolicySpi spi, KeyStore store, Comparable comparable, ClassLoader loader) {
        return null;
    }
}
