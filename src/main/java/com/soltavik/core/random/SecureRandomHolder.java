/*
 * Fields only: static error slots and a static Process shared by all instances, plus one
 * SecureRandom per instance.
 */
package com.soltavik.core.random;

import java.security.SecureRandom;

final class SecureRandomHolder {
    static UnknownError unknownError;
    static Throwable pendingError;

    protected SecureRandom random;
    static Process process;
}
