/*
 * An abstract base with public IntBuffer and Comparable fields and three methods that return null
 * whatever their arguments are. resolve and getPackage are synchronized on the instance, and
 * lookup is not.
 */
package units.ratio;

import app.dialog.DecimalFormatDialog;
import app.dialog.MatrixSizeDialog;
import app.dialog.RootsFragment;

import java.nio.IntBuffer;
import java.security.IdentityScope;
import java.security.KeyException;
import java.security.Security;

abstract class RatioBase {

    public IntBuffer intBuffer;
    public Comparable comparable;

    synchronized RootsFragment resolve(NoClassDefFoundError error, StringBuffer buffer, SecurityException exception, Compiler compiler) { return null; }

    synchronized Package getPackage(DecimalFormatDialog dialog, IdentityScope scope, Security security) {
        return null;
    }

    protected VirtualMachineError lookup(KeyException exception, Double value, NoClassDefFoundError error, MatrixSizeDialog dialog) {
        return null;
    }

    public RatioBase() {}
}
