/*
 * Holds fields typed with library exception, permission and domain classes, and two methods;
 * decodeBuffer and fetchError each return null.
 */
package app.calc.display;

import java.nio.BufferOverflowException;
import java.nio.FloatBuffer;
import java.security.AllPermission;
import java.security.InvalidKeyException;
import java.security.ProtectionDomain;
import java.security.SignatureSpi;
import java.util.ArrayList;

final class BufferHelper {


    volatile  AssertionError failure;
    transient AllPermission permission;
    protected BufferOverflowException error;
    protected  ProtectionDomain domain;

    /**
     * Returns null without reading s, b or any field.
     */
    strictfp ArrayList decodeBuffer(SignatureSpi s, FloatBuffer b) {
        return null;
    }

    protected InvalidKeyException fetchError() {
        return null;
    }
}
