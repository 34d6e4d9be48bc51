/*
 * Converts LaTeX in two separate steps. preprocess rewrites raw LaTeX text with regular
 * expressions: it wraps f, g and h calls and normalizes operator names, brackets, absolute values,
 * matrices, decimal commas and the imaginary unit. toMathMl takes a token list, trims tokens at
 * both ends, turns dots and the symbols e and i into a decimal point and constants, then parses
 * the list into a tree and converts it back to tokens.
 */
package com.drasalio.convert;

import app.matrix.TermList;
import app.parse.ExpressionConverter;
import app.translate.node.NodeTranslator;
import app.token.TokenType;
import app.symbol.Constants;
import app.symbol.SymbolToken;
import app.term.Token;
import app.value.DigitTokens;
import expr.TokenUtils;
import com.drasalio.parser.ParseException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class LatexConverter {

   /**
    * Holds a LinkedHashMap, so preprocess applies the patterns in insertion order.
    */
   public final static HashMap<Pattern, String> replacements;

   public static final String[] trigFunctionNames = {
           "sin", "cos", "tan", "cot", "sec", "csc",
   };

   public static final String[] hyperbolicFunctionNames = {
           "sinh", "cosh", "tanh", "coth", "sech", "csch",
   };

   static {
      replacements = new LinkedHashMap<>();

      synchronized (replacements) {
         // Each pattern needs whitespace after operatorname, inside the braces and before the
         // closing brace: "\operatorname { lim }" becomes "\lim", while "\operatorname{lim}" is
         // not matched. The doubled backslash in the replacement gives one backslash in the
         // output, because replaceAll treats a backslash as an escape.
         replacements.put(Pattern.compile("\\\\operatorname\\s+\\{\\s+lim\\s+\\}"), "\\\\lim");
         replacements.put(Pattern.compile("\\\\operatorname\\s+\\{\\s+log\\s+\\}"), "\\\\log");

         for (String functionName : hyperbolicFunctionNames) {
            replacements.put(Pattern.compile("\\\\operatorname\\s+\\{\\s+" + functionName + "\\s+\\}"), "\\\\" + functionName);
         }

         for (String functionName : trigFunctionNames) {
            replacements.put(Pattern.compile("\\\\operatorname\\s+\\{\\s+" + functionName + "\\s+\\}"), "\\\\" + functionName);
         }

         // \left| and \right| become parentheses before the absolute-value rule runs, so only bare
         // bars are read as abs.
         replacements.put(Pattern.compile("\\\\left\\|"), "(");
         replacements.put(Pattern.compile("\\\\left\\["), "(");
         replacements.put(Pattern.compile("\\\\right\\|"), ")");
         replacements.put(Pattern.compile("\\\\right]"), ")");
         // Lazy match between two bars with no bar inside: "| x + 1 |" becomes
         // \operatorname{abs}(x + 1).
         replacements.put(Pattern.compile("\\|\\s*([^|]+?)\\s*\\|"), "\\\\operatorname{abs}($1)");
         replacements.put(Pattern.compile("\\\\longdiv"), "\\\\sqrt");
         // A thin space becomes a plain space.
         replacements.put(Pattern.compile("\\\\,"), " ");
      }
   }

   public static TermList toMathMl(TermList assembler) throws ParseException {
      // Leading tokens are dropped while they are separators other than signed operands, or
      // variables; trailing tokens while they are separators other than variables, or signed
      // operands.
      while (!assembler.isEmpty() &&
             ((TokenUtils.isSeparator(assembler.first()) && !TokenUtils.isSignedOperand(assembler.first())) || TokenUtils.isVariable(assembler.first()))) {
         assembler.removeFirst();
      }

      while (!assembler.isEmpty() &&
             ((TokenUtils.isSeparator(assembler.last()) && !TokenUtils.isVariable(assembler.last())) || TokenUtils.isSignedOperand(assembler.last()))) {
         assembler.removeLast();
      }

      for (int i = 0; i < assembler.size(); ++i) {
         Token nextToken = (Token) assembler.get(i);
         if (nextToken.getType() == TokenType.OPERATOR_DOT_PRODUCT) {
            // a dot between a closing and an opening list bracket stays a product
            if (i >= 1 &&
                i < assembler.size() - 1 &&
                ((Token) assembler.get(i - 1)).getType() == TokenType.B_LIST_CLOSE &&
                ((Token) assembler.get(i + 1)).getType() == TokenType.B_LIST_OPEN) {
               continue;
            }

            // Any other dot product becomes a decimal point.
            nextToken = DigitTokens.decimalPoint();
            assembler.set(i, nextToken);
         } else if (nextToken instanceof SymbolToken && ((SymbolToken)nextToken).getSymbol3().equals("e")) {
            nextToken = Constants.euler();
            assembler.set(i, nextToken);
         } else if (nextToken instanceof SymbolToken && ((SymbolToken)nextToken).getSymbol3().equals("i")) {
            nextToken = Constants.imaginary();
            assembler.set(i, nextToken);
         }
      }

      try {
         NodeTranslator<? extends Token> root = ExpressionConverter.parseTree(assembler);

         // A group root with a single child is replaced by that child before conversion.
         if (root.getValue().isGroup() && root.childCount() == 1) {
            root = root.getChildren().get(0);
         }

         ExpressionConverter converter = new ExpressionConverter();
         return converter.toTokens(root);
      } catch (Exception e) {
         throw new ParseException(e);
      }
   }

   public static String preprocess(String latex) {
      latex = wrapFunctionNames(latex);

      for (Map.Entry<Pattern, String> entry : replacements.entrySet()) {
         Pattern pattern = entry.getKey();

         // Each pattern is applied again until it no longer matches, so a replacement that creates
         // a new match is also rewritten.
         do {
            latex = latex.replaceAll(pattern.pattern(), entry.getValue());
         } while(pattern.matcher(latex).find());
      }

      // Example: \begin{pmatrix} ... \end{pmatrix} becomes \begin{array}{ccc} ... \end{array}; the
      // begin form must be replaced before the general {pmatrix} rule.
      latex = latex.replace("\\begin{pmatrix}", "\\begin{array}{ccc}");
      latex = latex.replace("{pmatrix}", "{array}");
      latex = latex.replace("\\left.", "");
      latex = latex.replace("\\right.", "");
      // Decimal comma between digits: "3,14" becomes "3.14", and this applies to every
      // digit-comma-digit sequence.
      latex = latex.replaceAll("([0-9]+),([0-9]+)", "$1.$2");
      latex = latex.replaceAll("[\r\n]", "");
      // A lone i with no letter on either side becomes I: "2i+1" gives "2I+1", while the i in \pi
      // or sin is left alone. The next three lines cover i at the end, at the start and as the
      // whole string.
      latex = latex.replaceAll("([^A-Za-z])i([^A-Za-z])", "$1I$2");
      latex = latex.replaceAll("([^A-Za-z])i$", "$1I");
      latex = latex.replaceAll("^i([^A-Za-z])", "I$1");
      latex = latex.replaceAll("^i$", "I");
      return latex;
   }

   private static String wrapFunctionNames(String latex) {
      // " f (" becomes "\func{f}(" with the leading space dropped. The second rule catches f, g or
      // h not preceded by a letter or backslash, so "f(x)" becomes "\func{f}(x)" and "of(" is left
      // alone.
      latex = latex.replaceAll(" ([fhg])\\s*\\(", "\\\\func{$1}(");
      latex = latex.replaceAll("(?<![A-Za-z\\\\])([fhg])\\s*\\(", "\\\\func{$1}(");
      return latex;
   }
}
