/*
 * Abstract, package-private holder of a key error, a zone, an algorithm error and a static unknown
 * error; stackTop, toContext and describe each return null without reading their arguments.
 */
package app.rates.v;

import java.security.AccessControlContext;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.time.ZoneId;

abstract class SecureHolder {

    public InvalidKeyException keyError;

    public StackTraceElement stackTop() { return null; }
    protected ZoneId zone;

    static AccessControlContext toContext(CloneNotSupportedException ex) { return null; }
    transient NoSuchAlgorithmException algorithmError;
    static UnknownError unknown;
    synchronized StringBuilder describe(InheritableThreadLocal tl) { return null; }

}
