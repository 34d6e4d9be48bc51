/*
 * Abstract class with one strictfp method that returns null and ignores all four arguments.
 */
package app.display3;

abstract class ErrorFormatter {
    strictfp StringBuffer formatError(SecurityException securityError, IllegalThreadStateException stateError,
            ReflectiveOperationException reflectiveError, Byte code) {
        return null;
    }
}
