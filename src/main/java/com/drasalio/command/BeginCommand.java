/*
 * Handles a begin command by reading the environment name that follows it and typesetting the
 * command registered under that name in the context's node factory.
 */
package com.drasalio.command;

import app.matrix.TermList;
import com.drasalio.node.GroupNode;
import com.drasalio.node.MacroNode;
import com.drasalio.node.NamedNode;
import com.drasalio.node.Node2;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;

public class BeginCommand extends MacroNode {
   public BeginCommand() {
      this("begin");
   }

   public BeginCommand(String name) {
      super(name);
   }

   /**
    * Uses typeset when the source is the context itself and typesetInto otherwise, so the named
    * command keeps reading from the same source.
    */
   private TermList renderNamedCommand(ParseContext context, NodeList2 source, String name) {
      NamedNode command = context.nodeFactory().lookupCommand(name);
      return source == context ? command.typeset(context) : command.typesetInto(context, source);
   }

   @Override
   public TermList typeset(ParseContext context) {
      return this.typesetInto(context, context);
   }

   /**
    * This and the other expansion methods return null, so callers that treat null as no expansion,
    * such as AlignmentEnvironment.parseRows, keep this node unexpanded.
    */
   @Override
   public NodeList2 expandWith(ParseContext context, NodeList2 source) {
      return null;
   }

   @Override
   public TermList typesetInto(ParseContext context, NodeList2 source) {
      Node2 arg;
      if (context == source) {
         arg = context.nextNode();
      } else {
         arg = source.nextNode(context);
      }

      // A group argument is copied before it is rendered to the name string.
      if (arg instanceof GroupNode) {
         arg = ((GroupNode)arg).copy();
      }

      String name = arg.render(context);
      // The context advances after the name is read and before the named command is typeset.
      context.advance();
      return this.renderNamedCommand(context, source, name);
   }

   @Override
   public NodeList2 expand(ParseContext context) {
      return null;
   }

   @Override
   public NodeList2 expandFully(ParseContext context) {
      return null;
   }

   @Override
   public NodeList2 expandFullyWith(ParseContext context, NodeList2 source) {
      return null;
   }

   @Override
   public Object clone() {
      return new BeginCommand(this.getName());
   }
}
