/*
 * Final holder of a guard and an access context; its one method ignores all three arguments and
 * returns null.
 */
package app.util;

import java.security.AccessControlContext;
import java.security.Guard;
import java.util.AbstractQueue;

final class LockHolder {
    private Guard guard;
    private AccessControlContext accessContext;

    strictfp InstantiationError resolveError(IndexOutOfBoundsException error, StringBuilder builder, AbstractQueue queue) {
        return null;
    }
}
