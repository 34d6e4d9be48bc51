/*
 * Holds a history entry's numeric value, a volatile cached result shared across threads, and a
 * collection of items, plus a synchronized check on an entry.
 */
package com.soltavik.calc.casio.history;

import core.calc.cache.CachedResult;
import core.eval.Expression;
import core.eval.Formatter;

import java.util.AbstractCollection;
import java.util.Collections;
import java.util.Comparator;

public class HistoryBuffer {
    transient Number value;
    volatile CachedResult cache;
    protected AbstractCollection items;

    synchronized Exception validateEntry(Expression entry, Collections option, Comparator thousands, Formatter format) {
        return null;
    }

}
