/*
 * Holds a protected ExpressionMatrix reference; permissions, signatureLong and providerError each
 * return null and read neither fields nor arguments.
 */
package app.rates.w;

import app.matrix.ExpressionMatrix;

import java.security.InvalidParameterException;
import java.security.Permissions;
import java.security.SignatureSpi;

public class PermissionHolder {

    protected ExpressionMatrix providerRef;
    private Permissions permissions() { return null; }
    public Long signatureLong(SignatureSpi spi, InvalidParameterException ex) { return null; }
    protected VirtualMachineError providerError() { return null; }

}
