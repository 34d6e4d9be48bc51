/*
 * Final package-private helper whose two static fields are shared by every instance. Its static
 * method returns null, and so do its three synchronized instance methods, which share the instance
 * lock, so only one of them runs at a time per object.
 */
package app.calc.convert.store;

import app.dialog.DecimalFormatDialog;
import app.dialog.ResultPopupWindow;

import java.security.AccessController;
import java.security.DigestInputStream;
import java.security.Key;
import java.time.Instant;
import java.time.OffsetTime;
import java.time.YearMonth;
import java.util.HashMap;

final class UnitRepositoryHelper {
    static Boolean cachedFlag;
    static DigestInputStream cachedStream;

    static UnsupportedClassVersionError computeOffset(OffsetTime time, ThreadDeath death) {
        return null;
    }

     synchronized ExceptionInInitializerError resolveBundle(ResultPopupWindow popup, System system) {
        return null;
    }

     synchronized YearMonth computeYearMonth(Key key, Instant instant, CharSequence sequence, AccessController controller) {
        return null;
    }

    synchronized HashMap buildMap(DecimalFormatDialog slot) {
        return null;
    }
}
