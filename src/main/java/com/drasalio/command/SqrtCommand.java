/*
 * Typesets a root: a plain root becomes the sqrt function with its argument in sqrt brackets, and
 * a root with an optional index n becomes a power with exponent 1/n.
 */
package com.drasalio.command;

import app.matrix.TermList;
import math.bracket.Bracket;
import math.bracket.BracketFactory;
import app.math.function.BuiltinFunctions;
import app.token2.ArithmeticOperators;
import app.value.DigitTokens;
import com.drasalio.node.NamedNode;
import com.drasalio.node.Node2;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;

public class SqrtCommand extends NamedNode {
   public SqrtCommand() {
      this("sqrt");
   }

   public SqrtCommand(String name) {
      super(name);
   }

   @Override
   public TermList typeset(ParseContext context) {
      return this.typesetInto(context, context);
   }

   @Override
   public TermList typesetInto(ParseContext context, NodeList2 source) {
      TermList fract = new TermList();
      // The optional [index] is read before the mandatory argument; null means no index was given.
      Node2 index = source.optionalArg(context, '[', ']');
      Node2 argument = source.nextArg(context);

      Bracket terminal;
      if (index != null) {
         // an n-th root is written as a power of 1/n
         fract.add(BracketFactory.openParenthesis());
         fract.addAll(argument.typeset(context));
         fract.add(BracketFactory.closeParenthesis());
         fract.add(ArithmeticOperators.powerOperator());
         fract.add(BracketFactory.openParenthesis());
         fract.add(DigitTokens.digitOne());
         fract.add(ArithmeticOperators.divideOperator());
         fract.add(BracketFactory.openParenthesis());
         fract.addAll(index.typeset(context));
         fract.add(BracketFactory.closeParenthesis());
         terminal = BracketFactory.closeParenthesis();
      } else {
         // Plain root: the sqrt function token, the sqrt opening bracket and the argument, with
         // the sqrt closing bracket added as terminal.
         fract.add(BuiltinFunctions.sqrt());
         fract.add(BracketFactory.sqrtOpenBracket());
         fract.addAll(argument.typeset(context));
         terminal = BracketFactory.sqrtCloseBracket();
      }

      fract.add(terminal);
      return fract;
   }

   @Override
   public Object clone() {
      return new SqrtCommand(this.getName());
   }
}
