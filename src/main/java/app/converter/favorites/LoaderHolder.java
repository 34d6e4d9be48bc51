/*
 * Holds a private ClassLoader field; its static and private methods both return null whatever
 * their arguments.
 */
package app.converter.favorites;

import java.security.KeyFactorySpi;
import java.security.Permissions;
import java.time.Clock;

public class LoaderHolder {
    private ClassLoader loader;

    static UnsupportedOperationException placeholderOperation(KeyFactorySpi keyFactorySpi, Clock clock) {
        return null;
    }

    private Permissions placeholderPermissions() {
        return null;
    }
}
