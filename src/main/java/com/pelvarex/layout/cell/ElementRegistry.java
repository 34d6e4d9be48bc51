/*
 * An abstract named node that typesets to an empty term list. It does its work by inserting nodes:
 * typeset puts resolveLeft's nodes at the front of the context's queue, and typesetInto puts
 * resolveRight's nodes at the front of the given list, so they are typeset next. Neither method
 * calls resolveTop. registerDefaults fills a command table with the default commands, a second
 * name for the row end, and one NegationOperator for each function name.
 */
package com.pelvarex.layout.cell;

import app.matrix.TermList;
import com.b.latex.operator.FunctionOperator;
import com.b.latex.operator.IntegralOperator;
import com.b.latex.operator.LogOperator;
import com.b.latex.operator.NegationOperator;
import com.b.latex.operator.OperatorNameOperator;
import com.b.latex.operator.PrimeOperator;
import com.b.latex.operator.ProductOperator;
import com.b.latex.operator.SumOperator;
import com.b.latex.symbol.CeilSymbol;
import com.b.latex.symbol.CloseBraceSymbol;
import com.b.latex.symbol.FloorSymbol;
import com.b.latex.symbol.OpenBraceSymbol;
import com.b.latex.symbol.StringSymbol;
import com.b.latex.symbol.WordSymbol;
import com.drasalio.command.BeginCommand;
import com.drasalio.command.EndCommand;
import com.drasalio.command.FracCommand;
import com.drasalio.command.HlineCommand;
import com.drasalio.command.OverlineCommand;
import com.drasalio.command.SqrtCommand;
import com.drasalio.command.TabularCommand;
import com.drasalio.command.TextCommand;
import com.drasalio.command.simple.LeftCommand;
import com.drasalio.command.simple.QquadCommand;
import com.drasalio.command.simple.QuadCommand;
import com.drasalio.command.simple.RightCommand;
import com.drasalio.command.simple.VecCommand;
import com.drasalio.node.AbstractBuilder;
import com.drasalio.node.NamedNode;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;
import com.drasalio.node.align.RowEnd;
import com.drasalio.node.env.Environment;

/**
 * A registered element that adds nodes around it when typeset; holds the default command set.
 */
public abstract class ElementRegistry extends NamedNode {
   /**
    * Each name becomes a NegationOperator in registerDefaults.
    */
   private static final String[] FUNCTION_NAMES = {
         "sin", "cos", "tan", "cot", "sec", "csc",
         "sinh", "cosh", "tanh", "coth", "sech", "csch",
         "arcsin", "arccos", "arctan", "arccot", "ln", "lim",
   };

   /**
    * Only stored here and returned by getValue.
    */
   private final int value;

   public ElementRegistry(String name, int value) {
      super(name);
      this.value = value;
   }

   public int getValue() {
      return this.value;
   }

   /** Nodes to put before the rest of the parse state, or null. */
   public abstract NodeList2 resolveLeft(ParseContext context);

   /** Nodes to put before the rest of list, or null. */
   public abstract NodeList2 resolveRight(ParseContext context, NodeList2 list);

   public abstract NodeList2 resolveTop(ParseContext context);

   @Override
   public TermList typeset(ParseContext context) {
      NodeList2 nodes = this.resolveLeft(context);
      if (nodes != null) {
         // Inserting at index 0 makes ParseContext.parse take these nodes before the rest of the
         // queue. A null result inserts nothing.
         context.addAll(0, nodes);
      }

      // This node adds no terms of its own; only the inserted nodes can.
      return new TermList();
   }

   @Override
   public TermList typesetInto(ParseContext context, NodeList2 list) {
      NodeList2 nodes = this.resolveRight(context, list);
      if (nodes != null) {
         // The same front insertion, but into the list the caller is reading from.
         list.addAll(0, nodes);
      }

      return new TermList();
   }

   /**
    * Puts the commands that TeX input may use into table.
    */
   public static void registerDefaults(Environment table, AbstractBuilder builder) {
      // Each command is stored under its getName(). Adding a second command with the same name
      // replaces the first, because the table is a HashMap.
      NamedNode[] commands = {
            new FracCommand(), new SqrtCommand(), new SumOperator(), new ProductOperator(),
            new IntegralOperator(), new LogOperator(), new OperatorNameOperator(), new FunctionOperator(),
            new PrimeOperator(), new LeftCommand(), new RightCommand(), new TextCommand(),
            new OverlineCommand(), new VecCommand(), new QuadCommand(), new QquadCommand(),
            new BeginCommand(), new EndCommand(), new TabularCommand(), new TabularCommand("array"),
            new HlineCommand(), new RowEnd(), new OpenBraceSymbol(), new CloseBraceSymbol(),
            new CeilSymbol(), new FloorSymbol(), new StringSymbol("lparen"), new WordSymbol("rparen"),
            new SpaceCell(";"), new SpaceCell("!"), new SpaceCell(":"),
      };
      for (NamedNode command : commands) {
         table.add(command);
      }

      // This must come after the loop: lookup("\\") finds the RowEnd added there, so
      // "tabularnewline" maps to the same instance. Run earlier, it would store null.
      table.add("tabularnewline", table.lookup("\\"));
      for (String name : FUNCTION_NAMES) {
         // These are added last, so a function name equal to an earlier command name would replace
         // that command.
         table.add(new NegationOperator(name));
      }
   }
}
