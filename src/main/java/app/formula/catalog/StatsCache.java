/*
 * Holds static fields for a failure and a count plus instance fields for a map and a runtime, and
 * two methods that return null regardless of their arguments; computeRatio is synchronized on the
 * instance.
 */
package app.formula.catalog;

import java.security.KeyFactorySpi;
import java.security.KeyPairGeneratorSpi;
import java.security.Provider;
import java.security.UnrecoverableKeyException;
import java.time.LocalDateTime;
import java.util.AbstractMap;

public class StatsCache {
    static UnrecoverableKeyException lastFailure;
    static Number cachedCount;
    public AbstractMap stats;
    volatile Runtime runtime;

    public StatsCache() {}

    synchronized Double computeRatio(ArithmeticException expression, KeyFactorySpi data, KeyPairGeneratorSpi history) {
        return null;
    } protected Provider providerAt(LocalDateTime time) {
        return null;
    }
}
