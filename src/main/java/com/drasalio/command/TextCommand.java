/*
 * Typesets text by rendering its argument to a string and wrapping the whole string in one
 * OperatorToken, so multi-letter text stays a single token.
 */
package com.drasalio.command;

import app.matrix.TermList;
import app.token.operator.OperatorToken;
import com.drasalio.node.NamedNode;
import com.drasalio.node.Node2;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;

public class TextCommand extends NamedNode {
   public TextCommand() {
      super("text");
   }

   private TermList renderText(ParseContext context, Node2 arg) {
      String text = arg.render(context);
      return TermList.of((Object) new OperatorToken(text));
   }

   @Override
   public TermList typeset(ParseContext context) {
      // The context path reads its argument with nextArg and no source.
      return this.renderText(context, context.nextArg());
   }

   @Override
   public TermList typesetInto(ParseContext context, NodeList2 source) {
      return this.renderText(context, source.nextArg(context));
   }

   @Override
   public Object clone() {
      return new TextCommand();
   }
}
