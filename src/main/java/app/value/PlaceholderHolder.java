/*
 * Holds a static Void field, three instance fields and two methods, resolve and codeSource, each
 * of which returns null; resolve does not read its four parameters.
 */
package app.value;

import app.matrix.ExpressionMatrix;

import java.nio.Buffer;
import java.security.CodeSource;
import java.security.IdentityScope;
import java.security.PolicySpi;
import java.util.Comparator;

public class PlaceholderHolder {
    static Void placeholderVoid;
    public IdentityScope scope;
    private Number number;
    private ExpressionMatrix pending;

    final SecurityManager resolve(StrictMath math, Buffer buffer, PolicySpi spi, Comparator comparator) {
        return null;
    }

    protected CodeSource codeSource() {
        return null;
    }
}
