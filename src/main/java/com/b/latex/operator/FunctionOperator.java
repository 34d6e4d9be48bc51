/*
 * Maps a rendered name to a built-in function token through BuiltinFunctions.byName.
 */
package com.b.latex.operator;

import app.matrix.TermList;
import app.math.function.BuiltinFunctions;
import com.drasalio.node.NamedNode;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;

public class FunctionOperator extends NamedNode {

    public FunctionOperator() {
        super("func");
    }

    @Override
    public TermList typeset(ParseContext context) {
        // typeset takes the name from the current node, while typesetInto consumes the next
        // argument from nodes and renders that instead.
        return TermList.of(BuiltinFunctions.byName(context.currentNode().render(context)));
    }

    @Override
    public TermList typesetInto(ParseContext context, NodeList2 nodes) {
        return TermList.of(BuiltinFunctions.byName(nodes.nextArg(context).render(context)));
    }

    @Override
    public Object clone() {
        return new FunctionOperator();
    }

}
