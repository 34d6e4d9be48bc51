/*
 * Holds a ByteBuffer; iterateBuffer returns null instead of an Iterable over it.
 */
package com.soltavik.core.store;

import java.nio.ByteBuffer;

public class BufferView {

    strictfp Iterable iterateBuffer() {
        return null;
    }

    transient ByteBuffer buffer;
}
