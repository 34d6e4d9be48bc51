/*
 * Named node that typesets to a new empty TermList, whether or not a target list is given.
 */
package com.pelvarex.layout.cell;

import com.drasalio.node.NamedNode;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;
import app.matrix.TermList;

public class SpaceCell extends NamedNode {
   public SpaceCell() {
      this("space");
   }

   public SpaceCell(String name) {
      super(name);
   }

   @Override
   public TermList typeset(ParseContext context) {
      return new TermList();
   }

   @Override
   public TermList typesetInto(ParseContext context, NodeList2 list) {
      return new TermList();
   }

   @Override
   public Object clone() {
      return new SpaceCell(this.getName());
   }
}
