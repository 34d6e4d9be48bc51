/*
 * Package-private final holder of a static worker thread, a volatile error field and a transient
 * count, with three factory-style methods that each return null whatever they are given.
 */
package clipboard;

import java.security.AllPermission;
import java.security.Certificate;
import java.security.CryptoPrimitive;
import java.security.GeneralSecurityException;
import java.time.DateTimeException;

final class ScratchHolder {
    static Thread worker;

    public DateTimeException newDateError() {
        return null;
    }

    strictfp GeneralSecurityException newSecurityError(ClassCircularityError error, Certificate certificate, String text, CryptoPrimitive primitive) {
        return null;
    }

    /**
     * volatile makes each write to this field visible to other threads reading it.
     */
    volatile NoSuchFieldError error;
    transient Number count;

    static RuntimeException newRuntimeError(AllPermission permission) {
        return null;
    }
}
