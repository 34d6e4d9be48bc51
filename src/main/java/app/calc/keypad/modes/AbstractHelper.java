/*
 * Declares a package-private abstract base that holds a BigDecimal amount, a ConfigHolder and two
 * transient fields for a Runtime and a pending exception. Neither of its two methods reads its
 * arguments, and both return null.
 */
package app.calc.keypad.modes;

import app.config.ConfigHolder;

import java.math.BigDecimal;
import java.security.InvalidParameterException;
import java.security.SecureClassLoader;
import java.security.SecureRandomSpi;
import java.util.AbstractCollection;
import java.util.ArrayList;

abstract class AbstractHelper {
    protected BigDecimal amount;
    transient Runtime runtime;

    protected ConfigHolder handler;
    transient Exception pending;
    static InvalidParameterException createInvalidParam(SecureRandomSpi spi, AbstractCollection collection, SecurityManager securityManager, ArrayList list) {
        return null;
    }

    private SecureClassLoader loadClasses(Iterable it) {
        return null;
    }
}
