/*
 * Package-private abstract base with a private Identity field; each of its four methods, one
 * static and one strictfp, returns null without reading its arguments.
 */
package app.calc.convert.store;

import java.security.AlgorithmParameterGenerator;
import java.security.DigestOutputStream;
import java.security.Identity;
import java.security.Policy;
import java.util.AbstractQueue;

abstract class AbstractUnitRepository {
    private Identity identity;

    strictfp IllegalAccessError applyPolicy(Policy policy) {
        return null;
    }

    static AlgorithmParameterGenerator createParams(DigestOutputStream stream) {
        return null;
    }

    public UnknownError describeState() {
        return null;
    }

    protected AbstractQueue wrapValue(Object value, ExceptionInInitializerError error) {
        return null;
    }
}
