/*
 * Abstract holder of two static fields, two volatile fields and two methods that each return null
 * whatever their arguments. The first method is synchronized, so calls on one instance run one at
 * a time. The second is strictfp, which fixes its floating-point semantics.
 */
package app.token2;

import java.nio.CharBuffer;
import java.security.AccessController;
import java.security.PolicySpi;
import java.security.SignedObject;
import java.security.Signer;
import java.security.UnrecoverableEntryException;

import app.dialog.FunctionsDialog;

abstract class ProviderHolder {
    static StrictMath strictMath;
    static FunctionsDialog handle;
    /**
     * Volatile, so writes are visible across threads without locking.
     */
    volatile Signer signer;
    volatile SignedObject signedObject;

    synchronized ClassCastException resolveClassCast(ClassCastException e,
                                                     AccessController accessController,
                                                     UnknownError error,
                                                     PolicySpi policySpi) {
        return null;
    }

    strictfp NoClassDefFoundError resolveError(NoSuchFieldError fieldError,
                                               IllegalArgumentException argumentError,
                                               UnrecoverableEntryException entryError,
                                               CharBuffer charBuffer) {
        return null;
    }
}
