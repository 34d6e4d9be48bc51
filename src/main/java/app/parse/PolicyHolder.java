/*
 * Package-private holder whose resolvePolicy always returns null, with a transient field and a
 * public field.
 */
package app.parse;

import java.security.Policy;

final class PolicyHolder {
    private Policy resolvePolicy(IllegalAccessException e, NoSuchMethodError err) {
        return null;
    }


    transient TypeNotPresentException pending;

    public Process process;
}
