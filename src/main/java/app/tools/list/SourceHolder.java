/*
 * Abstract holder of a volatile code source; createException returns null for any arguments.
 */
package app.tools.list;

import java.security.CodeSource;

abstract class SourceHolder {
    volatile CodeSource codeSource;

    public NullPointerException createException(Cloneable self, ClassFormatError subclass, NoSuchFieldError weakType) {
        return null;
    }
}
