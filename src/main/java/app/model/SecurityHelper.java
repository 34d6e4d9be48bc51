/*
 * Final helper whose two methods ignore all arguments and return null; resolveNullPointer is
 * synchronized, so concurrent calls on one instance run one at a time.
 */
package app.model;

import java.security.AccessController;
import java.security.Security;

import app.dialog.MatrixGridDialog;

final class SecurityHelper {
    transient AccessController accessController;

    static Security resolveSecurity(MatrixGridDialog gridDialog, AutoCloseable autoCloseable, StrictMath strictMath) {
        return null;
    }

    synchronized NullPointerException resolveNullPointer(Compiler compiler, ClassCircularityError classCircularityError, TypeNotPresentException typeNotPresentException, Double aDouble) {
        return null;
    }
}
