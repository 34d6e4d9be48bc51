/*
 * A single-character node that, when typeset, opens a new empty group instead of producing terms:
 * it registers the group with the context or source, appends it, and returns null.
 */
package com.drasalio.command;

import app.matrix.TermList;
import com.drasalio.node.AbstractNode;
import com.drasalio.node.GroupNode;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;

public class CharSymbol extends AbstractNode {
   /**
    * Used only by render and clone.
    */
   private int codePoint;

   public CharSymbol() {
      // code point of '{'
      this(123);
   }

   public CharSymbol(int codePoint) {
      this.codePoint = codePoint;
   }

   @Override
   public TermList typeset(ParseContext context) {
      GroupNode grp = this.newGroup(context);
      context.pushInto(grp, this);
      context.addNode(grp);
      return null;
   }

   @Override
   public String render(ParseContext context) {
      return new String(Character.toChars(this.codePoint));
   }

   @Override
   public TermList typesetInto(ParseContext context, NodeList2 source) {
      GroupNode grp = this.newGroup(context);
      // The group is inserted with a byte flag of 0 and this node, then appended to source.
      source.insertGroup(context, grp, (byte)0, this);
      source.addNode(grp);
      return null;
   }

   /**
    * Every group this node opens comes from the context's node factory.
    */
   public GroupNode newGroup(ParseContext context) {
      return context.nodeFactory().newGroup();
   }

   @Override
   public Object clone() {
      return new CharSymbol(this.codePoint);
   }
}
