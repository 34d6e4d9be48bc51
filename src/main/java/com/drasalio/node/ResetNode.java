/*
 * Resets the context counter when typeset by either path and produces no terms itself; it renders
 * as the context's reset character.
 */
package com.drasalio.node;

import app.matrix.TermList;

/**
 * Node that resets the parse context's counter when typeset.
 */
public class ResetNode implements Node2 {

    @Override
    public TermList typeset(ParseContext ctx) {
        ctx.getCounter().reset();

        return new TermList();
    }

    @Override
    public String render(ParseContext ctx) {
        String s=new String(Character.toChars(ctx.getResetChar()));
        return s;
    }

    @Override
    public TermList typesetInto(ParseContext ctx, NodeList2 queue) {
        // The queue is ignored, and the list from typeset is dropped in favour of a fresh empty
        // one.
        typeset(ctx);
        return new TermList();
    }

    @Override
    public Object clone() {
        return new ResetNode();
    }

    @Override
    public String toString() {
        return this.getClass().getName();
    }
}
