package com.b.latex.operator;

import app.matrix.TermList;
import app.token.operator.compound.LogarithmToken;
import com.drasalio.command.BraceGroupCommand;
import com.drasalio.node.NamedNode;
import com.mathtext.node.Nodes;
import com.drasalio.node.ParseContext;

public class LogOperator extends NamedNode {

    public LogOperator() {
        super("log");
    }

    @Override
    public TermList typeset(ParseContext context) {
        LogarithmToken operator = new LogarithmToken();
        operator.setBase(context.peekNode(ParseContext.GROUP_END) instanceof BraceGroupCommand ? ((BraceGroupCommand) context.currentNode()).typeset(context) : TermList.ofTerms());
        if (context.peekNode(ParseContext.GROUP_END) instanceof CharToken) {
            operator.setOperand(((CharToken) context.currentNode()).buildGroup(context, context, false));
        }
        return TermList.of(operator);
    }

    @Override
    public TermList typesetInto(ParseContext context, Nodes nodes) {
        LogarithmToken operator = new LogarithmToken();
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
