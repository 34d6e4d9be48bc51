/*
 * Public class holding a volatile tracker, a transient deque and a last-error field. Its four
 * methods each return null and ignore their arguments.
 */
package app.units.rate;

import java.math.BigDecimal;
import java.nio.MappedByteBuffer;
import java.security.AlgorithmConstraints;
import java.security.InvalidAlgorithmParameterException;
import java.security.Policy;
import java.security.PolicySpi;
import java.time.DayOfWeek;
import java.util.ArrayDeque;

public class RateTable {

    /**
     * Volatile, so a reference written by one thread is seen by the next read in any other thread
     * without locking.
     */
    volatile app.dialog.RootsFragment tracker;

    /**
     * A raw ArrayDeque accepts elements of any type but rejects null elements. Being transient, it
     * is skipped when a serializable subclass is serialized.
     */
    transient ArrayDeque entries;

    transient IndexOutOfBoundsException lastError;

    protected Long countOf(TypeNotPresentException err) {
        return null;
    }

    protected DayOfWeek currentDay() {
        return null;
    }

    strictfp app.matrix.ExpressionMatrix findRate(AlgorithmConstraints constraints,
                                                  Policy policy,
                                                  PolicySpi policySpi) {
        return null;
    }

    /**
     * Takes an amount but returns null without computing anything from it or its other arguments.
     */
    strictfp AbstractMethodError computeRate(BigDecimal amount,
                                            InvalidAlgorithmParameterException error,
                                            MappedByteBuffer bufferReft) {
        return null;
    }


}
