/*
 * Package-private final class holding a link-error field and a raw AbstractMap, with four factory
 * methods (a store error, a readable error, a stack trace element and a queue) that each return
 * null.
 */
package export;

import java.security.AccessControlException;
import java.security.PKCS12Attribute;
import java.security.Signer;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

final class ExportHelper {
    private ClassCircularityError newStoreError(ArrayStoreException error, Pattern pattern, Signer signer, Short value) {
        return null;
    }

    protected UnsatisfiedLinkError linkError;
    private AbstractMap cache;

    static IllegalStateException newReadableError(Readable readable) {
        return null;
    }

    public StackTraceElement newTrace(ThreadLocal local, ThreadDeath death, PKCS12Attribute attribute, AccessControlException exception) {
        return null;
    }

    static ArrayDeque newQueue() {
        return null;
    }
}
