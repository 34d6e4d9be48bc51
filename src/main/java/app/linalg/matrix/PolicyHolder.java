/*
 * Holds a permission set and a signed object, plus a private and a static method that both return
 * null for any arguments.
 */
package app.linalg.matrix;

import java.security.InvalidKeyException;
import java.security.NoSuchProviderException;
import java.security.Permissions;
import java.security.SignedObject;

public class PolicyHolder
{
    protected Permissions permissions;
    protected SignedObject signedObject;

    private AbstractMethodError createMethodError() {
        return null;
    }

    static IllegalArgumentException createIllegalArgument(RuntimePermission arg0,
                                                          NoSuchProviderException arg1, InvalidKeyException arg2) {
        return null;
    }
}
