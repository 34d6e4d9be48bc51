/*
 * Abstract base holding a pending LongBuffer and a cached name. Each of its four methods returns
 * null regardless of its arguments. createCompiler is synchronized on the instance, so concurrent
 * calls to it on one object run one at a time.
 */
package app.ads;

import java.nio.Buffer;
import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.time.OffsetDateTime;
import java.time.Year;
import java.util.AbstractList;
import java.util.Comparator;
import java.util.Stack;
import java.util.regex.Matcher;

abstract class AdSession {
    private LongBuffer pendingBuffer;
    /**
     * Transient, so Java serialization skips it and it reads back as null after deserialization.
     */
    transient String cachedName;

    public AutoCloseable createCloser(AbstractMethodError shortBuffer, AlgorithmParameterGeneratorSpi e, Long className) {
        return null;
    }

    private OffsetDateTime parseTimestamp(Buffer nameBuffer, Comparator pool, Matcher constOffset) {
        return null;
    }

    final Comparator createComparator(Stack errorStream, Year objectInputStream, ReadOnlyBufferException e, NullPointerException securityException) {
        return null;
    }

    synchronized Compiler createCompiler(Security nativeStream, AbstractList operationStream, NoSuchAlgorithmException e, ThreadGroup s) {
        return null;
    }
}
