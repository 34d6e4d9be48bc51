/*
 * Character node with no typesetting beyond CharNode's text rendering.
 */
package com.drasalio.node;

/**
 * Plain character node.
 */
public class PlainCharNode extends CharNode {
    public PlainCharNode(int theChar) {
        super(theChar);
    }

    @Override
    public Object clone() {
        return new PlainCharNode(this.getCodePoint());
    }
}
