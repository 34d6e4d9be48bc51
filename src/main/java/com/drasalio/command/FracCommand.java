/*
 * Typesets a fraction from two arguments, either as a parenthesized division or, when the
 * arguments look like d/dx or partial/partial x, as a differential operator.
 */
package com.drasalio.command;

import app.matrix.TermList;
import math.bracket.BracketFactory;
import app.token2.ArithmeticOperators;
import app.token.operator.DifferentialOperator;
import app.symbol.SymbolToken;
import com.drasalio.node.NamedNode;
import com.drasalio.node.Node2;
import com.drasalio.node.NodeList2;
import com.drasalio.node.ParseContext;

public class FracCommand extends NamedNode {
   public FracCommand() {
      this("frac");
   }

   private FracCommand(String name) {
      super(name);
   }

   /**
    * Both arguments are typeset first, the numerator before the denominator.
    */
   private TermList renderFraction(ParseContext context, Node2 numerator, Node2 denominator) {
      TermList num = numerator.typeset(context);
      TermList denom = denominator.typeset(context);
      TermList fract;

      // d/dx and partial/partial x become a differential operator
      if (!num.isEmpty() && num.first() instanceof SymbolToken && (((SymbolToken)num.first()).getSymbol3().equals("d") || ((SymbolToken)num.first()).getSymbol3().equals("partial")) && denom.size() == 2 && denom.first() instanceof SymbolToken && (((SymbolToken)denom.first()).getSymbol3().equals("d") || ((SymbolToken)denom.first()).getSymbol3().equals("partial")) && denom.last() instanceof SymbolToken) {
         // Example: frac{d}{dx} gives num [d] and denom [d, x]; the leading d is removed, num is
         // left empty, and the result is a single operator for x. With frac{d y}{dx}, the
         // remaining y follows in parentheses. The denominator must have exactly two tokens.
         num.removeFirst();
         if (!num.isEmpty()) {
            fract = TermList.of((Object) new DifferentialOperator((SymbolToken)denom.last()));
            fract.add(BracketFactory.openParenthesis());
            fract.addAll(num);
            fract.add(BracketFactory.closeParenthesis());
         } else {
            fract = TermList.of((Object) new DifferentialOperator((SymbolToken)denom.last()));
         }
      } else {
         // General case: frac{a}{b} becomes ( ( a ) / ( b ) ), with each part in its own brackets
         // so surrounding operators can't split it.
         fract = new TermList();
         fract.add(BracketFactory.openParenthesis());
         fract.add(BracketFactory.openParenthesis());
         fract.addAll(num);
         fract.add(BracketFactory.closeParenthesis());
         fract.add(ArithmeticOperators.divideOperator());
         fract.add(BracketFactory.openParenthesis());
         fract.addAll(denom);
         fract.add(BracketFactory.closeParenthesis());
         fract.add(BracketFactory.closeParenthesis());
      }

      return fract;
   }

   @Override
   public TermList typeset(ParseContext context) {
      // Java evaluates arguments left to right, so the first takeNode yields the numerator.
      return this.renderFraction(context, context.takeNode(), context.takeNode());
   }

   @Override
   public TermList typesetInto(ParseContext context, NodeList2 source) {
      return this.renderFraction(context, source.nextArg(context), source.nextArg(context));
   }

   @Override
   public Object clone() {
      return new FracCommand(this.getName());
   }
}
