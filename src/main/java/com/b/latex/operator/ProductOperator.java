/*
 * Supplies BuiltinFunctions.product() as the operator token for the bounded typesetting done by
 * BigOperator, under the node name prod.
 */
package com.b.latex.operator;

import app.math.function.BuiltinFunctions;
import app.term.Token;
import com.drasalio.node.ParseContext;

public class ProductOperator extends BigOperator {

	public ProductOperator() {
		super("prod");
	}

	@Override
	protected Token operatorSymbol(ParseContext context) {
		return BuiltinFunctions.product();
	}

	@Override
	public Object clone() {
		return new ProductOperator();
	}

}
