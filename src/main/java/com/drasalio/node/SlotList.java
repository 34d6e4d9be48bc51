/*
 * Builds slots from a parameter token: one slot for a single character node, or one per character
 * when the token is a node list, where any non-character item throws InvalidTokenException.
 */
package com.drasalio.node;

import java.util.Vector;

/**
 * Parameter slot list.
 */
public class SlotList extends Vector<Slot> {
    public SlotList(ParseContext ctx, Node2 token) {
        fill(ctx, token);
    }

    public void fill(ParseContext ctx, Node2 token) {

        if (token instanceof CharNode) {
            int codePoint = ((CharNode) token).getCodePoint();
            this.add(new Slot(codePoint));
        } else {
            if (!(token instanceof NodeList2))
                throw new InvalidTokenException(token.render(ctx));

            NodeList2 list = (NodeList2) token;
            Slot slot = null;
            int value;
            while (list.size() > 0) {
                Node2 next = list.next(ctx);
                if (next == null)
                    break;
                if (!(next instanceof CharNode))
                    throw new InvalidTokenException(token.render(ctx));
                value = ((CharNode) next).getCodePoint();
                // Example: for a, b, c this makes slot(a); at b it adds a and makes slot(b); at c
                // it adds b and makes slot(c); c is added after the loop, giving [a, b, c].
                if (slot == null)
                    slot = new Slot(value);
                else if (slot.getValue() == -1)
                    slot.setValue(value);
                else {
                    this.add(slot);
                    slot = new Slot(value);
                }
            }
            // A trailing slot still at -1 is dropped.
            if (slot != null && slot.getValue() != -1)
                this.add(slot);
        }
    }
}
