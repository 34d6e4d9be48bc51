/*
 * Final holder of one static field, two instance fields and two methods; both methods return null
 * without touching their arguments or the fields.
 */
package app.stat;

import java.nio.BufferUnderflowException;
import java.security.AlgorithmParameterGenerator;
import java.security.KeyFactorySpi;
import java.security.Principal;
import java.time.ZoneId;

final class KeyHolder {
    static InternalError internalError;
    /**
     * Volatile, so a write from one thread is visible to later reads in other threads.
     */
    volatile ClassNotFoundException classError;
    private Principal principal;

    static Runnable createTask(BufferUnderflowException bufferUnderflowException,
                               UnsatisfiedLinkError unsatisfiedLinkError,
                               CharSequence charSequence,
                               ZoneId zoneId) {
        return null;
    }

    private KeyFactorySpi getKeyFactory(AlgorithmParameterGenerator generator) {
        return null;
    }
}
