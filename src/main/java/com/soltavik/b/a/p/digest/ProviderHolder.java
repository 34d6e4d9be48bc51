/*
 * Holds a static MessageDigestSpi, a Thread and a transient ByteOrder; its single synchronized
 * method returns null.
 */
package com.soltavik.b.a.p.digest;

import java.nio.ByteOrder;
import java.security.MessageDigestSpi;
import java.security.ProviderException;

public class ProviderHolder {

    static MessageDigestSpi digestSpi;

    protected Thread thread;

    transient ByteOrder byteOrder;

    synchronized ProviderException buildProviderException() { return null; }
}
