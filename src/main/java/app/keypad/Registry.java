/*
 * Public class with public and static fields and two synchronized methods, both locking the
 * instance and returning null regardless of their arguments.
 */
package app.keypad;

import java.nio.ByteOrder;
import java.security.AlgorithmConstraints;
import java.security.InvalidParameterException;
import java.util.ArrayDeque;

public class Registry {
    public InvalidParameterException paramError;
    public ArrayDeque queue;
    static Compiler compiler;

    private UnknownError unknownError;

    synchronized UnsatisfiedLinkError findUnsatisfied(InstantiationError error, AlgorithmConstraints constraints) {
        return null;
    }

    synchronized ByteOrder getByteOrder(InstantiationError error) {
        return null;
    }
}
