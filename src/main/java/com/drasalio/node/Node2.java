package com.drasalio.node;

import app.matrix.TermList;

/**
 * Any typesettable Node must implement this interface. A few nodes are
 * allowed to have empty implementations for the {@code typesetXXX} methods.
 *
 *
 */
public interface Node2 extends Cloneable {

    /**
     * Typesets this node.
     *
     * @param ctx the current parse state.
     * @return a collection of typeset terms.
     */
    TermList  typeset(ParseContext ctx);

    /**
     * Renders the symbol in plain text (no end-of-line character).
     *
     * @param ctx the current parse state.
     * @return the plain text version of this symbol.
     */
    String render(ParseContext ctx);

    /**
     * Typesets into a queue of nodes passed as argument.
     *
     * @param ctx   the parse state.
     * @param queue the queue in which to store or from where to collect nodes.
     * @return a collection of typeset terms.
     */
    TermList typesetInto(ParseContext ctx, NodeList2 queue);

    /**
     * Returns a copy of this object.
     *
     * @return a copy of this object.
     */
    Object clone();
}
