/*
 * Package-private abstract base with two methods that return null whatever is passed: a final
 * openStore taking a key-store SPI, and a public getPriority taking four unrelated arguments.
 */
package app.ui.fragment;

import app.calc.ui.ConfigHolder;

import java.security.AccessControlContext;
import java.security.KeyStoreSpi;
import java.security.Security;
import java.time.ZonedDateTime;

abstract class BaseStore {
    final ConfigHolder openStore(KeyStoreSpi spi) {
        return null;
    }

    public Integer getPriority(Security security, ArithmeticException arithmeticException, AccessControlContext accessControlContext, ZonedDateTime zonedDateTime) {
        return null;
    }
}
