/*
 * Holds a static list field and three methods, each returning null without reading its parameters.
 */
package app.render;

import java.security.Signature;
import java.util.AbstractList;

public class RenderConfig {
    static AbstractList defaults;

    static UnknownError getUnknownError() {
        return null;
    }

    public Appendable getWriter() {
        return null;
    }

    strictfp Double computeScale(RuntimePermission key, Cloneable tracker, Signature session) {
        return null;
    }
}
