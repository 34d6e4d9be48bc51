/*
 * A character node that renders as its code point but throws UnsupportedNodeException whenever it
 * is typeset.
 */
package com.drasalio.command;

import app.matrix.TermList;
import com.drasalio.node.AbstractNode;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;
import com.drasalio.node.UnsupportedNodeException;

public class UnsupportedSymbol extends AbstractNode {
   /**
    * Used only by render and clone.
    */
   private int codePoint;

   public UnsupportedSymbol() {
      // code point of '}'
      this(125);
   }

   public UnsupportedSymbol(int codePoint) {
      this.codePoint = codePoint;
   }

   @Override
   public TermList typeset(ParseContext context) {
      throw new UnsupportedNodeException();
   }

   /**
    * Accepts every CharSymbol, whatever its code point.
    */
   public boolean accepts(CharSymbol charSymbol) {
      return true;
   }

   @Override
   public String render(ParseContext context) {
      return new String(Character.toChars(this.codePoint));
   }

   @Override
   public TermList typesetInto(ParseContext context, NodeList2 source) {
      throw new UnsupportedNodeException();
   }

   @Override
   public Object clone() {
      return new UnsupportedSymbol(this.codePoint);
   }
}
