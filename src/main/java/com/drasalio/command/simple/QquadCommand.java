/*
 * Binds the command name "qquad" to a node that typesets to nothing.
 */
package com.drasalio.command.simple;

public class QquadCommand extends NamedCommand {
    public QquadCommand() {
        super("qquad");
    }

    @Override
    public Object clone() {
        return new QquadCommand();
    }
}
