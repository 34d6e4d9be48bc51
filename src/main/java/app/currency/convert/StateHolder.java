/*
 * Holds a volatile permission, a public error field and a static exception.
 */
package app.currency.convert;

import java.security.Permission;

public class StateHolder {
    volatile Permission permission;

    public Error fault;

    static NegativeArraySizeException sizeError;
}
