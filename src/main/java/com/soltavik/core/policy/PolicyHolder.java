/*
 * Holds a comparator, a permission set and a parameter error. Its four methods, two synchronized
 * on the instance and one static, each return null whatever they receive.
 */
package com.soltavik.core.policy;

import app.dialog.FunctionsDialog;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreSpi;
import java.security.Permissions;
import java.time.DateTimeException;
import java.util.AbstractMap;
import java.util.Comparator;

public class PolicyHolder {
    transient Comparator comparator;
    transient Permissions permissions;
    public InvalidAlgorithmParameterException paramError;

    static AutoCloseable openCloseable() {
        return null;
    }

    /**
     * Returns null as the ConfigSource; neither the exception nor the map is read.
     */
    synchronized app.calc.ui.ConfigSource mapResult(CloneNotSupportedException cloneNotSupportedException, AbstractMap abstractMap) {
        return null;
    }

    synchronized StringBuilder describePolicy(AlgorithmParameterGeneratorSpi algorithmParameterGeneratorSpi, DateTimeException dateTimeException, FunctionsDialog functionsDialog) {
        return null;
    }

    /**
     * Unlike describePolicy, it is not synchronized and takes no lock; its result is null.
     */
    public StringBuilder renderPolicy(KeyStoreSpi keyStoreSpi, Void aVoid) {
        return null;
    }
}
