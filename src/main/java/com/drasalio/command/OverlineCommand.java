/*
 * Produces an empty term list for overline on both typeset paths and reads no argument.
 */
package com.drasalio.command;

import app.matrix.TermList;
import com.drasalio.node.NamedNode;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;

public class OverlineCommand extends NamedNode {
   public OverlineCommand() {
      super("overline");
   }

   @Override
   public TermList typeset(ParseContext context) {
      return new TermList();
   }

   @Override
   public TermList typesetInto(ParseContext context, NodeList2 source) {
      return new TermList();
   }

   @Override
   public Object clone() {
      return new OverlineCommand();
   }
}
