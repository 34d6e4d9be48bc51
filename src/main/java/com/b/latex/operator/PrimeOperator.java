package com.b.latex.operator;

import app.matrix.TermList;
import app.token2.ArithmeticOperators;
import com.drasalio.node.NamedNode;
import com.mathtext.node.Nodes;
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
    public TermList typesetInto(ParseContext context, Nodes nodes) {
        return TermList.of(ArithmeticOperators.derivativeOperator());
    }

    @Override
    public Object clone() {
        return new PrimeOperator();
    }

}
