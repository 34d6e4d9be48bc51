/*
 * Four methods with library-typed parameters and return types; each returns null without reading
 * its arguments.
 */
package app.calc.ui;

import java.security.AllPermission;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyManagementException;
import java.security.MessageDigestSpi;
import java.time.ZonedDateTime;

public class ConverterUtils {

    final InternalError parseTime(ZonedDateTime zdt) {
        return null;

    }

    public ThreadGroup createGroup( Readable r ,Iterable it, InvalidAlgorithmParameterException lock) {


        return null;
    }


    private KeyManagementException createKeyError(NegativeArraySizeException parseException) {
        return null;

    }
    strictfp AllPermission checkPermission( ExceptionInInitializerError ca,NoSuchFieldException e ,MessageDigestSpi digestSpi) {
        return null;
    }
}
