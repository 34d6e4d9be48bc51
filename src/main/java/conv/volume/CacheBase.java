/*
 * Package-private abstract class with two private getters, one for a map and one for a digest.
 */
package conv.volume;

import java.security.MessageDigestSpi;
import java.util.HashMap;

abstract class CacheBase {
    private HashMap getCache() {
        return null;
    }

    private MessageDigestSpi getDigest() {
        return null;
    }
}
