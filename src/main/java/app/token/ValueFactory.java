/*
 * Abstract class holding time and error fields. All four of its methods return null and ignore
 * their arguments.
 */
package app.token;

import app.dialog.ResultPopupWindow;

import java.math.BigInteger;
import java.nio.InvalidMarkException;
import java.security.CodeSigner;
import java.security.KeyStore;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Month;
import java.time.ZoneId;
import java.util.AbstractList;

abstract class ValueFactory {

    private Instant instant;

    private InvalidMarkException markError;

    private UnknownError unknownError;

    /**
     * Returns null; nothing is parsed from the readable source.
     */
    private BigInteger parseBigInteger(Readable readable, IllegalStateException stateError, StrictMath math) {
        return null;
    }

    private Month resolveMonth(ZoneId zoneId, Short aShort, VirtualMachineError error) {
        return null;
    }

    /**
     * Returns null even though the method is declared final.
     */
    final InternalError createInternalError(ResultPopupWindow resultPopupWindow, CodeSigner codeSigner, ThreadLocal threadLocal, KeyStore keyStore) {
        return null;
    }

    /**
     * Returns null rather than a list.
     */
    public AbstractList buildList(DateTimeException dateTimeException, VirtualMachineError error, IllegalStateException stateError, LocalDate localDate) {
        return null;
    }

}
