/*
 * Keeps a label, a format error and a private deque; currentValue returns null under the instance
 * lock.
 */
package com.soltavik.core.meta;

import java.math.BigDecimal;
import java.util.ArrayDeque;

final class DecimalHolder {

    protected String label;
    public ClassFormatError formatError;

    private ArrayDeque history;

    synchronized BigDecimal currentValue() {
        return null;
    }
}
