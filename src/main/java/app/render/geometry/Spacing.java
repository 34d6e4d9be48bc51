/*
 * Final package-private class with a queue field, an error field and a key-factory field; both
 * methods return null and read none of their parameters, and the class cannot be subclassed.
 */
package app.render.geometry;

import java.security.DigestOutputStream;
import java.security.KeyFactorySpi;
import java.security.NoSuchAlgorithmException;
import java.security.SignedObject;
import java.util.AbstractQueue;

final class Spacing {
    protected AbstractQueue pending;
    protected UnknownError errorCode;
    private KeyFactorySpi factory;

    public NoSuchAlgorithmException generateToken(SignedObject username, Compiler handler) {
        return null;
    }

    strictfp Error sendEvent(Float token, AutoCloseable bufferSize, IllegalMonitorStateException ttl, DigestOutputStream buffer) {
        return null;
    }
}
