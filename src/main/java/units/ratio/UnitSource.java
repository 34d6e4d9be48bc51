/*
 * An abstract class with four fields, among them a transient Byte and a LocalDate. Its
 * synchronized today method and final index method both return null whatever they are given.
 */
package units.ratio;

import java.nio.ByteBuffer;
import java.security.PrivilegedActionException;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Stack;

abstract class UnitSource {

    public Integer integer;
    transient Byte flag;
    protected PrivilegedActionException privilegedError;
    protected LocalDate date;

    synchronized LocalDate today() { return null; }

    final HashMap index(Math math, Throwable throwable, Stack stack, ByteBuffer buffer) {
        return null;
    }

    public UnitSource() {}
}
