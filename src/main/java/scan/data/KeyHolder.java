/*
 * Holds a failure field, a static KeyRep, and loadKey, which returns null.
 */
package scan.data;

import java.security.Key;
import java.security.KeyRep;

public class KeyHolder {

    protected ReflectiveOperationException failure;

    static KeyRep keyRep;

    protected Key loadKey() {
        return null;
    }
}
