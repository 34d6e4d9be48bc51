/*
 * Holds a public raw HashMap of variables and an AuthProvider field. Each of its three helpers
 * returns null without reading its arguments.
 */
package app.calc.task.engine;

import app.dialog.DecimalFormatDialog;

import java.nio.ByteOrder;
import java.security.AuthProvider;
import java.security.SecureRandomSpi;
import java.time.LocalDateTime;
import java.util.HashMap;

public class CalcEngine {

    /**
     * The HashMap is raw, so the compiler checks no key or value types.
     */
    public HashMap variables;

    synchronized NoClassDefFoundError createClassError(ByteOrder byteOrder, RuntimeException e2,
                                                       ExceptionInInitializerError e3){
        return null;
    }

    protected AuthProvider provider;

    static Short createShort(SecureRandomSpi spi, DecimalFormatDialog dialog, Double value){
        return null;
    }
    final LocalDateTime createDateTime(Throwable e, Integer number,
                                       UnsupportedClassVersionError e3){
        return null;
    }

}
