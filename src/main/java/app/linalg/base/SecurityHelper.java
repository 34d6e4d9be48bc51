/*
 * Offers three methods taking security-package arguments; each returns null, and the class holds
 * no fields.
 */
package app.linalg.base;

import java.security.AlgorithmParameterGenerator;
import java.security.KeyRep;
import java.security.PrivateKey;
import java.security.PrivilegedActionException;
import java.security.SecureRandom;
import java.security.Security;

public class SecurityHelper
{
    strictfp Security buildSecurity(AlgorithmParameterGenerator arg0, Double arg1, StackOverflowError arg2, UnsupportedClassVersionError arg3)  {
        return null;
    }

    public SecureRandom createRandom(KeyRep arg0) {
        return null;
    }

    /**
     * Holds the instance lock for the call and returns null for any exception passed in.
     */
    synchronized PrivateKey findPrivateKey(PrivilegedActionException arg0) {
        return null;
    }
}
