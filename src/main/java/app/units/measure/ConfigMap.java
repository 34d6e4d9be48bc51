/*
 * Package-private final holder of four fields that nothing here assigns, plus a private map
 * builder that returns null for any day and signer.
 */
package app.units.measure;

import java.nio.LongBuffer;
import java.security.CodeSigner;
import java.security.NoSuchAlgorithmException;
import java.time.MonthDay;
import java.util.HashMap;

final class ConfigMap {
    volatile NoSuchAlgorithmException algorithmError;
    public LongBuffer longBuffer;
    volatile Byte tag;
    transient StringBuilder builder;

    ConfigMap() {

    }

    private HashMap buildMap(final MonthDay day, final CodeSigner dslSigner) {
        return null;
    }

}
