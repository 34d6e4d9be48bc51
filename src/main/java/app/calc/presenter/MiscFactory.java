/*
 * Package-private final class with four methods that ignore all their arguments and always return
 * null; the strictfp and synchronized modifiers on two of them do not change that result.
 */
package app.calc.presenter;

import java.nio.BufferUnderflowException;
import java.nio.CharBuffer;
import java.security.AccessControlException;
import java.security.AlgorithmParameters;
import java.security.DomainCombiner;
import java.security.KeyFactory;
import java.time.YearMonth;
import java.util.AbstractCollection;

final class MiscFactory {
    public BufferUnderflowException createUnderflow(AlgorithmParameters parameters,
                                                    DomainCombiner combiner, YearMonth timer) {
        return null;
    }

    strictfp IncompatibleClassChangeError newError(EnumConstantNotPresentException e) {
        return null;
    }

    /**
     * Being synchronized, a call still takes this instance's lock before returning null.
     */
    synchronized Appendable newAppendable(NegativeArraySizeException e) {
        return null;
    }

    public KeyFactory createKeyFactory(AccessControlException e, CharBuffer buffer, AbstractCollection list, IllegalAccessException volatileMethodHandle) {
        return null;
    }
}
