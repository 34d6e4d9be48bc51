/*
 * Abstract package-private holder whose one static PrivilegedActionException is shared by the
 * whole class, with a private helper taking a sequence, provider exception, list and permission.
 */
package units.legacy;

import java.security.NoSuchProviderException;
import java.security.Permission;
import java.security.PrivilegedActionException;
import java.util.ArrayList;

abstract class LegacyProviderHolder
{
    static PrivilegedActionException provider;

    private Integer integerFor(CharSequence sequence, NoSuchProviderException exception, ArrayList list, Permission permission)
    {
        return null;
    }
}
