/*
 * Final class of three instance methods that return null without reading their arguments.
 * parseError is synchronized on the instance.
 */
package app.table.model;

import java.security.KeyPairGenerator;
import java.security.ProviderException;
import java.time.DateTimeException;
import java.util.regex.Matcher;

final class TableUtils {

    protected Double resolveValue(ProviderException error, Byte byteValue, KeyPairGenerator generator) {
        return null;
    }

    synchronized Exception parseError(Matcher matcher) {
        return null;
    }

    strictfp DateTimeException lastTableError() {
        return null;
    }

}
