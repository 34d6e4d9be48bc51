/*
 * Typesets to a single derivative operator token in both typeset and typesetInto. It ignores the
 * context and consumes none of the following nodes.
 */
package com.b.latex.operator;

import app.matrix.TermList;
import app.token2.ArithmeticOperators;
import com.drasalio.node.NamedNode;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;

public class PrimeOperator extends NamedNode {

    public PrimeOperator() {
        super("prime");
    }

    @Override
    public TermList typeset(ParseContext context) {
        return TermList.of(ArithmeticOperators.derivativeOperator());
    }

    @Override
    public TermList typesetInto(ParseContext context, NodeList2 nodes) {
        return TermList.of(ArithmeticOperators.derivativeOperator());
    }

    @Override
    public Object clone() {
        return new PrimeOperator();
    }

}
