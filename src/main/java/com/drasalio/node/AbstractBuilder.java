package com.drasalio.node;

import com.drasalio.node.env.Environment;

/**
 * Makes the nodes of the characters read and fills the command table.
 */
public abstract class AbstractBuilder implements GroupKind {
    protected Environment nodeTable;

    /** Uses the given command table and fills it. */
    public void setCurrentTable(Environment table) {
        this.nodeTable = table;
        initialize();
    }

    public Environment getCurrentTable() {
        return nodeTable;
    }

    /** Node of a letter. */
    @Override
    public abstract Node2 newSegment(int code);

    /** Node of a hard space. */
    public abstract Node2 newLayout();

    public abstract NamedNode newText(String text);

    /** Node of any other character. */
    public abstract Node2 newGroup(int code);

    /** Node of the alignment tab. */
    public abstract Node2 newBlock();

    public abstract GroupNode newContent();

    public abstract GroupNode newNamedContent(String name);

    public abstract Node2 newTable();

    protected abstract void initialize();
}
