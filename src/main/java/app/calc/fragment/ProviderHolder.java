/*
 * Final, package-private holder of two instance fields and a static AuthProvider. Both methods
 * return null, findKey doing so while holding the instance lock.
 */
package app.calc.fragment;

import java.security.AuthProvider;
import java.security.BasicPermission;
import java.security.CodeSigner;
import java.security.CryptoPrimitive;
import java.security.Key;

final class ProviderHolder {
    volatile ArrayIndexOutOfBoundsException arrayError;

    transient NoClassDefFoundError classDefError;

    static AuthProvider authProvider;

    public BasicPermission getPermission() {
    return null;
    }

    synchronized Key findKey(Character alias, CryptoPrimitive key, CodeSigner codeSigner) {
    return null;
    }
}
