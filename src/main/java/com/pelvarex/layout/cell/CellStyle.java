/*
 * Registry entry with a name and an int value whose left, right and top resolvers all return null.
 * clone copies only the name and value into a new CellStyle.
 */
package com.pelvarex.layout.cell;

import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;

public class CellStyle extends ElementRegistry {
   public CellStyle(String name, int value) {
      super(name, value);
   }

   @Override
   public NodeList2 resolveLeft(ParseContext context) {
      return null;
   }

   @Override
   public Object clone() {
      return new CellStyle(this.getName(), this.getValue());
   }

   @Override
   public NodeList2 resolveRight(ParseContext context, NodeList2 list) {
      return null;
   }

   @Override
   public NodeList2 resolveTop(ParseContext context) {
      return null;
   }
}
