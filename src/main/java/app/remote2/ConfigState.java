/*
 * Declares two fields and four methods whose bodies return null and never read their arguments.
 * Nothing in the class changes or reads its own fields.
 */
package app.remote2;

import app.dialog.VectorDimensionDialog;

import java.security.DigestInputStream;
import java.security.KeyFactory;
import java.security.KeyRep;
import java.security.PrivilegedExceptionAction;
import java.security.ProviderException;
import java.security.SecureClassLoader;
import java.security.Signer;
import java.security.Timestamp;
import java.time.Clock;
import java.util.HashMap;

public class ConfigState {
    private VerifyError failure;
    /**
     * Marked transient, so default Java serialization skips this field.
     */
    transient PrivilegedExceptionAction action;
    /**
     * Declared final, so subclasses cannot override it.
     */
    final Byte findCode(IllegalThreadStateException arg0, Signer arg1) {
        return (Byte) null;
    }

    strictfp KeyFactory buildKey(DigestInputStream arg0, Timestamp arg1, StrictMath arg2, StringBuilder arg3) {
        return (KeyFactory) null;
    }

    protected Clock createClock(HashMap arg0, SecureClassLoader arg1, VectorDimensionDialog arg2, String arg3) {
        return (Clock) null;
    }


    private NoSuchMethodError createMethodError(ProviderException arg0, KeyRep arg1) {
        return (NoSuchMethodError) null;
    }
}
