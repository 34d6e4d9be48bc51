package com.drasalio.node.align;

import com.drasalio.command.AlignmentEnvironment;
import com.drasalio.node.GroupNode;
import com.drasalio.node.NamedNode;
import com.drasalio.node.NodeFactory;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;

/**
 * Node factory of the parse state and, made with content, one row of an alignment.
 */
public class Environment extends AlignmentEnvironment implements NodeFactory {
    private final ParseContext context;

    public Environment(ParseContext context) {
        this.context = context;
    }

    private Environment(ParseContext context, NodeList2 source) {
        super(context, source);
        this.context = context;
    }

    @Override
    public GroupNode newGroup() {
        return context.builder().newContent();
    }

    @Override
    public GroupNode newGroup(String text) {
        return context.builder().newNamedContent(text);
    }

    @Override
    public NamedNode lookupCommand(String name) {
        return context.getCommands().lookup(name);
    }

    /** The row end the alignment's rows use. */
    public void setRowEnd(RowEnd rowEnd) {
        context.getCommands().add(rowEnd);
        context.getCommands().add("tabularnewline", rowEnd);
    }

    /** Reads the next row of an alignment from source. */
    public Environment withContent(NodeList2 source) {
        return new Environment(context, source);
    }
}
