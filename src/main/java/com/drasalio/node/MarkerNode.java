/*
 * Silent boundary node identified by an index from a static counter; equality by index lets a
 * queue reader stop exactly at its own marker.
 */
package com.drasalio.node;

import android.annotation.SuppressLint;
import app.matrix.TermList;

/**
 * This marker node allows to make sure that queue-producing nodes don't consume
 * too much (they stop when they reach the marker).
 */
public class MarkerNode extends SilentNode {
    private long index;
    /**
     * Starts at -1 so the first marker gets index 0, and each new marker takes the next value.
     */
    private static long counter = -1;

    public MarkerNode() {
        this.index = ++counter;
    }

    private MarkerNode(long index) {
        this.index = index;
        // Raising the counter stops new markers from reusing an index that a clone carries.
        counter = Math.max(counter, index);
    }

    @Override
    public TermList typeset(ParseContext ctx) {
        return new TermList();
    }

    @Override
    public String render(ParseContext ctx) {
        return "";
    }

    @Override
    public TermList typesetInto(ParseContext ctx, NodeList2 queue) {
        return new TermList();
    }

    @Override
    public Object clone() {
        return new MarkerNode(this.index);
    }

    @Override
    public boolean equals(final Object other) {
        if (other == null)
            return false;
        if (!(other instanceof MarkerNode))
            return false;
        // A clone equals its original, since clone keeps the index.
        return this.index == ((MarkerNode) other).index;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public String toString() {
        return String.format("%s[index=%d]", this.getClass().getSimpleName(), this.index);
    }
}
