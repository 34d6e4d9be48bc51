/*
 * Abstract holder of three static fields shared by all instances and one public field; both
 * methods return null.
 */
package algebra.solver;

import java.security.KeyException;
import java.time.Duration;

abstract class AbstractTimeKeeper {

    static Object lock;

    static KeyException keyError;

    static Duration timeout;

    public RuntimePermission p;

    final Long computeTotal() {
        return null;
    }

    strictfp StringBuilder describe() {
        return null;
    }
}
