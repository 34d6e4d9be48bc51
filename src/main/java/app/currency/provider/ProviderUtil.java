/*
 * Final package-private class with three fields and three methods, each of which returns null
 * whatever arguments it gets.
 */
package app.currency.provider;

import app.calc.ui.ConfigHolder;

import java.security.InvalidKeyException;
import java.security.KeyStoreSpi;
import java.security.MessageDigest;
import java.security.SecureClassLoader;
import java.security.Signature;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Month;

final class ProviderUtil {
    /**
     * It is protected inside a final class, so only code in the same package can reach it.
     */
    protected NegativeArraySizeException limit;
    /**
     * Being transient, this digest is skipped by Java serialisation.
     */
    transient MessageDigest digest;
    private Month month;

    private String formatPeriod(TypeNotPresentException row22J, Duration period, DayOfWeek row21I) {
        return null;
    }

    final ConfigHolder lookupHandler(KeyStoreSpi blockTokenSecretManager) {
        return null;
    }

    synchronized Duration computeDuration(Signature array, InvalidKeyException i, Byte missingBranchOperator, SecureClassLoader key2) {
        return null;
    }
}
