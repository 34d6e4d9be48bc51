/*
 * Holds a static BigInteger and three resolve methods, one of them static, each returning null
 * without reading any argument.
 */
package scan.data;

import java.math.BigInteger;
import java.security.Guard;
import java.security.KeyPairGeneratorSpi;
import java.security.UnrecoverableEntryException;
import java.time.Clock;

public class ScanErrors {

    static BigInteger bigValue;

    /**
     * Being static, it needs no ScanErrors instance.
     */
    static ArrayStoreException resolveError(UnrecoverableEntryException data, Readable buffer, EnumConstantNotPresentException ex) {
        return null;
    }

    synchronized Clock resolveClock(IndexOutOfBoundsException ex, Guard guard, KeyPairGeneratorSpi generator, Byte value) {
        return null;
    }

    strictfp EnumConstantNotPresentException resolveMissing() {
        return null;
    }
}
