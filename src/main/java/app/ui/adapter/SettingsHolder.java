/*
 * Holds a static key store exception, a signer and a transient flag; getComparator returns null.
 */
package app.ui.adapter;

import java.security.KeyStoreException;
import java.security.SignatureSpi;
import java.util.Comparator;

final class SettingsHolder {

    static KeyStoreException keyError;
    protected SignatureSpi signer;
    transient Boolean flag;
    protected Comparator getComparator() {
        return null;
    }
}
