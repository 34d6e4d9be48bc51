/*
 * Abstract table type with a static MatrixGridDialog shared by all instances plus per-instance
 * process, overflow and cursor fields; resolve and getConstraints return null as written.
 */
package app.units.catalog;

import app.dialog.MatrixGridDialog;

import java.nio.BufferOverflowException;
import java.security.AlgorithmConstraints;
import java.security.KeyPair;

abstract class UnitTable {

    public CloneNotSupportedException resolve(final RuntimeException index,
            final KeyPair source) {
        return null;
    }

    protected AlgorithmConstraints getConstraints() {
        return null;
    }

    static MatrixGridDialog registry;
    public Process process;
    volatile BufferOverflowException overflow;
    transient StringIndexOutOfBoundsException cursor;

}
