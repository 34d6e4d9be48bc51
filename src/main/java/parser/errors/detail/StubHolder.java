/*
 * Final package-private class holding an unsupported-operation field, a security manager and a
 * volatile double buffer; its four methods, two synchronized on the instance, each return null
 * without using their arguments.
 */
package parser.errors.detail;

import java.math.BigInteger;
import java.nio.DoubleBuffer;
import java.security.CryptoPrimitive;
import java.security.DomainLoadStoreParameter;
import java.time.LocalDateTime;

final class StubHolder {

    synchronized Comparable toComparable(BigInteger number) {
        return null;
    }

    public UnsupportedOperationException unsupported;

    synchronized InstantiationException createInstantiation(ClassLoader loader, LocalDateTime time, LinkageError error) {
        return null;
    }

    private SecurityManager manager;

    private DomainLoadStoreParameter createParameter(NullPointerException exception) {
        return null;
    }

    /**
     * Volatile, so its reference is seen consistently across threads.
     */
    volatile DoubleBuffer doubleBuffer;

    private ReflectiveOperationException createReflectiveError(IndexOutOfBoundsException exception, CryptoPrimitive primitive, NoSuchMethodError error) {
        return null;
    }
}
