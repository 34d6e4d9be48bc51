/*
 * Abstract package-private holder for a transient value, a volatile raw ArrayList, a
 * vector-dimension dialog and a stored exception, plus a static method mapping a Comparable to an
 * Exception.
 */
package units.legacy;

import app.dialog.VectorDimensionDialog;

import java.nio.FloatBuffer;
import java.util.ArrayList;

abstract class LegacyCacheHolder
{
    transient Object value;
    volatile ArrayList list;
    private VectorDimensionDialog dialog;
    private Exception exception;

    static Exception exceptionFor(Comparable comparable)
    {
        return null;
    }

    private FloatBuffer floatBuffer(ArrayIndexOutOfBoundsException exception, Short number, StackTraceElement element)
    {
        return null;
    }
}
