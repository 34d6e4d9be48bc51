package com.drasalio.node;

import app.matrix.TermList;
import com.drasalio.command.CharSymbol;
import com.drasalio.command.UnsupportedSymbol;
import com.drasalio.node.align.ContextError;

import java.util.Vector;

/**
 * A queue of nodes: the input of the typesetter and the content of groups.
 */
public class NodeList2 extends Vector<Node2> implements Node2, Expandable {
    /** Kind of a mandatory argument. */
    public static final int ARG = 0;

    /** Primitive whose effect ends with this list. */
    private PrimitiveNode primitive;

    public NodeList2() {
    }

    public NodeList2(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * A list holding one node per code point of the text, made by the given kind.
     */
    public NodeList2(GroupKind kind, final String text) {
        for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
            add(kind.newSegment(text.codePointAt(i)));
        }
    }

    public void append(Node2 node) {
        add(node);
    }

    /** Puts a node back at the front of the queue. */
    public void addNode(Node2 node) {
        add(0, node);
    }

    public Node2 peek() {
        return isEmpty() ? null : get(0);
    }

    /**
     * The next node without taking it; null at the end of the list or of
     * the group.
     */
    public Node2 peekNode(int end) {
        Node2 node = peek();
        if (node instanceof UnsupportedSymbol && end == ParseContext.GROUP_END)
            return null;
        return node;
    }

    public Node2 pollNode() {
        return isEmpty() ? null : remove(0);
    }

    public Node2 pollNode(ParseContext ctx) {
        return pollNode();
    }

    public Node2 next(ParseContext ctx) {
        return pollNode(ctx);
    }

    public void skipNext(ParseContext ctx) {
        pollNode(ctx);
    }

    /**
     * Takes the next node: a command reference gives its command, a begin-group character gives
     * the whole group. The input ends only where the caller expects it to.
     */
    public Node2 nextNode(ParseContext ctx) {
        if (isEmpty())
            throw new ContextError(ctx, "latex.error.unexpected_end");
        Node2 node = pollNode(ctx);
        if (node instanceof CommandReference) {
            node = ctx.getCommands().lookup(((CommandReference) node).getName());
        } else if (node instanceof CharSymbol) {
            GroupNode grp = ((CharSymbol) node).newGroup(ctx);
            insertGroup(ctx, grp, (byte) 0, node);
            node = grp;
        }
        return node;
    }

    /**
     * Takes the next argument: a group gives its content without the braces.
     */
    public Node2 nextArg(ParseContext ctx) {
        Node2 node = nextNode(ctx);
        if (node == null)
            throw new ContextError(ctx, "latex.error.missing_argument");
        if (node instanceof GroupNode)
            return ((GroupNode) node).copy();
        return node;
    }

    public Node2 nextArg(ParseContext ctx, int kind) {
        return nextArg(ctx);
    }

    /**
     * Takes an optional argument between the given characters, or returns null when there is none.
     */
    public Node2 optionalArg(ParseContext ctx, char open, char close) {
        Node2 node = peek();
        if (!(node instanceof CharNode) || ((CharNode) node).getCodePoint() != open)
            return null;
        pollNode(ctx);
        NodeList2 arg = new NodeList2();
        while (!isEmpty()) {
            node = nextNode(ctx);
            if (node instanceof CharNode && ((CharNode) node).getCodePoint() == close)
                return arg;
            arg.append(node);
        }
        throw new ContextError(ctx, "latex.error.missing_optional_end");
    }

    /**
     * Moves the nodes of this list up to the end of the group opened by opener into grp; inner
     * groups become group nodes.
     */
    public void insertGroup(ParseContext ctx, GroupNode grp, byte kind, Node2 opener) {
        while (!isEmpty()) {
            Node2 node = remove(0);
            if (node instanceof UnsupportedSymbol)
                return;
            if (node instanceof CharSymbol) {
                GroupNode inner = ((CharSymbol) node).newGroup(ctx);
                insertGroup(ctx, inner, kind, node);
                node = inner;
            }
            grp.append(node);
        }
        throw new ContextError(ctx, "latex.error.missing_group_end");
    }

    public void setPrimitive(PrimitiveNode primitive) {
        this.primitive = primitive;
    }

    /** Ends the effect of the primitive met in this list. */
    public void applyPrimitive(ParseContext ctx, TermList terms) {
        if (primitive != null) {
            primitive.apply(ctx, terms);
            primitive = null;
        }
    }

    public NodeList2 emptyCopy() {
        return new NodeList2(this.capacity());
    }

    @Override
    public TermList typeset(ParseContext ctx) {
        TermList terms = new TermList();
        while (!isEmpty()) {
            Node2 node = remove(0);
            if (node instanceof PrimitiveNode)
                setPrimitive((PrimitiveNode) node);
            TermList part = node.typesetInto(ctx, this);
            if (part != null)
                terms.addAll(part);
        }
        applyPrimitive(ctx, terms);
        return terms;
    }

    @Override
    public TermList typesetInto(ParseContext ctx, NodeList2 queue) {
        return typeset(ctx);
    }

    @Override
    public String render(ParseContext ctx) {
        StringBuilder sb = new StringBuilder();
        for (Node2 node : this)
            sb.append(node.render(ctx));
        return sb.toString();
    }

    @Override
    public NodeList2 expandFully(ParseContext ctx) {
        NodeList2 expansion = new NodeList2();
        for (Node2 node : this) {
            if (node instanceof Expandable) {
                NodeList2 expanded = ((Expandable) node).expandFully(ctx);
                if (expanded != null) {
                    expansion.addAll(expanded);
                    continue;
                }
            }
            expansion.append(node);
        }
        return expansion;
    }

    @Override
    public NodeList2 expandFullyWith(ParseContext ctx, NodeList2 queue) {
        return expandFully(ctx);
    }

    @Override
    public synchronized Object clone() {
        return super.clone();
    }
}
