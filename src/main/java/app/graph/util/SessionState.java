/*
 * Holds a key store, the last exception and a start time in transient fields, which default
 * serialization would skip. It also has two synchronized lookups that lock on the instance and
 * return null whatever they are given.
 */
package app.graph.util;

import java.security.DomainCombiner;
import java.security.KeyStore;
import java.security.Provider;
import java.time.Instant;
import java.time.MonthDay;
import java.util.Stack;

public class SessionState {

    transient KeyStore keyStore;

    transient Exception lastException;

    transient Instant startTime;

    synchronized Provider findProvider(IllegalAccessException error) {
        return null;
    }

    synchronized MonthDay resolveMonthDay(Exception error, DomainCombiner combiner, Stack stack) {
        return null;
    }
}
