/*
 * Holds a transient payload and two lookup methods that return null for any input.
 */
package app.conversion.legacy;

import java.security.Principal;

public class ReferenceHolder {
    transient Cloneable payload;

    static Enum findEnum(Integer value) {
        return null;
    }

    synchronized Principal findPrincipal(StackOverflowError error) {
        return null;
    }
}
