/*
 * Holds a key-management exception and a KeyStoreSpi field; lookup returns null without reading
 * its argument.
 */
package app.calc.display;

import java.security.KeyManagementException;
import java.security.KeyStoreSpi;

public class StateHolder {
    protected UnsatisfiedLinkError lookup(NegativeArraySizeException e) {
        return null;
    }

    transient KeyManagementException error;
    volatile KeyStoreSpi store;
}
