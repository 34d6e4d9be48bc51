/*
 * Base for nodes that typeset by expansion: the expansion goes back to the front of the queue
 * being read, so later steps typeset it in place of the macro, which itself yields an empty term
 * list. Subclasses supply expandWith, and the other methods derive the one-step and full
 * expansions from it.
 */
package com.drasalio.node;

import app.matrix.TermList;

public abstract class MacroNode extends  NamedNode implements Expandable {
    public MacroNode(String name) {
        super(name);
    }

    public TermList typeset( ParseContext ctx){
      NodeList2 blockNodes= this.expand(ctx);
        // ctx serves as the main token queue here; a null expansion leaves it unchanged.
        if (blockNodes!=null) ctx.addAll(0, blockNodes);
        return new TermList();
    }

    public abstract NodeList2 expandWith(ParseContext ctx, NodeList2 queue);

    @Override
    public TermList typesetInto(ParseContext ctx, NodeList2 queue) {
        NodeList2 blockNodes= this.expandWith(ctx, queue);
        if (blockNodes!=null) queue.addAll(0, blockNodes);
        return new TermList();
    }

    public NodeList2 expand(ParseContext ctx){
        return this.expandWith(ctx, null);
    }

    @Override
    public NodeList2 expandFully(ParseContext ctx) {
        NodeList2 simpleExpansion=this.expand(ctx);
        if (simpleExpansion==null) return null;
        NodeList2 simpleFullExpansion =simpleExpansion.expandFully(ctx);
        // When the result has no full expansion, the one-step result stands.
        return simpleFullExpansion==null? simpleExpansion:simpleFullExpansion;

    }

    @Override
    public NodeList2 expandFullyWith(ParseContext ctx, NodeList2 queue) {
        if (queue==null)  return this.expandFully(ctx);
        NodeList2 initialExpansion = this.expandWith(ctx, queue);
        if (initialExpansion == null) return null;
        // The loop below drains the whole queue, so the result holds all nodes after the macro as
        // well: queue [A] with expansion [B, C] becomes [B, C, A], and each node is dropped if
        // silent, expanded if expandable (which may consume later nodes), or else copied.
        queue.addAll(0, initialExpansion);
        NodeList2 fullExpansion = new NodeList2();
        while (queue.size() > 0) {
            Node2 node=queue.remove(0);
            if (node instanceof SilentNode)
                continue;
            if (node instanceof Expandable) {
                NodeList2 expanded = ((Expandable) node).expandFullyWith(ctx, queue);
                if (expanded!=null) {
                    fullExpansion.addAll(expanded);
                    continue;
                }
            }
            fullExpansion.append(node);
        }
        return fullExpansion;
    }
}
