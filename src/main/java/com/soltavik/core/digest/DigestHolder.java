/*
 * Holds a Timestamp and a class-wide InheritableThreadLocal; createDigest returns null instead of
 * a MessageDigest.
 */
package com.soltavik.core.digest;

import java.security.MessageDigest;
import java.security.Timestamp;

public class DigestHolder {

    protected Timestamp stamp;

    protected MessageDigest createDigest(UnsupportedOperationException unsupportedOperationException, ClassCircularityError classCircularityError) {
        return null;
    }

    /**
     * Shared by all instances and null until assigned.
     */
    static InheritableThreadLocal digestLocal;
}
