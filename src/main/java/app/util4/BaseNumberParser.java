/*
 * Abstract package-private base class whose toBigInteger helper returns null for any list;
 * keyGenerator is visible to subclasses.
 */
package app.util4;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.time.YearMonth;
import java.util.AbstractList;

abstract class BaseNumberParser {

    private YearMonth yearMonth;
    private IllegalAccessError accessError;

    protected KeyPairGenerator keyGenerator;

    protected BigInteger toBigInteger(AbstractList list) {
        return null;
    }
}
