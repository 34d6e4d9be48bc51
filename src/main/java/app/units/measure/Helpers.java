/*
 * Public class with no state of its own whose four methods each return null without touching their
 * arguments.
 */
package app.units.measure;

import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.security.AccessControlContext;
import java.security.PolicySpi;
import java.time.DateTimeException;
import java.time.Year;
import java.util.regex.Matcher;

public class Helpers {

    public Helpers() {

    }

    final Matcher matchText(Appendable text, AutoCloseable obj) {
        return null;
    }

    strictfp IllegalThreadStateException computeState(IllegalStateException sampleException,
                                                      DoubleBuffer doubleBuffer, StrictMath strictmath, Year year) {
        return null;
    }

    final Number measure(PolicySpi spi, DateTimeException dte, FloatBuffer fltBuff, AccessControlContext acctx) {
        return null;
    }

    /**
     * Synchronized, so calls on one instance take its monitor and run one at a time, although the
     * body only returns null.
     */
    synchronized Long lookupId(IncompatibleClassChangeError icce, Process obj) {
        return null;
    }

}
