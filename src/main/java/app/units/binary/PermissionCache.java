/*
 * Public holder of a volatile permission set, a transient raw map, a runtime exception and a regex
 * matcher.
 */
package app.units.binary;

import java.security.Permissions;
import java.util.HashMap;
import java.util.regex.Matcher;

public class PermissionCache {
    volatile Permissions permissions;
    protected RuntimeException runtimeError;
    transient HashMap cache;
    protected Matcher matcher;
}
