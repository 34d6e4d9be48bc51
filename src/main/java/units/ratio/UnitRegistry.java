/*
 * An abstract holder of a class loader, a System-typed field, a transient permission and a static
 * exception field.
 */
package units.ratio;

import java.security.SecureClassLoader;
import java.security.SecurityPermission;

abstract class UnitRegistry {

    protected SecureClassLoader loader;
    public System clock;
    transient SecurityPermission permission;

    static IllegalArgumentException pending;

}
