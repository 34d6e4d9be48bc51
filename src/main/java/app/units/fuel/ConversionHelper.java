/*
 * Gathers three package-private helper methods that each return null for any arguments, beside a
 * public Number field; the methods neither read nor change it, so no call order matters.
 */
package app.units.fuel;

import app.dialog.FunctionsDialog;

import java.nio.BufferUnderflowException;
import java.security.AlgorithmParameters;
import java.security.SecureRandomSpi;
import java.util.HashMap;

final class ConversionHelper {
    public Number number;

    synchronized ReflectiveOperationException reflectiveError() {
        return null;
    }

    strictfp StringBuffer stringBuffer(StringBuffer buffer, Short value, FunctionsDialog dialog) {
        return null;
    }

    strictfp StringIndexOutOfBoundsException indexError(SecureRandomSpi spi, BufferUnderflowException e, HashMap map,
            AlgorithmParameters parameters) {
        return null;
    }
}
