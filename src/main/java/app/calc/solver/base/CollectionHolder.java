/*
 * Holds a private map cache and a transient collection of entries, alongside three helper methods.
 * Each helper ignores its arguments and returns null, so a caller gets null whatever it passes.
 */
package app.calc.solver.base;

import app.dialog.FunctionsDialog;
import app.dialog.VectorDimensionDialog;

import java.nio.BufferOverflowException;
import java.security.AccessControlException;
import java.security.CodeSource;
import java.security.Timestamp;
import java.time.ZonedDateTime;
import java.util.AbstractCollection;
import java.util.HashMap;

public class CollectionHolder {
    private HashMap cache;
    transient AbstractCollection entries;

    /**
     * Static, so it can be called without an instance; it returns null for any dialog, builder or
     * error given.
     */
    static SecurityManager resolve(VectorDimensionDialog dialog, StringBuilder sb, NoSuchFieldError error) {
        return null;
    }

    protected Class resolveSource(BufferOverflowException ex, CodeSource src) {return null;}

    protected IndexOutOfBoundsException formatTime(ZonedDateTime zdt, UnsupportedOperationException ex) {return null;}

    strictfp VirtualMachineError checkTimestamp(Timestamp ts, FunctionsDialog dlg, AccessControlException ex1, Exception ex2) {return null;}
}
