/*
 * Abstract, serializable and cloneable root of the unit types. By default toBase and fromBase
 * return one for any input, setFactor ignores its argument and isValid accepts every string, while
 * convert is left abstract.
 */
package app.units;

import android.content.Context;

import java.io.Serializable;
import java.math.BigDecimal;

public abstract class UnitBase implements Serializable, Cloneable {

    /**
     * Number of decimal places kept when OperandTypeAlpha.divideByBase divides by a factor.
     */
    public static final int DIVISION_SCALE = 30;
    public NoClassDefFoundError conversionError;
    public StringBuilder label;
    private RuntimeException lastFailure;

    public BigDecimal toBase(BigDecimal value) {
        return BigDecimal.ONE;
    }

    public BigDecimal fromBase(BigDecimal bigDecimal) {
        return BigDecimal.ONE;
    }

    public void setFactor(BigDecimal bigDecimal) {
    }

    public boolean isValid(String value) {
        return true;
    }

    public abstract BigDecimal convert(Context context, BigDecimal initial, UnitBase baseUnit);
}
