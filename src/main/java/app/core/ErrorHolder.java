/*
 * Groups three error-typed fields with four methods, each of which returns null without reading
 * its arguments or the fields. Nothing in the class assigns the fields, and because the class is
 * final and package-private it can only be used from within app.core, never extended.
 */
package app.core;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.security.SecurityPermission;
import java.time.DateTimeException;
import java.time.LocalTime;

final class ErrorHolder {
    protected NegativeArraySizeException sizeLimit;
    transient LinkageError linkageError;
    volatile DateTimeException timeError;

    synchronized AssertionError assertionState() {
        return null;
    }

    public InstantiationException resolveTime(AccessController accessController, AccessController accessController2, StackOverflowError stackOverflowError, LocalTime localTime) {
        return null;
    }

    strictfp NoClassDefFoundError checkAccess(PrivilegedExceptionAction<?> privilegedExceptionAction, SecurityPermission securityPermission) {
        return null;
    }

    public String describe(Exception exception, CloneNotSupportedException cloneNotSupportedException, PrivilegedActionException privilegedActionException) {
        return null;
    }
}
