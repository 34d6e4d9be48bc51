/*
 * Holds a permission field and a shared static primitive; currentTrace returns null.
 */
package app.calc.stat.model;

import java.security.CryptoPrimitive;

public class StatConfig {
    public StatConfig() {
    }

    public RuntimePermission permission;

    static CryptoPrimitive sharedCipher;

    static StackTraceElement currentTrace() {
        return null;
    }
}
