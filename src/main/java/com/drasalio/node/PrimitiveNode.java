package com.drasalio.node;

import app.matrix.TermList;

/**
 * Abstract primitive node.
 */
public abstract class PrimitiveNode extends MacroNode {
    public PrimitiveNode(String name) {
        super(name);
    }

    /**
     * Applies a primitive to the current parse state.
     *
     * @param ctx       the parse state.
     * @param arguments the list of arguments.
     */
    public abstract void apply(ParseContext ctx, TermList arguments);

}
