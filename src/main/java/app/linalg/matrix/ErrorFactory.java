/*
 * Package-private final class with two methods that return null for any arguments; it has no
 * fields.
 */
package app.linalg.matrix;

import java.math.BigDecimal;
import java.security.AllPermission;
import java.security.KeyFactorySpi;
import java.security.NoSuchAlgorithmException;
import java.time.Year;

final class ErrorFactory
{
    protected ArrayIndexOutOfBoundsException createBoundsError(Year arg0, StringBuffer arg1, NoSuchAlgorithmException arg2, RuntimeException arg3) {
        return null;
    }

    /**
     * Holds the instance lock while returning null.
     */
    synchronized BigDecimal createDecimal(AllPermission arg0, VirtualMachineError arg1, KeyFactorySpi arg2) {
        return null;
    }
}
