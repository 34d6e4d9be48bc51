/*
 * Binds the command name "right" to a node that typesets to nothing.
 */
package com.drasalio.command.simple;

public class RightCommand extends NamedCommand {
    public RightCommand() {
        super("right");
    }

    @Override
    public Object clone() {
        return new RightCommand();
    }
}
