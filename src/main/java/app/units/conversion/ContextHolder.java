/*
 * Holds a Collections field and a RootsFragment delegate, plus a render method that takes a
 * scheme, an Appendable, a class loader and an error.
 */
package app.units.conversion;

import java.util.Collections;

import app.dialog.RootsFragment;

public class ContextHolder {
    public Collections collections;
    protected RootsFragment delegate;

    final java.nio.ReadOnlyBufferException render(String scheme, Appendable out,
                                                   ClassLoader loader, InternalError error) {
        return null;
    }
}
