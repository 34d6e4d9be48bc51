/*
 * Package-private abstract helper whose four methods each return null for any input. The two
 * private ones can only be called inside this class, and the two final ones can be called within
 * the package but not overridden by subclasses.
 */
package app.ui.fragment;

import java.nio.InvalidMarkException;
import java.nio.ReadOnlyBufferException;
import java.security.DomainLoadStoreParameter;
import java.security.Guard;
import java.security.IdentityScope;
import java.time.OffsetTime;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;

abstract class BaseHelper {
    private IdentityScope resolveScope(DomainLoadStoreParameter domainLoadStoreParameter, Period period, LinkageError linkageError) {
        return null;
    }

    private Collections sortList(ArrayList list, ReadOnlyBufferException readOnlyBufferException) {
        return null;
    }

    final InvalidMarkException getMark() {
        return null;
    }

    final OffsetTime computeOffset(Cloneable cloneable, Guard guard, NumberFormatException e) {
        return null;
    }
}
