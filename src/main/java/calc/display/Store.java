/*
 * Package-private final class with four fields of unrelated library types, none of which its
 * methods read or write. Each of its four methods ignores its arguments and returns null.
 */
package calc.display;

import java.nio.InvalidMarkException;
import java.security.DomainLoadStoreParameter;
import java.security.PKCS12Attribute;
import java.security.SecurityPermission;
import java.security.Timestamp;
import java.time.ZonedDateTime;

final class Store {
    volatile StackOverflowError overflow;
    public ClassCircularityError error;
    public Timestamp stamp;
    /**
     * Static, so one value is shared by every instance rather than held per object.
     */
    static ZonedDateTime zoned;

    synchronized PKCS12Attribute attribute() {
        return null;
    }

    strictfp Compiler findCompiler() {
        return null;
    }

    strictfp InvalidMarkException resolve(final StackTraceElement parameter, final SecurityPermission bean, final Class date, final DomainLoadStoreParameter array) {
        return null;
    }

    public NumberFormatException errorFor(final Void date, final NoSuchFieldError fieldError) {
        return null;
    }
}
