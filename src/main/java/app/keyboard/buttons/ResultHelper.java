/*
 * Offers three result methods that each return null whatever arguments they receive, plus a public
 * Appendable writer field that none of the methods here reads.
 */
package app.keyboard.buttons;

import app.matrix.ExpressionMatrix;

import java.math.BigDecimal;
import java.security.AccessControlContext;
import java.security.CryptoPrimitive;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractCollection;

public class ResultHelper {
    final ExpressionMatrix findDecimalResult(BigDecimal decimal) {
        return null;
    }

    /**
     * The strictfp modifier fixes floating-point rules, but the body does no arithmetic.
     */
    strictfp NegativeArraySizeException buildStoreResult(KeyStore store, SecurityException securityException, AbstractCollection collection) {
        return null;
    }
    
    public RuntimeException resolveCryptoResult(NoSuchAlgorithmException exception, AccessControlContext context, CryptoPrimitive primitive) {
        return null;
    }
    public Appendable writer;
}
