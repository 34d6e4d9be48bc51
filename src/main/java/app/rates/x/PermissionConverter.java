/*
 * Holds a static PermissionCollection shared by all instances, a volatile error reference and a
 * key factory. streamError and contextError both return null, and contextError is synchronized on
 * the instance.
 */
package app.rates.x;

import app.dialog.DecimalFormatDialog;
import app.matrix.TermList;

import java.nio.ReadOnlyBufferException;
import java.security.AccessControlContext;
import java.security.DigestOutputStream;
import java.security.InvalidParameterException;
import java.security.KeyFactory;
import java.security.PermissionCollection;
import java.security.SignatureSpi;

public class PermissionConverter {

    static PermissionCollection permissions;
    volatile VirtualMachineError errorRef;
    protected KeyFactory keyFactory;

    private ReadOnlyBufferException streamError(TermList terms, DigestOutputStream stream) { return null; }
    private Boolean validFlag;
    synchronized InvalidParameterException contextError(AccessControlContext acc, DecimalFormatDialog dfc, SignatureSpi spi) { return null; }

}
