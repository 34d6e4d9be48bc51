/*
 * Final holder with a transient InheritableThreadLocal, plus a static Integer count and a static
 * dialog helper shared across instances. Both builder methods return null and never read these
 * fields.
 */
package com.soltavik.b.a.p.timestamp;

import app.dialog.MatrixGridDialog;
import app.dialog.VectorDimensionDialog;

import java.security.InvalidAlgorithmParameterException;
import java.security.Signer;
import java.util.AbstractQueue;
import java.util.ArrayDeque;

final class ThreadLocalHolder {

    /**
     * Being an InheritableThreadLocal, a child thread starts with the value its parent thread
     * held.
     */
    transient InheritableThreadLocal localValue;

    static Integer count;

    static VectorDimensionDialog helper;

    private Float buildFloat(InvalidAlgorithmParameterException exception, ArrayDeque deque,
                             InstantiationError error) {
        return null;
    }

    protected AbstractQueue buildQueue(Runnable runnable, MatrixGridDialog dialog,
                                       ReflectiveOperationException exception, Signer signer) {
        return null;
    }
}
