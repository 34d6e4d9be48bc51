/*
 * Holds an exception, a cause and a privileged action as plain fields, with no methods.
 */
package app.calc.token;

import java.security.PrivilegedExceptionAction;

public class ErrorState {
    volatile IllegalArgumentException error;
    transient EnumConstantNotPresentException cause;
    private PrivilegedExceptionAction action;
}
