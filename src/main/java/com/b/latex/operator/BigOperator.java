/*
 * Typesets a bounded operator into one RangeOperator that carries upper and lower bound terms,
 * both read from the nodes that follow it. Subclasses supply only the operator token through
 * operatorSymbol. typeset delegates to typesetInto, passing the context itself as the node list.
 */
package com.b.latex.operator;

import app.matrix.TermList;
import app.token.operator.RangeOperator;
import app.term.Token;
import com.drasalio.command.BraceGroupCommand;
import com.drasalio.node.NamedNode;
import com.drasalio.node.Node2;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;

public abstract class BigOperator extends NamedNode {

	public BigOperator(String name) {
		super(name);
	}

	@Override
	public TermList typeset(ParseContext context) {
		return typesetInto(context, context);
	}

	@Override
	public TermList typesetInto(ParseContext context, NodeList2 nodes) {
		TermList list = new TermList();
		RangeOperator operator = new RangeOperator(operatorSymbol(context));
		// The first following node sets the order. A brace group is typeset as the upper bound,
		// and the next node, cast to CharToken, gives the lower bound. Otherwise the first node is
		// cast to CharToken for the lower bound, and the node after it is typeset as the upper
		// bound. Either cast throws ClassCastException if the node is not a CharToken.
		Node2 next = nodes.nextNode(context);
		if (next instanceof BraceGroupCommand) {
			operator.setUpper(next.typesetInto(context, nodes));
			operator.setLower(((CharToken) nodes.nextNode(context)).buildGroup(context, nodes, false));
		} else {
			operator.setLower(((CharToken) next).buildGroup(context, nodes, false));
			operator.setUpper(nodes.nextNode(context).typesetInto(context, nodes));
		}
		list.add(operator);
		return list;
	}

	protected abstract Token operatorSymbol(ParseContext context);
}
