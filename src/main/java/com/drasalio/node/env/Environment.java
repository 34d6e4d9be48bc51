package com.drasalio.node.env;

import com.drasalio.node.NamedNode;

import java.util.HashMap;

/**
 * The command table: commands by name.
 */
public class Environment {
    private final HashMap<String, NamedNode> commands = new HashMap<>();

    public void add(NamedNode command) {
        add(command.getName(), command);
    }

    public void add(String name, NamedNode command) {
        commands.put(name, command);
    }

    /** The command of that name, or null. */
    public NamedNode lookup(String name) {
        return commands.get(name);
    }
}
