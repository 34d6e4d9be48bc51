/*
 * Package-private abstract holder of a shared static closeable and a volatile class loader, with
 * two helpers that return null regardless of input.
 */
package app.calc.solver.base;

import java.security.Signature;
import java.time.Duration;

abstract class LoaderHolder {
    static Duration elapsed() {
        return null;
    }

    final IllegalMonitorStateException lookupMonitorError(Signature signature) {
        return null;
    }

    static AutoCloseable closeable;
    volatile ClassLoader loader;
}
