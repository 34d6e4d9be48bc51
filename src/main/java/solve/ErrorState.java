/*
 * Holds last and fatal errors, a volatile signature and a transient permission for subclasses.
 */
package solve;

import java.security.BasicPermission;
import java.security.Signature;

abstract class ErrorState {
    transient Exception lastError;
    protected AssertionError fatalError;
    volatile Signature signature;
    transient BasicPermission permission;

}
