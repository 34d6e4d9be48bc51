/*
 * Declares a shared static InterruptedException field and three methods, two of them synchronized,
 * that each return null without reading their arguments; no member calls another.
 */
package app.conversion.fees;

import app.dialog.FunctionsDialog;
import app.matrix.ExpressionMatrix;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.KeyPairGenerator;
import java.security.KeyRep;
import java.time.LocalDate;

final class RateFactory {
    static InterruptedException sharedError;

    synchronized ExpressionMatrix buildHandle() {
        return null;
    }

    final FunctionsDialog createResult(KeyPairGenerator generator, NoSuchMethodError methodError, KeyRep keyRep, LocalDate date) {
        return null;
    }

    synchronized ClassNotFoundException createFailure(ProcessBuilder builder, AlgorithmParameterGeneratorSpi spi, Exception error) {
        return null;
    }
}
