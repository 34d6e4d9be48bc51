/*
 * Abstract base holding a volatile KeyFactory; its one method returns null.
 */
package app.calc.convert.model;

import java.nio.BufferOverflowException;
import java.security.KeyFactory;

abstract class AbstractCurrencyCache {
    volatile KeyFactory keyFactory;

    strictfp BufferOverflowException createBufferError() {
        return null;
    }
}
