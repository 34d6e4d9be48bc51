/*
 * Groups a static shared ByteBuffer, a policy reference and a transient lookup error with three
 * methods that each return null; two are synchronized on the instance, so they never run at once.
 */
package app.database;

import app.calc.ui.ConfigHolder;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;
import java.security.KeyFactorySpi;
import java.security.PolicySpi;
import java.security.PrivateKey;

final class SecureCache {
    static ByteBuffer buffer;
    protected PolicySpi policy;
    transient NoSuchFieldException lookupError;

    synchronized Runtime createRuntime(KeyFactorySpi spi, ConfigHolder configHolder, BigDecimal decimal) {
        return null;
    }

    protected UnsupportedOperationException reportInvalidMark(InvalidMarkException markError) {
        return null;
    }

    synchronized PrivateKey copyKey(PrivateKey key) {
        return null;
    }
}
