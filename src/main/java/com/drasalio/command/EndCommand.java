/*
 * Closes an environment. It reads the environment name argument, lets the command registered under
 * that name append closing terms if it is a PrimitiveNode, and then pops the environment from the
 * context. For example, TabularCommand.apply adds the closing bracket matching the opening bracket
 * its renderBody wrote.
 */
package com.drasalio.command;

import app.matrix.TermList;
import com.drasalio.node.GroupNode;
import com.drasalio.node.NamedNode;
import com.drasalio.node.Node2;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;
import com.drasalio.node.PrimitiveNode;

public class EndCommand extends NamedNode {
   public EndCommand() {
      this("end");
   }

   public EndCommand(String name) {
      super(name);
   }

   /**
    * Commands that are not a PrimitiveNode add nothing, so the result stays empty.
    */
   private void finishEnvironment(ParseContext context, String name, TermList result) {
      NamedNode command = context.nodeFactory().lookupCommand(name);
      if (command instanceof PrimitiveNode) {
         ((PrimitiveNode)command).apply(context, result);
      }

   }

   @Override
   public TermList typeset(ParseContext context) {
      TermList result = new TermList();
      Node2 envArg = context.nextArg(NodeList2.ARG);
      if (envArg instanceof GroupNode) {
         envArg = ((GroupNode)envArg).copy();
      }

      String envName = envArg.render(context);
      // Closing terms are added before the environment is popped.
      this.finishEnvironment(context, envName, result);
      context.popEnvironment();
      return result;
   }

   @Override
   public TermList typesetInto(ParseContext context, NodeList2 source) {
      TermList result = new TermList();
      Node2 envArg = source.nextArg(context, NodeList2.ARG);
      if (envArg instanceof GroupNode) {
         envArg = ((GroupNode)envArg).copy();
      }

      String envName = envArg.render(context);
      this.finishEnvironment(context, envName, result);
      context.popEnvironment();
      return result;
   }

   @Override
   public Object clone() {
      return new EndCommand(this.getName());
   }
}
