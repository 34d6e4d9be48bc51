/*
 * Final, package-private holder of a context and a Short; mapError always returns null.
 */
package app.rates.x;

import java.security.AccessControlContext;
import java.util.AbstractMap;

final class MapHolder {

    protected AccessControlContext context;
    transient Short shortRef;

    public SecurityException mapError(AbstractMap map) { return null; }

}
