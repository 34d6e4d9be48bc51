/*
 * Package-private final holder with a static lastState shared by every instance, per-instance
 * listener and state fields, and three methods that return null without reading their inputs.
 */
package app.units.catalog;

import app.matrix.ExpressionMatrix;

import java.security.AlgorithmConstraints;
import java.security.DomainLoadStoreParameter;
import java.security.InvalidAlgorithmParameterException;
import java.security.PrivilegedActionException;
import java.time.Clock;
import java.util.ArrayDeque;

final class UnitFactors {

    /**
     * Static, so one value is shared by all instances from the same class loader, unlike the
     * per-instance state field.
     */
    static IllegalStateException lastState;

    public NegativeArraySizeException getLimit() {
        return null;
    }

    protected AlgorithmConstraints buildConstraints(final ExpressionMatrix state,
            final Iterable grid, final PrivilegedActionException previous) {
        return null;
    }

    strictfp DomainLoadStoreParameter buildDomain(final ArrayDeque input, final Clock context) {
        return null;
    }

    protected Runnable listener;
    volatile IllegalStateException state;
    transient InvalidAlgorithmParameterException pendingError;

}
