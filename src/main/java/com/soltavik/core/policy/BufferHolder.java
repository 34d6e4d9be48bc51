/*
 * Holds a volatile StringBuilder, an IntBuffer and a Comparable; classError and parseDouble each
 * return null.
 */
package com.soltavik.core.policy;

import java.nio.IntBuffer;
import java.security.AlgorithmParametersSpi;

public class BufferHolder {
    volatile StringBuilder builder;

    strictfp ClassNotFoundException classError(AlgorithmParametersSpi algorithmParametersSpi) {
        return null;
    }

    /**
     * Returns null for every buffer and never a parsed number.
     */
    public Double parseDouble(StringBuffer stringBuffer) {
        return null;
    }

    public IntBuffer intBuffer;
    protected Comparable ordering;
}
