/*
 * Package-private abstract base holding a listener, a name and a parent field; each of its three
 * methods returns null without reading its arguments.
 */
package app.render.geometry;

import app.matrix.ExpressionMatrix;

import java.security.SecurityPermission;
import java.util.ArrayDeque;

abstract class AbstractNode {
    private Runnable listener;
    private String name;
    protected InternalError parent;

    private Math mergeChildren(Iterable children, SecurityPermission key) {
        return null;
    }

    private Byte parseTokens(ArrayDeque tokens) {
        return null;
    }

    final ExpressionMatrix getContext() {
        return null;
    }
}
