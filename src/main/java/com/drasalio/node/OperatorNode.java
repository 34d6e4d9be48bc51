/*
 * Maps comparison, colon and digit characters to math tokens, looking one node ahead for
 * two-character operators such as != and <=; other characters fall back to CharNode's text
 * typesetting. The lookahead skips the second character so that it is not typeset twice.
 */
package com.drasalio.node;

import app.format.NumberFormatter;
import app.matrix.TermList;
import app.term.Token;
import app.token2.ArithmeticOperators;
import app.token2.OperatorFactory;

/**
 * Operators are less than, greater than, equals, etc.
 */
public class OperatorNode extends CharNode {

    public OperatorNode(int theChar) {
        super(theChar);

    }

    @Override
    public TermList typeset(ParseContext ctx) {
        // The context is passed as the queue, so lookahead and skipping act on the main token
        // stream.
        return typesetInto(ctx, ctx);
    }

    @Override
    public TermList typesetInto(ParseContext ctx, NodeList2 queue) {
        TermList mathNodes = new TermList();
        int theChar = this.getCodePoint();
        Token sym;
        if (theChar == '=') {
            Node2 nextNode = queue.peek();
            // Only an OperatorNode counts as the second character; a PlainCharNode '=' does not,
            // and a null peek fails the instanceof test. A doubled '=' gives the same equal
            // operator as a single one.
            if (nextNode instanceof OperatorNode && ((OperatorNode) nextNode).getCodePoint() == theChar)
                queue.skipNext(ctx);

            sym = OperatorFactory.equalOperator();
        } else if (theChar == '!') {
            Node2 nextNode = queue.peek();
            if (nextNode instanceof OperatorNode && ((OperatorNode) nextNode).getCodePoint() == '=') {
                // Example: '!' then '=' skips the '=' and gives one not-equal token; '!' before
                // anything else gives the not operator and leaves the next node in place.
                queue.skipNext(ctx);

                sym = OperatorFactory.notEqualOperator();
            } else
                sym = OperatorFactory.notOperator();
        } else if (theChar == '>') {
            Node2 nextNode = queue.peek();
            if (nextNode instanceof OperatorNode && ((OperatorNode) nextNode).getCodePoint() == '=') {
                queue.skipNext(ctx);

                sym = OperatorFactory.greaterEqualOperator();
            } else
                sym = OperatorFactory.greaterOperator();
        } else if (theChar == '<') {
            Node2 nextNode = queue.peek();
            if (nextNode instanceof OperatorNode && ((OperatorNode) nextNode).getCodePoint() == '=') {
                queue.skipNext(ctx);

                sym = OperatorFactory.lessEqualOperator();
            } else
                sym = OperatorFactory.lessOperator();
        } else if (theChar == ':')

            sym = ArithmeticOperators.divideOperator();

        else if (theChar >= '0' && theChar <= '9')
            sym = NumberFormatter.symbolFor((char) theChar);

        else
            return super.typesetInto(ctx, queue);

        // Every branch that sets sym gives a one-token list; ':' maps to the divide operator, and
        // digits '0' to '9' go through NumberFormatter.
        mathNodes.add(sym);
        return mathNodes;
    }




    @Override
    public Object clone() {
        return new OperatorNode(this.getCodePoint());
    }
}
