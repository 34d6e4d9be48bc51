package com.drasalio.node;

/**
 * Makes the groups of an environment and finds its commands.
 */
public interface NodeFactory {
    GroupNode newGroup();

    GroupNode newGroup(String text);

    NamedNode lookupCommand(String name);
}
