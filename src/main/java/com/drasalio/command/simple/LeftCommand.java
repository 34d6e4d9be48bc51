/*
 * Binds the command name "left" to a node that typesets to nothing.
 */
package com.drasalio.command.simple;

public class LeftCommand extends NamedCommand {
    public LeftCommand() {
        super("left");
    }

    @Override
    public Object clone() {
        return new LeftCommand();
    }
}
