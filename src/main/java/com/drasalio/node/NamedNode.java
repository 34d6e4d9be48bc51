/*
 * Node identified by a mutable name; it renders as the context's escape character followed by the
 * name and equals any NamedNode with the same name.
 */
package com.drasalio.node;

import android.annotation.SuppressLint;

/**
 * Abstract named node.
 */
public abstract class NamedNode implements Node2 {
    protected String name;

    public NamedNode(String name) {
        setName(name);
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String render(ParseContext ctx) {
        String s=String.format("%s%s", new String(Character.toChars(ctx.getEscapeChar())), this.getName());
        return s;
    }

    @Override
    public abstract Object clone();

    public boolean accepts(ParseContext ctx) {
        // Needs a non-empty name, since charAt(0) throws on an empty string.
        return ctx.isLetter(name.charAt(0));
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof NamedNode))
            return false;
        NamedNode that = (NamedNode) other;
        // The subclass is not compared, so a LeftCommand equals any other named node called left.
        return this.getName().equals(that.getName());
    }

    @Override
    @SuppressLint("DefaultLocale")
    public String toString() {
        return String.format("%s[name=%s]", this.getClass().getSimpleName(), this.getName());
    }
}
