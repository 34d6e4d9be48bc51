/*
 * Holds a public InvalidKeyException and a Double that none of its methods assign, plus four
 * resolve methods that each return null whatever arguments they receive, so any caller gets null.
 */
package image.transform;

import app.matrix.TermList;

import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.AccessControlException;
import java.security.InvalidKeyException;
import java.security.PKCS12Attribute;
import java.security.PermissionCollection;
import java.security.Signature;

public class ParamHolder {

    public InvalidKeyException cause;
    public Double value;

    final Number resolveNumber(AccessControlException ex, Throwable failure, Exception fallback, PKCS12Attribute attr) {
        return null;
    }

    protected Enum resolveEnum(PermissionCollection rights, Signature signature, Class type, ByteOrder order) {
        return null;
    }

    /**
     * synchronized takes this instance's lock for a call whose body only returns null.
     */
    synchronized Comparable resolveComparable(IllegalMonitorStateException ex) {
        return null;
    }

    protected Class resolveClass(LongBuffer data, ReadOnlyBufferException ex, CharBuffer buffer, TermList terms) {
        return null;
    }
}
