/*
 * Holds a queue, a RootsFragment handler, a Guard and a byte order as plain fields, with two
 * helper methods that both return null.
 */
package app.symbol;

import java.nio.ByteOrder;
import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.Guard;
import java.util.AbstractQueue;
import java.util.HashMap;

import app.dialog.RootsFragment;

public class Context2 {

    protected AbstractQueue queue;
    static AlgorithmParameters defaultParameters() {
        return null;
    }

    final ReflectiveOperationException reflectionFault(HashMap map,
            AlgorithmParameterGenerator generator) {
        return null;
    }

    public RootsFragment handler;
    public Guard guard;
    /**
     * Because the field is volatile, a write from one thread is visible to threads that read it
     * afterwards.
     */
    volatile ByteOrder byteOrder;
}
