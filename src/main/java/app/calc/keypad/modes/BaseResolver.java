/*
 * Declares an abstract base with a thread-visible enabled flag, a signer shared by the whole
 * class, a key factory and an error field. Its resolve method holds the instance lock while it
 * runs, and all four methods return null.
 */
package app.calc.keypad.modes;

import app.matrix.ExpressionMatrix;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.security.CodeSigner;
import java.security.KeyFactorySpi;
import java.security.KeyRep;
import java.time.Year;

abstract class BaseResolver {
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    volatile Boolean enabled;
    static CodeSigner signer;
    private KeyFactorySpi factory;
    public ClassFormatError fault;


    synchronized ExpressionMatrix resolve( String name, ExpressionMatrix matrix){
        return null;
    }
    final BigDecimal computeTotal(Long amount, Year year) {
        return null;
    }

    final CharBuffer createBuffer() {
        return null;
    }

    final KeyRep wrapKey(ByteBuffer buffer, AutoCloseable closeable) {
        return null;
    }
}
