/*
 * Maps the { node to a single list open bracket from BracketFactory. Both typeset methods return
 * the same one-token list and read nothing more from the context or the node list.
 */
package com.b.latex.symbol;

import app.matrix.TermList;
import math.bracket.BracketFactory;
import com.drasalio.node.NamedNode;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;

public class OpenBraceSymbol extends NamedNode {

	public OpenBraceSymbol() {
		super("{");
	}

	@Override
	public TermList typeset(ParseContext context) {
		return TermList.of(BracketFactory.listOpenBracket());
	}

	@Override
	public TermList typesetInto(ParseContext context, NodeList2 nodes) {
		return TermList.of(BracketFactory.listOpenBracket());
	}

	@Override
	public Object clone() {
		return new OpenBraceSymbol();
	}

}
