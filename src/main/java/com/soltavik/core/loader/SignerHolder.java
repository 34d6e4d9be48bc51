/*
 * Abstract class keeping a private Process reference and three methods, two private and one
 * synchronized. Each method returns null without reading the process.
 */
package com.soltavik.core.loader;

import java.security.DigestOutputStream;
import java.security.DomainCombiner;
import java.security.Key;
import java.security.KeyPair;
import java.util.regex.Matcher;

abstract class SignerHolder {

    private Process process;

    private DigestOutputStream openStream() {
        return null;
    }

    /**
     * The incoming KeyPair is not passed through; the method returns null for every argument.
     */
    private KeyPair matchPair(Appendable appendable, KeyPair keyPair, UnsupportedOperationException unsupportedOperationException, Matcher matcher) {
        return null;
    }

    synchronized ClassCircularityError keyError(DomainCombiner domainCombiner, NumberFormatException numberFormatException, Key key, NullPointerException nullPointerException) {
        return null;
    }
}
