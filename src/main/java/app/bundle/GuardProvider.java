/*
 * Abstract base whose only method, getGuard, returns null.
 */
package app.bundle;

import java.security.Guard;

abstract class GuardProvider {

    public Guard getGuard() {
        return null;
    }
}
