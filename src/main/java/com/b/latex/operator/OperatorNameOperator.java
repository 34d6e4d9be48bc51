/*
 * Typesets an operator named by the next argument. A node list is rendered to text and normalised
 * against OperatorNames into an OperatorToken, while any other node is typeset directly. A result
 * that is a single OperatorToken then takes a following CharToken group as its operand.
 */
package com.b.latex.operator;

import app.matrix.TermList;
import app.token.operator.OperatorToken;
import com.drasalio.node.NamedNode;
import com.drasalio.node.Node2;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;
import org.formula.convert.common.OperatorNames;

import java.util.Map;

public class OperatorNameOperator extends NamedNode {

	public OperatorNameOperator() {
		super("operatorname");
	}

	@Override
	public TermList typeset(ParseContext context) {
		return typesetInto(context, context);
	}

	@Override
	public TermList typesetInto(ParseContext context, NodeList2 nodes) {
		TermList list = null;
		Node2 node = nodes.nextArg(context);
		if (node instanceof NodeList2) {
			String orig = node.render(context);
			String name = orig;
			// This is set when the name matches a knownNames entry while ignoring case, and it
			// skips the alias lookup.
			boolean founddigit = false;
			// a known name is used in its listed spelling
			for (String digits : OperatorNames.knownNames) {
				if (digits.equalsIgnoreCase(name)) {
					name = digits;
					founddigit = true;
					break;
				}
			}
			if (!founddigit) {
				// Alias keys are compared ignoring case, and the first match in the map's
				// iteration order is replaced by its value. A name that matches nothing is kept
				// exactly as rendered.
				for (Map.Entry<String, String> entry : OperatorNames.nameAliases.entrySet()) {
					if (entry.getKey().equalsIgnoreCase(name)) {
						name = entry.getValue();
						break;
					}
				}
			}
			list = TermList.of(new OperatorToken(name));
		} else {
			list = node.typesetInto(context, nodes);
		}
		// Only a result of exactly one OperatorToken takes an operand, so multi-term results from
		// typesetInto leave a following CharToken unread.
		if (list.size() == 1 && list.get(0) instanceof OperatorToken && nodes.peekNode(ParseContext.GROUP_END) instanceof CharToken) {
			TermList arg = ((CharToken) nodes.nextNode(context)).buildGroup(context, nodes, false);
			((OperatorToken) list.get(0)).setOperand(arg);
		}
		return list;
	}

	@Override
	public Object clone() {
		return new OperatorNameOperator();
	}
}
