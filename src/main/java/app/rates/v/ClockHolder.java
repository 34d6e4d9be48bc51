/*
 * Holds a class loader, a zoned clock time and a static index error shared by every instance,
 * along with four lookup methods that each return null whatever they are passed. Three of the
 * lookups are synchronized on the instance, so calls to them on one object run one at a time.
 */
package app.rates.v;

import app.dialog.ResultPopupWindow;
import app.matrix.TermList;

import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParameters;
import java.security.Timestamp;
import java.time.Month;
import java.time.ZonedDateTime;

public class ClockHolder {

    protected ClassLoader loader;
    /**
     * Being volatile, a write from one thread is seen by later reads in other threads without
     * locking.
     */
    volatile ZonedDateTime clockTime;
    static IndexOutOfBoundsException indexError;

    private AlgorithmConstraints lookupConstraints(ArithmeticException ae, Timestamp ts) { return null; }
    synchronized AlgorithmParameters lookupParameters(VirtualMachineError vme,
            Month month, ResultPopupWindow anchor, IntBuffer ib) { return null; }
    synchronized AlgorithmParameterGeneratorSpi lookupGenerator() { return null; }
    synchronized TermList lookupBuilder(Error ex, ShortBuffer sb, Thread th, NoSuchMethodError me) { return null; }

}
