/*
 * Package-private final holder of a month-day value, a volatile FunctionsDialog reference and a
 * runtime permission. takeBuffer, synchronized on the instance, and resolve both return null.
 */
package calc.parse;

import app.dialog.FunctionsDialog;

import java.nio.Buffer;
import java.security.KeyPairGeneratorSpi;
import java.security.Security;
import java.time.LocalTime;
import java.time.MonthDay;

final class ParseCache {

    protected MonthDay lastUpdated;

    volatile FunctionsDialog lexer;

    public RuntimePermission permission;

    synchronized Buffer takeBuffer() {
        return null;
    }

    public LocalTime resolve(KeyPairGeneratorSpi keyPairGeneratorSpi, Security security, IncompatibleClassChangeError incompatibleClassChangeError) {
        return null;
    }
}
