/*
 * Turns a named operator into an OperatorToken, reading an optional argument group that follows
 * it.
 */
package com.b.latex.operator;

import app.matrix.TermList;
import expr.ExpressionConverter;
import app.token.operator.OperatorToken;
import com.drasalio.node.NamedNode;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;

public class NegationOperator extends NamedNode {

	public NegationOperator(String name) {
		super(name);
	}

	@Override
	public TermList typeset(ParseContext context) {
		return typesetInto(context, context);
	}

	@Override
	public TermList typesetInto(ParseContext context, NodeList2 nodes) {
		if (nodes.peekNode(ParseContext.GROUP_END) instanceof CharToken) {
			TermList arg = ((CharToken) nodes.nextNode(context)).buildGroup(context, nodes, false);
			// An argument whose decimal string equals (-1), ignoring case, yields a token named
			// "arc" plus the name, with no operand. For example, the name sin with argument -1
			// gives arcsin.
			if (ExpressionConverter.toDecimalString(arg).equalsIgnoreCase("(-1)")) {
				return TermList.of(new OperatorToken("arc" + getName()));
			} else {
				OperatorToken token = new OperatorToken(getName());
				token.setOperand(arg);
				return TermList.of(token);
			}
		}
		// With no CharToken next, nothing is consumed and the token has no operand.
		return TermList.of(new OperatorToken(getName()));
	}

	@Override
	public Object clone() {
		return new NegationOperator(getName());
	}
}
