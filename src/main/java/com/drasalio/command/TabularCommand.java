/*
 * Starts a tabular environment. It reads the column specification, sets a RowEnd on the node
 * factory, emits a matrix function and an opening bracket, then typesets the body through an
 * Environment built from the remaining input. The matching closing bracket comes from apply, which
 * EndCommand calls when the environment ends. The node factory must be an Environment, or the
 * casts here fail.
 */
package com.drasalio.command;

import app.matrix.TermList;
import math.bracket.BracketFactory;
import app.math.function.MatrixFunction;
import com.drasalio.node.AlignmentState;
import com.drasalio.node.Expandable;
import com.drasalio.node.Node2;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;
import com.drasalio.node.PrimitiveNode;
import com.drasalio.node.SlotList;
import com.drasalio.node.align.Environment;
import com.drasalio.node.align.RowEnd;

public class TabularCommand extends PrimitiveNode {
   public TabularCommand() {
      this("tabular");
   }

   public TabularCommand(String name) {
      super(name);
   }

   @Override
   public TermList typeset(ParseContext context) {
      // The column specification is fully expanded when possible; a null expansion keeps the
      // original node.
      Node2 slotArg = context.takeNode();
      if (slotArg instanceof Expandable) {
         NodeList2 exp = ((Expandable)slotArg).expandFully(context);
         if (exp != null) {
            slotArg = exp;
         }
      }

      TermList result = new TermList();
      this.renderBody(context, slotArg, result);
      // On this path the context itself is used as the body's node list.
      Environment cont = ((Environment)context.nodeFactory()).withContent((NodeList2) context);
      result.addAll(cont.typeset(context));
      return result;
   }

   /**
    * Like the expansion methods below, returns null, so callers that treat null as no expansion
    * keep this node.
    */
   @Override
   public NodeList2 expandWith(ParseContext context, NodeList2 source) {
      return null;
   }

   /**
    * Called by EndCommand to append the closing bracket.
    */
   @Override
   public void apply(ParseContext context, TermList result) {
      result.add(BracketFactory.intCloseBracket());
   }

   protected void renderBody(ParseContext context, Node2 slotArg, TermList result) {
      AlignmentState alignment = context.alignment();
      ((Environment)context.nodeFactory()).setRowEnd(new RowEnd());
      alignment.push(new SlotList(context, slotArg));
      alignment.pop();
      // The matrix function is created with both arguments set to -1 and is followed by the
      // opening bracket that apply later closes.
      result.add(new MatrixFunction(-1, -1));
      result.add(BracketFactory.intOpenBracket());
   }

   @Override
   public TermList typesetInto(ParseContext context, NodeList2 source) {
      TermList result = new TermList();
      Node2 slotArg = source.nextArg(context);
      if (slotArg instanceof Expandable) {
         NodeList2 exp = ((Expandable)slotArg).expandFullyWith(context, source);
         if (exp != null) {
            slotArg = exp;
         }
      }

      this.renderBody(context, slotArg, result);
      Environment cont = ((Environment)context.nodeFactory()).withContent(source);
      TermList assembler = cont.typesetInto(context, source);
      result.addAll(assembler);
      return result;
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
      return new TabularCommand(this.getName());
   }
}
