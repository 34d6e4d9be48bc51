package com.drasalio.node.align;

import com.drasalio.node.NamedNode;

/**
 * A command that may stand at the start of a row (a rule).
 */
public abstract class RowCommand extends NamedNode {
    public RowCommand(String name) {
        super(name);
    }
}
