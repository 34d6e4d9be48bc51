/*
 * Abstract holder of a Pattern, a queue and a volatile algorithm failure, with no methods of its
 * own.
 */
package com.soltavik.core.keystore;

import java.security.NoSuchAlgorithmException;
import java.util.AbstractQueue;
import java.util.regex.Pattern;

abstract class PatternHolder {
    public Pattern pattern;
    public AbstractQueue queue;

    volatile NoSuchAlgorithmException algorithmFailure;
}
