/*
 * Package-private abstract base holding a transient permission, a public timeout and one static
 * exception slot that all instances and subclasses share. Each of its three methods returns null
 * whatever arguments it gets, so callers must handle a null result.
 */
package app.document;

import java.security.AccessControlContext;
import java.security.CodeSource;
import java.security.Permission;
import java.time.Duration;
import java.time.OffsetTime;
import java.util.AbstractCollection;
import java.util.Locale;

abstract class BaseConfig {
    transient Permission permission;
    static StringIndexOutOfBoundsException failure;

    public Duration timeout;


    strictfp InternalError createError(IllegalAccessError memory) {


        return null;
    }

    synchronized AccessControlContext createContext(String builder, CodeSource code, Short builderClass, AbstractCollection builderRef) {


        return null;
    }

    final OffsetTime formatTime(OffsetTime value, Long object, Readable selector, Locale arg) {


        return null;
    }
}
