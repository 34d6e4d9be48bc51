package com.drasalio.node;

/**
 * Expandable nodes must have this interface.
 */
public interface Expandable {
  NodeList2 expandFully(ParseContext ctx);
  NodeList2 expandFullyWith(ParseContext ctx, NodeList2 queue);
}
