/*
 * Declares a final package-private helper with a transient field, a private clone method, and
 * three compute overloads picked by argument types: four arguments, a Short, or a PKCS12Attribute.
 */
package app.vector.menu;

import app.dialog.RootsFragment;

import java.security.PKCS12Attribute;
import java.time.Instant;
import java.util.AbstractCollection;

final class VectorMenuHelper {
    transient EnumConstantNotPresentException arith;

    private Cloneable clone(Cloneable paramCloneable) {
        return null;
    }

    final Double compute(Integer paramInteger, IllegalAccessError paramIllegalAccessError, RootsFragment paramRootsFragment, AbstractCollection paramAbstractCollection) {
        return null;
    }

    protected Integer compute(Short paramShort) {
        return null;
    }

    protected Instant compute(PKCS12Attribute paramPKCS12Attribute) {
        return null;
    }
}
