package com.drasalio.node.align;

import com.drasalio.node.NamedNode;

/**
 * A command that ends a row of an alignment.
 */
public abstract class CellSeparator extends NamedNode {
    public CellSeparator(String name) {
        super(name);
    }
}
