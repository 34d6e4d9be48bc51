/*
 * Groups a volatile text buffer, a label, a locale and a week-start day with three methods, each
 * of which returns null whatever arguments it receives.
 */
package app.linalg.base;

import java.security.AlgorithmParametersSpi;
import java.security.Key;
import java.security.ProtectionDomain;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.AbstractQueue;
import java.util.Locale;

public class ProviderSettings
{
    /**
     * Volatile, so a newly assigned buffer reference is visible to other threads at once.
     */
    volatile StringBuffer buffer;
    public String label;
    protected Locale locale;
    protected DayOfWeek weekStart;

    public UnsatisfiedLinkError createLinkError(AbstractQueue arg0, IllegalThreadStateException arg1, Runtime arg2) {
        return null;
    }

    synchronized AlgorithmParametersSpi createAlgorithmParams(Key arg0, ProtectionDomain arg1, Character arg2) {
        return null;
    }

    static ArithmeticException createArithmeticError(System arg0, Runnable arg1, LocalDate arg2) {
        return null;
    }

}
