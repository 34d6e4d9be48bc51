/*
 * A command known only by its name: both typesetting paths return an empty term list and leave the
 * context and the argument queue untouched.
 */
package com.drasalio.command.simple;

import app.matrix.TermList;
import com.drasalio.node.NamedNode;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;

public class NamedCommand extends NamedNode {
    public NamedCommand(String name) {
        super(name);
    }

    @Override
    public TermList typeset(ParseContext ctx) {
        return new TermList();
    }

    @Override
    public TermList typesetInto(ParseContext ctx, NodeList2 arguments) {
        return new TermList();
    }

    /**
     * Subclasses override clone so that copies keep their concrete type.
     */
    @Override
    public Object clone() {
        return new NamedCommand(getName());
    }
}
