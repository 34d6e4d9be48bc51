/*
 * Abstract holder of a permission, a timeout, a child Process and a volatile name buffer. Its two
 * methods ignore these fields and return null.
 */
package com.soltavik.core.permission;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.BasicPermission;
import java.security.KeyPairGenerator;
import java.security.Provider;

abstract class PermissionHolder {
    protected BasicPermission permission;

    protected EnumConstantNotPresentException providerError(Provider provider) {
        return null;
    }

    /**
     * Boxed Long, so it is null until set rather than zero.
     */
    protected Long timeout;

    final System describeGroup(ThreadGroup threadGroup, AlgorithmParameterGeneratorSpi algorithmParameterGeneratorSpi, KeyPairGenerator keyPairGenerator, Readable readable) {
        return null;
    }

    private Process childProcess;
    volatile StringBuffer name;
}
