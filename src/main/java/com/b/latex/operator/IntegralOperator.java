/*
 * Builds a linear integral call: an integrate token, an open parenthesis, the integrand, optional
 * lower and upper bounds, the variable and a closing parenthesis. A bare separator comes before
 * each bound and before the variable. buildIntegral reads optional bounds first, then consumes
 * nodes until it finds a differential. It then fills in defaults for a missing variable or an
 * empty integrand.
 */
package com.b.latex.operator;

import app.matrix.TermList;
import app.token.TokenType;
import math.bracket.BracketFactory;
import app.math.function.BuiltinFunctions;
import app.symbol.SymbolToken;
import app.symbol.Variables;
import app.term.TokenFactory;
import app.value.DigitTokens;
import com.drasalio.command.BraceGroupCommand;
import com.drasalio.node.NamedNode;
import com.drasalio.node.Node2;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;
import com.drasalio.node.PlainCharNode;

public class IntegralOperator extends NamedNode {

    public IntegralOperator() {
        super("int");
    }

    private TermList buildIntegral(ParseContext context, NodeList2 nodes) {
        TermList list = new TermList();
        TermList lowerterms = null;
        TermList upperterms = null;
        // Bounds are optional. A brace group first gives the lower bound, followed by a CharToken
        // group for the upper one. A CharToken first gives the upper bound, followed by the lower
        // one. Any other node leaves both null.
        Node2 node = nodes.peekNode(ParseContext.GROUP_END);
        if (node instanceof BraceGroupCommand) {
            lowerterms = nodes.nextNode(context).typesetInto(context, nodes);
            upperterms = ((CharToken) nodes.nextNode(context)).buildGroup(context, nodes, false);
        } else if (node instanceof CharToken) {
            upperterms = ((CharToken) nodes.nextNode(context)).buildGroup(context, nodes, false);
            lowerterms = nodes.nextNode(context).typesetInto(context, nodes);
        }
        // Whether lowerterms was read picks between integrate and undefinedIntegrate. upperterms
        // is set in the same branches, so the two are null together.
        list.add(lowerterms != null ? BuiltinFunctions.integrate() : BuiltinFunctions.undefinedIntegrate());
        list.add(BracketFactory.openParenthesis());
        TermList terms = null;
        TermList vars = null;
        boolean done = false;
        TermList expression =  new TermList();
        // Consumes nodes up to the group end. done is set when the marker symbol is found inside
        // typeset terms, and the break below ends the loop on a plain d node.
        while (!done && nodes.peekNode(ParseContext.GROUP_END) != null) {
            Node2 nextnode = nodes.nextNode(context);
            System.out.println("arg = " + nextnode);
            if (nextnode instanceof PlainCharNode) {
                if (((PlainCharNode) nextnode).getCodePoint() == 'd') { // a plain 'd' is followed by the variable
                    // The node after the plain d is typeset as the variable. The loop ends before
                    // this iteration's terms are added, so terms set in earlier iterations are not
                    // added a second time.
                    vars = nodes.nextNode(context).typesetInto(context, nodes);
                    break;
                } else {
                    terms = nextnode.typesetInto(context, nodes);
                }
            } else {
                terms = nextnode.typesetInto(context, nodes);
            }
            // Example: terms x, *, marker, t. At i = 2 the * at index 1 is removed and i becomes
            // 1. Then the marker is removed, and t is taken as vars, which leaves just x.
            for (int i = 0; i < terms.size(); i++) {
                if (terms.get(i) instanceof SymbolToken && ((SymbolToken) terms.get(i)).getSymbol().equals("")) { // a symbol with an empty name marks the d
                    if (i > 0 && terms.get(i - 1).getType() == TokenType.OPERATOR_MUL) { // if there was a "*" before d, get rid of it
                        terms.remove(i - 1);
                        i--;
                    }
                    terms.remove(i); // remove the d
                    vars = TermList.of(terms.remove(i)); // take the variable that follows and remove it from terms
                    // If the removal leaves an infix token at i-1 directly before a prefix token
                    // at i, a digit one is inserted at i to separate them.
                    if (i > 0 && i < terms.size() && terms.get(i - 1).isInfix() && terms.get(i).isPrefix()) {
                        terms.add(i, DigitTokens.digitOne()); // if there were two operators around the removed part, add a one between them
                    }
                    done = true;
                    break;
                }
            }
            // Terms after the variable stay in terms and are added too. Only the marker, a
            // multiply just before it and the variable are removed.
            expression.addAll(terms); // add the terms read so far to the expression
        }

        // With no differential found, the variable defaults to Variables.variableR().
        if (vars == null) {
            vars = TermList.of(Variables.variableR());
        }
        // Defaulting to the digit one also means last() below always has an element to read.
        if (expression.isEmpty()) {
            System.out.println("Expression is empty, default is 1");
            expression.add(DigitTokens.digitOne());
        }
        // A multiply can be left at the end when the integrand stopped just before a plain d node.
        if (expression.last().getType() == TokenType.OPERATOR_MUL) {
            expression.removeLast(); // get rid of a trailing "*"
        }
        list.addAll(expression);
        // The order is the integrand, then lower and upper bounds, and the variable always comes
        // last before the closing parenthesis.
        if (lowerterms != null) {
            list.add(TokenFactory.bareSeparator());
            list.addAll(lowerterms);
            list.add(TokenFactory.bareSeparator());
            list.addAll(upperterms);
        }
        list.add(TokenFactory.bareSeparator());
        list.addAll(vars);
        list.add(BracketFactory.closeParenthesis());
        return list;
    }

    @Override
    public TermList typeset(ParseContext context) {
        return buildIntegral(context, context);
    }

    @Override
    public TermList typesetInto(ParseContext context, NodeList2 nodes) {
        return buildIntegral(context, nodes);
    }

    @Override
    public Object clone() {
        return new IntegralOperator();
    }

}
