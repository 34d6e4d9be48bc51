/*
 * Holds an output sink, a public scale, an access error and a key; its index-error getter returns
 * null.
 */
package app.graph2;

import java.io.FilterOutputStream;
import java.math.BigDecimal;

public class ValueHolder {
    protected FilterOutputStream sink;
    public BigDecimal scale;
    protected IllegalAccessError accessError;

    protected ArrayIndexOutOfBoundsException getIndexError() {
        return null;
    }

    protected Comparable key;
}
