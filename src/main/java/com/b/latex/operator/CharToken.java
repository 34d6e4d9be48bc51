/*
 * Typesets the node that follows as a parenthesised group, with a power operator in front when
 * includepower is true. Other operators call buildGroup with false to read bound or argument
 * groups without that prefix.
 */
package com.b.latex.operator;

import app.matrix.TermList;
import app.token.TokenType;
import math.bracket.BracketFactory;
import app.token2.ArithmeticOperators;
import com.drasalio.node.AbstractNode;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;

public class CharToken extends AbstractNode {

	@Override
	public TermList typeset(ParseContext context) {
		return buildGroup(context, context, true);
	}

	public TermList buildGroup(ParseContext context, NodeList2 nodes, boolean includepower) {
		TermList list = new TermList();
		TermList subList = nodes.nextNode(context).typeset(context);
		// A result made of one OPERATOR_D token is returned as it is, with no parentheses or power
		// operator around it.
		if (subList.size() == 1 && subList.get(0).getType() == TokenType.OPERATOR_D) {
			return TermList.of(subList.get(0));
		}
		if (includepower) {
			list.add(ArithmeticOperators.powerOperator());
		}
		list.add(BracketFactory.openParenthesis());
		list.addAll(subList);
		list.add(BracketFactory.closeParenthesis());
		return list;
	}

	@Override
	public TermList typesetInto(ParseContext context, NodeList2 nodes) {
		return buildGroup(context, nodes, true);
	}

	@Override
	public String render(ParseContext context) {
		// Character.toChars turns code points above the Basic Multilingual Plane into a surrogate
		// pair, so the string holds the whole character.
		return new String(Character.toChars(context.currentCodePoint()));
	}

	@Override
	public Object clone() {
		return new CharToken();
	}
}
