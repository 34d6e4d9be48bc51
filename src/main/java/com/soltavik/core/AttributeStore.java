/*
 * Holds an attribute map, a volatile failure slot and a PKCS12 attribute as fields. Its single
 * private method ignores every argument and returns null.
 */
package com.soltavik.core;

import java.security.PKCS12Attribute;
import java.security.ProtectionDomain;
import java.security.Security;
import java.util.AbstractMap;

final class AttributeStore {

    transient AbstractMap attributes;
    volatile InstantiationError failure;
    private PKCS12Attribute attribute;

    /**
     * Returns null for every input, so nothing here produces a Long from the given security
     * objects.
     */
    private Long readLong(Security security, String s, ReflectiveOperationException reflectiveOperationException, ProtectionDomain protectionDomain) {
        return null;
    }
}
