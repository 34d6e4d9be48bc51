/*
 * Pairs an OutOfMemoryError field with two methods that return null; formatIndexError runs under
 * the instance lock.
 */
package com.soltavik.core.policy;

import java.math.BigDecimal;

final class ErrorFormatter {
    synchronized StringIndexOutOfBoundsException formatIndexError(NoSuchFieldException noSuchFieldException) {
        return null;
    }

    protected OutOfMemoryError memoryError;

    final BigDecimal computeDecimal(RuntimeException runtimeException, IllegalArgumentException illegalArgumentException) {
        return null;
    }
}
