/*
 * Turns the node into a GroupToken. Its content comes from a brace group directly after it, if
 * there is one; otherwise no content is set on the token.
 */
package com.b.latex.operator;

import app.matrix.TermList;
import app.token.operator.compound.GroupToken;
import com.drasalio.command.BraceGroupCommand;
import com.drasalio.node.NamedNode;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;

public class BlankOperator extends NamedNode {

	public BlankOperator() {
		super("");
	}

	@Override
	public TermList typeset(ParseContext context) {
		return typesetInto(context, context);
	}

	@Override
	public TermList typesetInto(ParseContext context, NodeList2 nodes) {
		TermList list = new TermList();
		GroupToken token = new GroupToken();
		// The node is only peeked first, so a next node that is not a brace group stays in the
		// list for the caller.
		if (nodes.peek() instanceof BraceGroupCommand) {
			token.setContent(nodes.pollNode(context).typesetInto(context, nodes));
		}
		list.add(token);
		return list;
	}

	@Override
	public Object clone() {
		return new BlankOperator();
	}
}
