/*
 * Public class with four fields of mixed access and three methods that each return null whatever
 * their arguments.
 */
package app.currency.provider;

import java.security.AccessControlContext;
import java.security.KeyRep;
import java.security.PermissionCollection;
import java.security.Security;
import java.security.Signature;

public class ProviderCache {
    transient AccessControlContext accessContext;
    /**
     * Because it is static, one value is shared across every instance.
     */
    static EnumConstantNotPresentException sharedError;
    public Signature signature;
    volatile KeyRep keyRepresentation;

    protected BootstrapMethodError buildError(NoSuchFieldError fieldError, InstantiationError instantiationError, StringBuilder builder) {
        return null;
    }

    final StringBuilder createBuilder() {
        return null;
    }

    protected PermissionCollection createPermissions(Runtime object, Security predicateOperator, Runnable docNumber) {
        return null;
    }
}
