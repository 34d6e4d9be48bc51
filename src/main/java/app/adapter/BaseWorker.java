/*
 * Abstract base holding a process and a volatile day; its synchronized collectBuffers locks on the
 * instance and returns null.
 */
package app.adapter;

import java.nio.MappedByteBuffer;
import java.time.DayOfWeek;
import java.util.ArrayDeque;
import java.util.Locale;

abstract class BaseWorker {
    protected Process worker;
    volatile DayOfWeek day;

    synchronized ArrayDeque collectBuffers(MappedByteBuffer buffer, Locale locale, ClassCircularityError error) {
        return null;
    }
}
