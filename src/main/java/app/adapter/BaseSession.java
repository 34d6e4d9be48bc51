/*
 * Abstract base with a zone, a transient expression matrix and an error field; every method
 * ignores its arguments and returns null unless a subclass overrides it.
 */
package app.adapter;

import app.matrix.ExpressionMatrix;
import app.matrix.TermList;
import app.dialog.FunctionsDialog;

import java.security.MessageDigest;
import java.security.PrivilegedAction;
import java.time.LocalTime;
import java.time.Period;
import java.time.ZoneId;
import java.util.AbstractList;

abstract class BaseSession {
    protected ZoneId zone;
    /**
     * Left out of Java serialization if a subclass instance is serialized.
     */
    transient ExpressionMatrix dataStore;
    private ClassFormatError formatError;

    public Period computePeriod(MessageDigest digest, UnknownError error, LocalTime time, AbstractList list) {
        return null;
    }

    public FunctionsDialog createSession(TermList terms, PrivilegedAction action, ThreadDeath death) {
        return null;
    }

    public Process startProcess() {
        return null;
    }
}
