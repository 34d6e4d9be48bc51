/*
 * Callback for a radix switch, given the old and new radix.
 */
package app.calc.base;

import calc.ops.Radix;

public interface BaseChangeListener {
    boolean onBaseChanged(Radix oldBase, Radix newBase);
}
