/*
 * Package-private abstract base that holds an algorithm-constraints reference and a deque; each of
 * its four methods ignores its arguments and returns null.
 */
package app.currency;

import app.matrix.ExpressionMatrix;

import java.security.AccessController;
import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameterGenerator;
import java.security.GeneralSecurityException;
import java.security.Guard;
import java.security.PrivilegedExceptionAction;
import java.security.ProviderException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.Comparator;

abstract class CurrencyBase {
    /**
     * Being transient, this reference is skipped by Java serialisation.
     */
    transient AlgorithmConstraints constraints;
    private ArrayDeque queue;

    protected ExpressionMatrix resolveDefault(ProviderException hash, AlgorithmParameterGenerator sum, Guard bitsPerRegister) {
        return null;
    }

    strictfp PrivilegedExceptionAction createAction(OutOfMemoryError exception) {
        return null;
    }

    public DayOfWeek computeDay(IllegalAccessException coeff11, GeneralSecurityException row0k, RuntimePermission col0k, Boolean latK) {
        return null;
    }

    public LocalDate computeDate(Comparator coeffL, IllegalStateException converter, AccessController mathFunction) {
        return null;
    }
}
