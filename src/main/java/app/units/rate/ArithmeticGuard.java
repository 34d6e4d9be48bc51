/*
 * Abstract package-private class with a Security field and a strictfp method that returns null.
 */
package app.units.rate;

import java.security.Security;

abstract class ArithmeticGuard {

    protected Security provider;

    strictfp ArithmeticException arithmeticError() {
        return null;
    }
}
