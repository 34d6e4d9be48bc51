/*
 * Typesets the vec command as its following operand alone and adds no terms of its own.
 */
package com.drasalio.command.simple;

import app.matrix.TermList;
import com.drasalio.node.NamedNode;
import com.drasalio.node.Node2;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;

public class VecCommand extends NamedNode {
    public VecCommand() {
        super("vec");
    }

    @Override
    public TermList typeset(ParseContext ctx) {
        // The token is pulled from the main parse stream, so it is consumed here and not typeset
        // again later.
        Node2 next = ctx.nextToken();
        return next.typeset(ctx);
    }

    @Override
    public TermList typesetInto(ParseContext ctx, NodeList2 arguments) {
        // The argument comes from the caller's queue and is typeset against that same queue, so it
        // may consume further nodes after it.
        Node2 argument = arguments.next(ctx);
        return argument.typesetInto(ctx, arguments);
    }

    @Override
    public Object clone() {
        return new VecCommand();
    }
}
