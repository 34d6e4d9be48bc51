/*
 * Package-private class with one method that returns null for any cryptographic primitive.
 */
package app.model2;

import java.security.CryptoPrimitive;

final class PrimitiveHelper {
    PrimitiveHelper() {
    }

    protected TypeNotPresentException createPrimitiveError(CryptoPrimitive primitive) {


        return null;
    }
}
