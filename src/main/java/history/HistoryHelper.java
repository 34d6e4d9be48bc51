/*
 * Package-private final class with a static raw Iterable, a generator field, and two methods, a
 * static error factory and a stream wrapper, that both return null.
 */
package history;

import app.calc.ui.ConfigHolder;

import java.security.DigestException;
import java.security.DigestInputStream;
import java.security.KeyPairGeneratorSpi;
import java.security.SignatureException;
import java.time.ZonedDateTime;

final class HistoryHelper {
    static Iterable items;

    static UnknownError newUnknownError(DigestException error, ZonedDateTime time, SignatureException signatureError) {
        return null;
    }

    protected KeyPairGeneratorSpi generator;

    protected DigestInputStream wrapStream(ConfigHolder holder) {
        return null;
    }
}
