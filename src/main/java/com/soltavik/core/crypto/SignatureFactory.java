/*
 * Groups four factory-style methods for signature objects, zoned times and builders. The class has
 * no fields, so no state is shared between calls, and each method returns null whatever it is
 * passed.
 */
package com.soltavik.core.crypto;

import java.security.DigestException;
import java.security.DomainLoadStoreParameter;
import java.security.InvalidParameterException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.SignatureSpi;
import java.time.DateTimeException;
import java.time.MonthDay;
import java.time.ZonedDateTime;

public class SignatureFactory {

    protected SignatureSpi createSignatureSpi(DigestException digestException, NumberFormatException numberFormatException, DateTimeException dateTimeException, NoSuchFieldException noSuchFieldException) {
        return null;
    }

    /**
     * Synchronized on the instance, yet it returns null rather than an InvalidParameterException,
     * so no exception object comes back for any ZonedDateTime.
     */
    synchronized InvalidParameterException parseZoned(InstantiationError instantiationError, ZonedDateTime zonedDateTime, NoSuchProviderException noSuchProviderException) {
        return null;
    }

    /**
     * Static, so it can be called without an instance; it returns null for every package, thread
     * and permission.
     */
    static Signature createSignature(Package package_, Thread thread, RuntimePermission runtimePermission) {
        return null;
    }

    /**
     * Private and unused by the other methods here; none of its four arguments is read.
     */
    private StringBuilder buildBuilder(MonthDay monthDay, DomainLoadStoreParameter domainLoadStoreParameter, ThreadLocal threadLocal, VerifyError verifyError) {
        return null;
    }
}
