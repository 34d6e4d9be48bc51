package com.drasalio.node;

import app.matrix.TermList;
import com.drasalio.command.CharSymbol;
import com.drasalio.command.UnsupportedSymbol;

/**
 * Grouped node.
 */
public class GroupNode extends NodeList2 {
    public GroupNode() {

    }

    public GroupNode(int initialCapacity) {
        super(initialCapacity);
    }

    public GroupNode(GroupKind kind,final String text) {
        super(kind,text);
    }

    @Override
    public TermList typeset(ParseContext ctx) {
        TermList mathNodes;
        openGroup(ctx);
        mathNodes = typesetGroup(ctx, (MarkerNode) null);
        closeGroup(ctx);
        return mathNodes;
    }

    protected TermList typesetGroup(ParseContext ctx,final MarkerNode marker) {

        TermList mathNodes = new TermList();

        NodeList2 deferredQueue = new NodeList2();
        int i;
        Node2 node;
        i = 0;
        while (i < this.size()) {
            node = (Node2)this.get(i);
            if (node.equals(marker))
                break;
            if (node instanceof CommandReference) {
                node = ctx.getCommands().lookup(((CommandReference)node).getName());
            }
            if (node==null)
                break;
            deferredQueue.append(node);
            i++;
        }
        while ( this.size() != 0) {
            node =  this.remove(0);

            if (node.equals(marker))
                break;
            if (node instanceof CommandReference)
                node = ctx.getCommands().lookup(((CommandReference)node).getName());
            if (node==null)
                continue;

            if (node instanceof PrimitiveNode)
                setPrimitive((PrimitiveNode)node);
            mathNodes.addAll(node.typesetInto(ctx, this));
        }

        applyPrimitive(ctx, mathNodes);
        return mathNodes;
    }

    @Override
    public NodeList2 emptyCopy() {
        return new GroupNode(this.capacity());
    }

    @Override
    public String render(ParseContext ctx) {
        String s= String.format("%s%s%s", leftDelim(ctx).render(ctx), super.render(ctx), rightDelim(ctx).render(ctx));
        return s;
    }

    @Override
    public TermList typesetInto(ParseContext ctx, NodeList2 queue) {
        TermList mathNodes;
        MarkerNode marker;
        if (queue == ctx || queue == null) {
            marker = null;
        } else {
            marker = new MarkerNode();
            append(marker);
            this.addAll(queue);
            queue.clear();
        }
        openGroup(ctx);
        mathNodes = typesetGroup(ctx, marker);
        closeGroup(ctx);
        // If this group was not consumed, append it to the queue.
        if (!this.isEmpty()) {
            queue.addAll(this);
            clear();
        }
        return mathNodes;
    }

    /**
     * Creates a shallow copy of this group.
     *
     * @return a list with all the elements shallow-copied to it.
     */
    public NodeList2 copy() {
        NodeList2 copy = new NodeList2(this.size());
        copy.addAll(this);
        return copy;
    }

    @Override
    public NodeList2 expandFully(ParseContext ctx) {
        NodeList2 queue = new NodeList2();
        queue.append(leftDelim(ctx));
        queue.addAll(this);
        queue.append(rightDelim(ctx));
        return queue.expandFully(ctx);
    }

    @Override
    public NodeList2 expandFullyWith(ParseContext ctx, NodeList2 queue) {

        NodeList2 newQueue = new NodeList2();
        newQueue.append(leftDelim(ctx));
        newQueue.addAll(this);
        newQueue.append(rightDelim(ctx));
        if (queue != null && queue != ctx) {
            while (queue.size() > 0) {
                Node2 node =(Node2) queue.remove(0);
                newQueue.append(node);
            }
        }
        return newQueue.expandFully(ctx);
    }

    /**
     * Opens the group scope.
     *
     * @param ctx the parse state.
     */
    public void openGroup(ParseContext ctx) {

        ctx.pushScope();
    }

    /**
     * Closes the group scope.
     *
     * @param ctx the parse state.
     */
    public void closeGroup(ParseContext ctx) {

        ctx.popScope();
    }

    /**
     * Returns the left group delimiter.
     *
     * @param ctx the parse state.
     * @return the left group delimiter.
     */
    public Node2 leftDelim(ParseContext ctx) {
        return new CharSymbol(ctx.getBeginGroupChar());
    }

    /**
     * Returns the right group delimiter.
     *
     * @param ctx the parse state.
     * @return the right group delimiter.
     */
    public Node2 rightDelim(ParseContext ctx) {
        return new UnsupportedSymbol(ctx.getEndGroupChar());
    }

    /**
     * String representation of a group node for debugging.
     *
     * @return class name with all children enclosed in braces.
     */
    @Override
    public String toString() {
        return String.format("%s{%s}", this.getClass().getSimpleName(), super.toString());
    }
}
