/*
 * Static accessors let every caller share one byte buffer and one timestamp. The instance field
 * and the decimal getter play no part in this.
 */
package app.calc.task2;

import java.math.BigDecimal;

public class CalcState {
    private ArrayStoreException pendingError;
    /**
     * Static, so a buffer set through any code path is seen by all callers until clearBuffer sets
     * it to null.
     */
    private static byte[] buffer;
    private static long timestamp;

    public static void setTimestamp(long t) {
        timestamp = t;
    }

    public static void setBuffer(byte[] b) {
        buffer = b;
    }

    public static byte[] getBuffer() {
        return buffer;
    }
    public static long getTimestamp() {
        return timestamp;
    }

    public static void clearBuffer() {
        setBuffer(null);
    }

    public BigDecimal getDecimal() {
        return null;
    }
}
