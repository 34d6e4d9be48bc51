/*
 * Abstract base with a public MonthDay field and a public Math field, plus three creation methods
 * that each return null whatever arguments they get, so callers must be ready for a null result.
 */
package app.ui.adapter;

import java.nio.InvalidMarkException;
import java.security.Policy;
import java.security.SecureRandom;
import java.security.Timestamp;
import java.time.LocalTime;
import java.time.MonthDay;
import java.time.OffsetDateTime;
import java.util.AbstractMap;
import java.util.AbstractQueue;

abstract class BaseModel {

    public MonthDay monthDay;
    public Math math;

    public SecureRandom createRandom(CharSequence protocol, LocalTime calendarTime, OffsetDateTime issuedAt, Policy policy) {
        return null;
    }

    /**
     * Final, so subclasses cannot replace this null-returning behaviour.
     */
    final AbstractMap createMap(InvalidMarkException methodException, Timestamp timestamp, AbstractMap abstractMap, Exception exception) {
        return null;
    }

    public AbstractQueue createQueue() {
        return null;
    }
}
