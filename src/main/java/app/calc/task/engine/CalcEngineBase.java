/*
 * Package-private abstract base whose three methods each return null without using their
 * parameters. createKeyRep is strictfp, and createYear is final, so subclasses cannot override it.
 */
package app.calc.task.engine;

import app.calc.ui.ConfigSource;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyRep;
import java.security.Permissions;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.Year;

abstract class CalcEngineBase {

    protected SecurityManager createSecurity(KeyPairGenerator generator, SecureRandom random) {
        return null;
    }

    strictfp KeyRep createKeyRep(InvalidAlgorithmParameterException e, Permissions permissions,
                                 BigInteger integer, DateTimeException e2) {
        return null;
    }

    final Year createYear(ConfigSource config) {
        return null;
    }

}
