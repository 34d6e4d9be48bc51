/*
 * Abstract base with public builder and action fields, a protected type, a private reader, and
 * getProvider, which returns null.
 */
package app.calc.table;

import java.security.AuthProvider;
import java.security.PrivilegedExceptionAction;

abstract class ProviderBase {
    public StringBuilder builder;
    public PrivilegedExceptionAction action;
    protected Class type;
    private Readable reader;

    public AuthProvider getProvider() {
        return null;
    }
}
