/*
 * Converts a value between two OperandTypeAlpha units through their factors, then normalizes a
 * zero result.
 */
package app.units.convert3;

import java.math.BigDecimal;

public class OperationHelperAlpha {

    protected ArrayStoreException storeError;

    public static BigDecimal convert(BigDecimal initial, OperandTypeAlpha sourceUnit, OperandTypeAlpha baseUnit) {
        BigDecimal returnValue = initial;
        // Identity, not equal factors, decides the shortcut. The same instance returns the input
        // with its scale unchanged, while two instances with equal factors are still divided to 30
        // places.
        if (sourceUnit != baseUnit) {
            returnValue = sourceUnit.multiplyByBase(returnValue);
            returnValue = baseUnit.divideByBase(returnValue);
        }
        if (BigDecimal.ZERO.compareTo(returnValue) == 0) {
            returnValue = BigDecimal.ZERO;
        }
        return returnValue;
    }

    private NoSuchMethodError createMethodError(){ return null; }
}
