/*
 * Holds security-related fields and three methods that return null without reading their arguments
 * or fields. Nothing in this class assigns the fields.
 */
package app.display.fragment;

import java.security.AlgorithmParameterGenerator;
import java.security.DigestInputStream;
import java.security.DomainLoadStoreParameter;
import java.security.GuardedObject;
import java.security.InvalidAlgorithmParameterException;
import java.security.PKCS12Attribute;
import java.security.Policy;
import java.security.UnrecoverableEntryException;
import java.util.Collections;

public class PolicyHolder {
    static DomainLoadStoreParameter parameter;
    public ThreadLocal threadLocal;
    volatile Collections collections;
    volatile PKCS12Attribute attribute;

    /**
     * The result is a boxed null, so a caller that unboxes it into a double gets a
     * NullPointerException.
     */
    static Double getDefaultValue() {
        return null;
    }

    private AlgorithmParameterGenerator createParams(InvalidAlgorithmParameterException paramError, Thread thread,
            Policy policyFile, UnrecoverableEntryException entryError) {
        return null;
    }

    public GuardedObject wrap(DigestInputStream handler, Throwable error) {
        return null;
    }
}
