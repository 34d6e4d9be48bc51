/*
 * Package-private holder with a character buffer and a date marked transient; its single helper
 * returns null.
 */
package app.calc.task;

import java.nio.CharBuffer;
import java.security.Certificate;
import java.security.PrivilegedActionException;
import java.time.LocalDate;

final class CalcState {

    private CharBuffer charBuffer;

    transient LocalDate date;

    private NoSuchMethodError createError(Certificate certificate, PrivilegedActionException e2,
                                          ReflectiveOperationException e3){
        return null;
    }
}
