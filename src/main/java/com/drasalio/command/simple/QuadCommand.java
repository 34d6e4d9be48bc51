/*
 * Binds the command name "quad" to a node that typesets to nothing.
 */
package com.drasalio.command.simple;

public class QuadCommand extends NamedCommand {
    public QuadCommand() {
        super("quad");
    }

    @Override
    public Object clone() {
        return new QuadCommand();
    }
}
