/*
 * Supplies BuiltinFunctions.sum() as the operator token for the bounded typesetting done by
 * BigOperator, under the node name sum.
 */
package com.b.latex.operator;

import app.math.function.BuiltinFunctions;
import app.term.Token;
import com.drasalio.node.ParseContext;

public class SumOperator extends BigOperator {

    public SumOperator() {
        super("sum");
    }

    @Override
    protected Token operatorSymbol(ParseContext context) {
        return BuiltinFunctions.sum();
    }

    @Override
    public Object clone() {
        return new SumOperator();
    }

}
