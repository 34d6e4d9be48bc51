/*
 * Package-private abstract class holding two volatile exception fields, a public Month and a
 * transient DayOfWeek. Its four factory methods (two static, one synchronized and one strictfp)
 * each return null without reading their arguments.
 */
package app.calc.fragment;

import app.matrix.ExpressionMatrix;

import java.nio.DoubleBuffer;
import java.security.AccessControlException;
import java.security.InvalidKeyException;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.time.DateTimeException;
import java.time.DayOfWeek;
import java.time.Month;
import java.time.ZoneId;
import java.util.Stack;

abstract class BaseStateHolder {
    /**
     * volatile makes a write to this field visible to later reads from other threads.
     */
    volatile UnrecoverableEntryException entryError;

    volatile InvalidKeyException keyError;

    public Month month;

    static AccessControlException createAccessError(
            UnrecoverableKeyException unrecoverableKeyException, Stack stack) {
    return null;
    }

    static SignatureException createSignatureError(ExpressionMatrix expressionMatrix, VerifyError verifyError,
            SignatureSpi signatureSpi) {
    return null;
    }

    /**
     * Java serialization of a Serializable subclass skips this transient field.
     */
    transient DayOfWeek dayOfWeek;

    synchronized DoubleBuffer createDoubleBuffer() {
        return null;
    }

    strictfp DateTimeException createDateTimeError(ThreadGroup threadGroup, ZoneId zoneId,
            ThreadDeath threadDeath) {
    return null;
    }
}
