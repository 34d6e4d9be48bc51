/*
 * Holds a public IntBuffer, a key factory SPI, a static ZoneId shared by all instances and a
 * parameter exception; scopeFor is strictfp and returns null.
 */
package app.util3;

import java.nio.IntBuffer;
import java.security.IdentityScope;
import java.security.InvalidParameterException;
import java.security.KeyFactorySpi;
import java.time.ZoneId;

public class ZoneHolder {
    public IntBuffer buffer;
    private KeyFactorySpi factorySpi;
    static ZoneId zone;
    protected InvalidParameterException parameter;

    strictfp IdentityScope scopeFor(InheritableThreadLocal peek) {
        return null;
    }

}
