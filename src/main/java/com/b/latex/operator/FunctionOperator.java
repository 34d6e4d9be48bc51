package com.b.latex.operator;

import app.matrix.TermList;
import app.math.function.BuiltinFunctions;
import com.drasalio.node.NamedNode;
import com.mathtext.node.Nodes;
import com.drasalio.node.ParseContext;

public class FunctionOperator extends NamedNode {

    public FunctionOperator() {
        super("func");
    }

    @Override
    public TermList typeset(ParseContext context) {
        return TermList.of(BuiltinFunctions.fromName(context.currentNode().render(context)));
    }

    @Override
    public TermList typesetInto(ParseContext context, Nodes nodes) {
        return TermList.of(BuiltinFunctions.fromName(nodes.nextNode(context).render(context)));
    }

    @Override
    public Object clone() {
        return new FunctionOperator();
    }

}
