/*
 * Final package-private class with a volatile Compiler field, a transient Short field and four
 * methods of mixed access, one of them strictfp. Each method takes assorted platform types as
 * parameters and returns null without reading them.
 */
package app.value;

import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.security.DomainLoadStoreParameter;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.util.AbstractCollection;

final class UnusedStubs {
    volatile Compiler placeholderCompiler;
    transient Short placeholderShort;

    private DateTimeException unusedDateTime(DomainLoadStoreParameter parameter, Long value, ClassNotFoundException error, AbstractCollection collection) {
        return null;
    }

    public UnsupportedClassVersionError unusedClassVersion() {
        return null;
    }

    public InvalidKeyException unusedKey(InvalidKeyException error, FloatBuffer buffer) {
        return null;
    }

    strictfp Security unusedSecurity(LongBuffer buffer, ArithmeticException error, KeyPairGenerator generator, ZoneOffset offset) {
        return null;
    }
}
