/*
 * A node that holds a run of text as its name. TextBox parses that text into terms, and render
 * returns the text unchanged.
 */
package com.drasalio.node.text;

import app.matrix.TermList;
import app.parser.TextBox;
import com.drasalio.node.NamedNode;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;

/**
 * A run of text.
 */
public class TextNode extends NamedNode {
    /**
     * Only carried over into clones; typesetting does not read it.
     */
    private final byte kind;

    public TextNode(String text, byte kind) {
        super(text);
        this.kind = kind;
    }

    @Override
    public TermList typeset(ParseContext ctx) {
        return new TextBox(getName()).parse(false);
    }

    @Override
    public TermList typesetInto(ParseContext ctx, NodeList2 queue) {
        // The queue is not used; the result is the same as typeset.
        return typeset(ctx);
    }

    @Override
    public String render(ParseContext ctx) {
        return getName();
    }

    @Override
    public Object clone() {
        return new TextNode(getName(), kind);
    }
}
