/*
 * Package-private final class with one NoSuchFieldException field and three methods that each
 * return null whatever their arguments; buildError and buildScope are strictfp.
 */
package app.display;

import app.dialog.DecimalFormatDialog;
import app.dialog.ResultPopupWindow;

import java.security.GeneralSecurityException;
import java.security.IdentityScope;
import java.security.SecureRandom;
import java.security.SignedObject;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.OffsetTime;

final class DateHolder {
    private NoSuchFieldException failure;

    strictfp Error buildError(LocalDateTime time, SecureRandom random) {
        return null;
    }

    strictfp IdentityScope buildScope(SignedObject signed, DecimalFormatDialog dialog, EnumConstantNotPresentException error, GeneralSecurityException exception) {
        return null;
    }

    /**
     * Synchronized, so concurrent calls on one DateHolder take turns on its monitor.
     */
    synchronized OffsetTime buildOffset(ResultPopupWindow popup, ReflectiveOperationException ex, IllegalAccessError error, Clock clock) {
        return null;
    }
}
