/*
 * Builds a log operator token. Its base is an optional brace group, and its operand is an optional
 * CharToken group, both read from the nodes that follow. With no brace group the base is an empty
 * TermList. With no CharToken group the operand is left unset.
 */
package com.b.latex.operator;

import app.matrix.TermList;
import com.drasalio.command.BraceGroupCommand;
import com.drasalio.node.NamedNode;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;

public class LogOperator extends NamedNode {

    public LogOperator() {
        super("log");
    }

    @Override
    public TermList typeset(ParseContext context) {
        app.token.operator.LogOperator operator = new app.token.operator.LogOperator();
        // typeset tests the type of the peeked node but typesets context.currentNode(), so the
        // base and the operand come from whatever node the context currently holds.
        operator.setBase(context.peekNode(ParseContext.GROUP_END) instanceof BraceGroupCommand ? ((BraceGroupCommand) context.currentNode()).typeset(context) : TermList.ofTerms());
        if (context.peekNode(ParseContext.GROUP_END) instanceof CharToken) {
            operator.setOperand(((CharToken) context.currentNode()).buildGroup(context, context, false));
        }
        return TermList.of(operator);
    }

    @Override
    public TermList typesetInto(ParseContext context, NodeList2 nodes) {
        app.token.operator.LogOperator operator = new app.token.operator.LogOperator();
        // typesetInto consumes the brace group with nextNode, so the operand check that follows
        // peeks at the node after the base.
        operator.setBase(nodes.peekNode(ParseContext.GROUP_END) instanceof BraceGroupCommand ? ((BraceGroupCommand) nodes.nextNode(context)).typesetInto(context, nodes) : TermList.ofTerms());
        if (nodes.peekNode(ParseContext.GROUP_END) instanceof CharToken) {
            operator.setOperand(((CharToken) nodes.nextNode(context)).buildGroup(context, nodes, false));
        }
        return TermList.of(operator);
    }

    @Override
    public Object clone() {
        return new LogOperator();
    }

}
