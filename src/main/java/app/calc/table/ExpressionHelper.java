/*
 * Holds a private worker thread field and three methods that return null whatever their arguments;
 * getStatus and resolve are synchronized on the instance, so calls to them on one object never
 * overlap.
 */
package app.calc.table;

import app.dialog.RootsFragment;

import java.security.DigestInputStream;
import java.security.IdentityScope;
import java.security.Permission;
import java.time.ZonedDateTime;

public class ExpressionHelper {
    final Boolean check(Permission permission, IllegalAccessException cause, ZonedDateTime context,
                        RootsFragment util) {
        return null;
    }

    synchronized IllegalThreadStateException getStatus() {
        return null;
    }

    private Thread worker;

    synchronized DigestInputStream resolve(EnumConstantNotPresentException ex, IdentityScope table) {
        return null;
    }
}
