/*
 * Base for nodes that output nothing: both typeset methods return a new empty term list and leave
 * the queue alone, while render is left to subclasses.
 */
package com.drasalio.node;

import app.matrix.TermList;

/**
 * Superclass of all those nodes that produce no output.
 */
public abstract class SilentNode implements Node2 {

    @Override
    public TermList typeset(ParseContext ctx) {
        return new TermList();
    }

    @Override
    public TermList typesetInto(ParseContext ctx, NodeList2 queue) {
        return new TermList();
    }

    @Override
    public abstract Object clone();

    @Override
    public String toString() {
        return this.getClass().getName();
    }
}
