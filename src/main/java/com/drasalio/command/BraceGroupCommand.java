/*
 * A node whose output is the output of the node after it, taken from the context with takeNode or
 * read as source's next argument. It renders as the character for the code point that the context
 * reports for braces.
 */
package com.drasalio.command;

import app.matrix.TermList;
import com.drasalio.node.AbstractNode;
import com.drasalio.node.Node2;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;

public class BraceGroupCommand extends AbstractNode {
   public BraceGroupCommand() {
   }

   @Override
   public TermList typeset(ParseContext context) {
      Node2 env = context.takeNode();
      return env.typeset(context);
   }

   @Override
   public String render(ParseContext context) {
      char[] chars = Character.toChars(context.braceCodePoint());
      return new String(chars);
   }

   @Override
   public TermList typesetInto(ParseContext context, NodeList2 source) {
      // Only the argument comes from source; it is typeset against the context, not source.
      Node2 arg = source.nextArg(context);
      return arg.typeset(context);
   }

   @Override
   public Object clone() {
      return new BraceGroupCommand();
   }
}
