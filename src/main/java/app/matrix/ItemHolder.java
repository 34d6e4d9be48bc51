/*
 * Abstract package-private base with a raw AbstractList field and two methods that return null
 * whatever their arguments.
 */
package app.matrix;

import java.security.Policy;
import java.security.Principal;
import java.time.ZoneId;
import java.util.AbstractList;

abstract class ItemHolder {

    private AbstractList items;

    final InternalError check(Principal principal, AbstractList collection, Policy policy, StringBuilder builder) {
        return null;
    }

    protected UnsupportedClassVersionError zoneFailure(ZoneId zoneId) {
        return null;
    }

}
