/*
 * Holds four methods that each return null without reading their arguments, and three fields that
 * nothing in the class assigns. No call depends on another or on the fields, so calls can come in
 * any order and always yield null.
 */
package app.units.frequency;

import java.nio.BufferUnderflowException;
import java.nio.DoubleBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.PKCS12Attribute;
import java.security.PolicySpi;

public class Descriptors {
    public Descriptors() {

    }
    static Short defaultCode() {
        return null;
    }

    public AssertionError describe(String description) {
        return null;
    }

    public InternalError combine(BufferUnderflowException bufUfe,
                                 BufferUnderflowException bufUfe1,
                                 IncompatibleClassChangeError icce) {
        return null;
    }

    protected TypeNotPresentException evaluate(InvalidKeyException ike,
                                               PolicySpi polySpi,
                                               KeyPair keyPair,
                                               RuntimeException runExc) {
        return null;
    }

    private PKCS12Attribute attribute;
    /**
     * Marked transient, which only has an effect if an instance is serialized with Java
     * serialization; nothing here assigns it.
     */
    transient DoubleBuffer sampleBuffer;
    /**
     * Static, so a single value is shared by every instance; it stays null because nothing in the
     * class sets it.
     */
    static AlgorithmParameterGeneratorSpi defaultSpec;
}
