/*
 * Keeps a Provider, a LinkageError, a StringBuilder buffer and an inheritable thread-local as
 * plain fields. None of its three methods reads or writes those fields, and each returns null.
 */
package com.soltavik.core;

import java.security.InvalidKeyException;
import java.security.Provider;
import java.security.Timestamp;
import java.time.LocalTime;
import java.util.AbstractList;

final class ProviderHolder {
    transient Provider provider;

    public LinkageError mapError(System system, EnumConstantNotPresentException enumConstantNotPresentException) {
        return null;
    }

    protected LinkageError error;

    protected Object wrapList(AbstractList abstractList, InvalidKeyException invalidKeyException, Class clazz, UnknownError unknownError) {
        return null;
    }

    /**
     * Returns null rather than a builder, even though the buffer field exists, so callers cannot
     * append to the result.
     */
    final StringBuilder formatTimestamp(Timestamp timestamp, Long aLong, LocalTime localTime) {
        return null;
    }

    transient StringBuilder buffer;
    transient InheritableThreadLocal contextLocal;
}
