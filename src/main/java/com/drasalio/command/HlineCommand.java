/*
 * A row command that produces no terms; being a RowCommand, it is kept out of cells by
 * AlignmentEnvironment.parseRows.
 */
package com.drasalio.command;

import app.matrix.TermList;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;
import com.drasalio.node.align.RowCommand;

public class HlineCommand extends RowCommand {
   public HlineCommand() {
      this("hline");
   }

   public HlineCommand(String name) {
      super(name);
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
      return new HlineCommand(this.getName());
   }
}
