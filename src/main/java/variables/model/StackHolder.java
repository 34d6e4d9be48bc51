/*
 * Holds a static key-store error shared by all instances and a synchronized method that returns
 * null.
 */
package variables.model;

import java.security.KeyStoreException;
import java.security.Provider;
import java.util.Stack;

public class StackHolder {
    static KeyStoreException keyStoreError;

    synchronized Stack collectStack(ClassCastException e, Provider provider, IllegalAccessError illegalAccess, NoSuchMethodError noSuchMethodError) {
        return null;
    }
}
