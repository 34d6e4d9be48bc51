/*
 * Node holding one Unicode code point that typesets by rendering it as text and parsing that text
 * through a TextBox; equality is by code point alone.
 */
package com.drasalio.node;

import app.matrix.TermList;
import app.parser.TextBox;

/**
 * Abstract character node.
 */
public abstract class CharNode implements Node2 {
    protected final  int codePoint;

    public  CharNode(int codePoint){
        this.codePoint=codePoint;
    }

    public  int getCodePoint(){
        return this.codePoint;
    }

    @Override
    public TermList typeset(ParseContext ctx) {
        String value=this.render(ctx);
       TextBox textBox=new TextBox(value);

       return textBox.parse(false);
    }

    @Override
    public String render(ParseContext ctx){
        // Character.toChars gives a surrogate pair above U+FFFF, so such code points render as two
        // chars.
        String s=new String(Character.toChars(this.getCodePoint()));
        return s;
    }

    @Override
    public TermList typesetInto(ParseContext ctx, NodeList2 queue) {
        // Same result as typeset; the queue is neither read nor changed.
        String value= this.render(ctx);
        TextBox textBox=new TextBox(value);

        return textBox.parse(false);
    }

    @Override
    public abstract Object clone();

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;

        // The subclass is ignored, so an OperatorNode and a PlainCharNode with the same code point
        // are equal.
        return ((other instanceof CharNode) && ((CharNode) other).getCodePoint() == this.getCodePoint());

    }

    @Override
    public String toString() {
        return String.format("%s[%s]", this.getClass().getSimpleName(), new String(Character.toChars(this.getCodePoint())));
    }
}
