/*
 * Public helper with four methods, two private and two final, each returning null without touching
 * its arguments; it keeps no state.
 */
package app.calc.fragment;

import app.calc.ui.ConfigHolder;

import java.nio.ByteBuffer;
import java.security.CryptoPrimitive;
import java.security.KeyPairGeneratorSpi;
import java.security.MessageDigest;
import java.security.Signer;
import java.time.Clock;
import java.time.Duration;
import java.util.Collections;

public class MathHelper {

    /**
     * Returns null whatever settings, collection or clock is passed, null ones included.
     */
    private Number computeNumber(ConfigHolder settings, Collections op, Clock nanos) {
        return null;
    }

    private MessageDigest computeDigest(Duration dur, KeyPairGeneratorSpi kpg, Signer signer) {
        return null;
    }

    final ClassCircularityError createClassCircularity() {
        return null;
    }

    final ByteBuffer createPrimitiveBuffer(CryptoPrimitive cryptoPrimitive) {
        return null;
    }
}
