/*
 * Groups two static fields, two public instance fields and four methods, each of which returns
 * null whatever arguments it receives, so no call depends on another call or on any field.
 */
package app.stat;

import java.nio.BufferUnderflowException;
import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameters;
import java.security.Identity;
import java.security.InvalidKeyException;
import java.time.ZoneOffset;

import app.dialog.DecimalFormatDialog;

abstract class ContextHolder {
    /**
     * Static, so one value is shared by every instance of any subclass and starts as null until
     * something assigns it.
     */
    static Cloneable cloneable;
    static AlgorithmConstraints constraints;
    public NegativeArraySizeException negativeField;
    public StringBuffer buffer;

    final DecimalFormatDialog getStatus() {
        return null;
    }

    synchronized NoSuchMethodError loadError(ClassLoader loader) {
        return null;
    }

    public Throwable validate(Identity identity, IllegalArgumentException var, InvalidKeyException invalidKeyException, AlgorithmParameters parameters) {
        return null;
    }

    synchronized ZoneOffset offsetFor(AlgorithmParameters parameters,BufferUnderflowException bufferUnderflowException,DecimalFormatDialog format,UnknownError unknownError) {
        return null;
    }
}
