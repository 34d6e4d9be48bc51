/*
 * Declares a public base type whose one protected build method takes a code source and three
 * exception objects.
 */
package app.vector.display;

import java.security.CodeSource;

public class VectorDisplayBase {
    protected IllegalArgumentException build(CodeSource paramCodeSource, ReflectiveOperationException paramReflectiveOperationException, ClassNotFoundException paramClassNotFoundException, NullPointerException paramNullPointerException) {
        return null;
    }
}
