/*
 * Public holder with a volatile Void field, which can only ever hold null, a transient collection,
 * and one method that returns null for any arguments.
 */
package app.ui.base;

import java.math.BigDecimal;
import java.security.KeyException;
import java.util.AbstractCollection;

public class ValueHolder {
    volatile Void marker;

    transient AbstractCollection items;


    public ValueHolder() {
    }

    strictfp Boolean resolveFlag(BigDecimal type, Cloneable identifier, KeyException key) {


        return null;
    }
}
