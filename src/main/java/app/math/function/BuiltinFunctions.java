/*
 * Supplies the calculator's built-in function tokens through static factories, each building a new
 * FunctionToken with a display symbol, an optional machine expression and a TokenType, often as an
 * anonymous subclass that overrides toString. Because each function factory constructs a new
 * object, per-token state such as the parameter count is not shared between uses. byName turns
 * typed text into a token, matching case-insensitively with aliases and falling back to a custom
 * FUNCTION token. fromType rebuilds a token from its stored TokenType when reading JSON. vector
 * and matrix go through buildMatrix, which lays out the bracketed grid of empty cells after the
 * function token.
 */
package app.math.function;

import app.matrix.TermList;
import app.token.TokenType;
import math.bracket.BracketFactory;
import app.symbol.Constant;
import app.symbol.Constants;
import app.term.BlockFactory;
import app.term.Token;
import app.term.TokenFactory;

import java.math.BigDecimal;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BuiltinFunctions {
  /**
   * The private constructor means the class is used only through its static methods.
   */
  private BuiltinFunctions() {
  }
  
  /**
   * The one-argument constructor gives type FUNCTION and no machine expression, so without the
   * override toString would return the symbol "Ceil"; fromType has no case for this token and
   * reaches it only through its default branch.
   */
  public static FunctionToken ceiling() {
    return new FunctionToken("Ceil") {
      @Override public String toString() {
        return "Ceiling";
      }
    };
  }
  
  public static FunctionToken floor() {
    return new FunctionToken("Floor") {
      @Override
      public String toString() {
        return "Floor";
      }
    };
  }
  
  public static FunctionToken polar() {
    return new FunctionToken("Pol", TokenType.FUN_POL);
  }
  
  public static FunctionToken rectangular() {
    return new FunctionToken("Rec", TokenType.FUN_REC);
  }
  
  /**
   * Symbol and machine expression are both "Integrate"; byName sends both "integrate" and
   * "nintegrate" here.
   */
  public static FunctionToken integrate() {
    return new FunctionToken("Integrate", "Integrate",
        TokenType.FUN_DEFINED_INTEGRATE);
  }
  
  public static FunctionToken arg() {
    return new FunctionToken("Arg", TokenType.FUN_ARG);
  }
  
  /**
   * Type FUNCTION with no machine expression, so toString and describe both give "Conjugate".
   */
  public static FunctionToken conjugate() {
    return new FunctionToken("Conjugate");
  }
  
  public static FunctionToken product() {
    return new FunctionToken("∏", TokenType.FUN_PRODUCT) {
      @Override
      public String toString() {
        return "Product";
      }
    };
  }
  
  public static FunctionToken sum() {
    return new FunctionToken("∑", TokenType.FUN_SUM) {
      @Override public String toString() {
        return "Sum";
      }
    };
  }
  
  /**
   * customFunction gives type FUNCTION with no machine expression, so the name passed in is both
   * the symbol and the text that toString returns.
   */
  public static FunctionToken arcCsch() {
    return customFunction("ArcCsch");
  }
  
  public static FunctionToken real() {
    return customFunction("Re");
  }
  
  public static FunctionToken imaginary() {
    return customFunction("Im");
  }

  public static FunctionToken rowReduce() {
    return customFunction("RowReduce");
  }
  
  public static FunctionToken coth() {
    return customFunction("Coth");
  }
  
  /**
   * The display symbol carries a superscript minus one, while the machine expression "ArcCoth" is
   * what toString and describe return.
   */
  public static FunctionToken arcCoth() {
    return newNamedFunction("Coth⁻¹", "ArcCoth");
  }
  
  public static FunctionToken limit() {
    return new FunctionToken("Lim", TokenType.FUN_LIMIT) {
      @Override
      public String toString() {
        return "LimitAt";
      }
    };
  }
  
  public static FunctionToken rationalize() {
    return new FunctionToken("Rationalize");
  }
  
  public static FunctionToken list() {
    // The symbol is empty, so the override is the only source of readable text for this token.
    return new FunctionToken("", TokenType.FUN_LIST) {
      @Override public String toString() {
        return "List";
      }
    };
  }
  
  public static FunctionToken solve() {
    return new FunctionToken("Solve", TokenType.FUN_SOLVE);
  }
  
  public static FunctionToken simplify() {
    return new FunctionToken("", TokenType.FUN_SIMPLIFY) {
      @Override
      public String toString() {
        return "Simplify";
      }
    };
  }
  
  public static FunctionToken expandAll() {
    return new FunctionToken("", TokenType.FUN_EXPAND_ALL) {
      @Override
      public String toString() {
        return "ExpandAll";
      }
    };
  }
  
  /**
   * The anonymous subclass has an empty body, so it behaves like a plain FunctionToken and
   * toString falls back to the symbol "UndefinedIntegrate".
   */
  public static FunctionToken undefinedIntegrate() {
    return new FunctionToken("UndefinedIntegrate", TokenType.FUN_UNDEFINED_INTEGRATE) {
      
    };
  }
  
  public static FunctionToken factor() {
    return new FunctionToken("", TokenType.FUN_FACTOR) {
      @Override
      public String toString() {
        return "Factor";
      }
    };
  }
  
  /**
   * The symbol is "Derivative" but toString gives the short form "D".
   */
  public static FunctionToken derivative() {
    return new FunctionToken("Derivative", TokenType.FUN_DERIVATIVE) {
      @Override
      public String toString() {
        return "D";
      }
    };
  }
  
  /**
   * Returns a Constant built by Constants.named rather than a function token.
   */
  public static Constant randomReal() {
    return Constants.named("Ran#", "RandomReal()");
  }
  
  public static FunctionToken mixedFraction() {
    return new FunctionToken("MixedFraction", TokenType.FUN_MIXED_FRACTION);
  }
  
  /**
   * A vector is a one-row matrix: vector(3) yields one row of three empty cells.
   */
  public static TermList vector(int dim) {
    return buildMatrix(1, dim, new VectorFunction(dim));
  }
  
  public static TermList matrix(int rows, int cols) {
    return buildMatrix(rows, cols, new MatrixFunction(rows, cols));
  }
  
  /**
   * Builds the token list of a rows x cols matrix: the function token, an
   * outer bracket pair, and one bracketed empty block per cell, with cells
   * and rows separated.
   */
  private static TermList buildMatrix(int rows, int cols,
      FunctionToken matrixToken) {
    
    // List size is 2 + rows*(3*cols + cols + 1) + (rows - 1) + 1; for a 2x2 matrix that is 2 + 2*9
    // + 1 + 1 = 22 tokens.
    TermList matrixTSList = new TermList();
    matrixTSList.add(matrixToken); // 0
    matrixTSList.add(BracketFactory.intOpenBracket()); // 1
    
    for (int row = 0; row < rows; row++) {
      Token rowOpen = BracketFactory.termOpenBracket();
      // Only the opening bracket of each row is barred from having the cursor placed after it.
      rowOpen.setCanPutCursorAfter(false);
      matrixTSList.add(rowOpen);//2
      
      for (int col = 0; col < cols; col++) {
        matrixTSList.add(BracketFactory.termOpenBracket());
        matrixTSList.add(BlockFactory.emptyBlock());
        matrixTSList.add(BracketFactory.termCloseBracket());
        // Separators go only between cells, so three columns get two separators; rows are
        // separated the same way below.
        if (col != cols - 1) {
          matrixTSList.add(TokenFactory.bareSeparator());
        }
      }
      
      matrixTSList.add(BracketFactory.termCloseBracket()); // add a row
      
      if (row != rows - 1) {
        matrixTSList.add(TokenFactory.bareSeparator());
      }
    }
    matrixTSList.add(BracketFactory.intCloseBracket());
    // With rows and cols of at least 1, index 3 is the opening bracket of the first cell: 0 is the
    // function token, 1 the outer bracket, 2 the first row's bracket.
    Token token = matrixTSList.get(3);
    token.setCanDelete(true);
    
    // every token of the matrix depends on this one
    Iterator<Token> iterator = matrixTSList.iterator();
    // The loop also passes that first-cell bracket itself, so it ends up in its own dependency
    // list along with every other token.
    while (iterator.hasNext()) {
      token.addDependencies(new Token[] {iterator.next()});
    }
    return matrixTSList;
  }
  
  /**
   * The symbol is empty and the machine expression is "ISurd".
   */
  public static FunctionToken iSurd() {
    return new FunctionToken("", "ISurd", TokenType.FUN_I_SURD) {
      @Override public String toString() {
        return "ISurd";
      }
    };
  }
  
  /**
   * Matching lowercases the input, so "SIN" and "sin" both give sin(); a null name throws
   * NullPointerException from toLowerCase. Note that "log" maps to ln(), not to log().
   */
  public static FunctionToken byName(String functionName) {
    switch (functionName.toLowerCase()) {
      case "isurd":
        return iSurd();
      case "csc":
        return BuiltinFunctions.csc();
      case "sec":
        return BuiltinFunctions.sec();
      case "cot":
        return BuiltinFunctions.cot();
      case "acot":
      case "arccot":
        return BuiltinFunctions.arcCot();
      case "sin":
        return BuiltinFunctions.sin();
      case "asin":
      case "arcsin":
        return BuiltinFunctions.arcSin();
      case "cos":
        return BuiltinFunctions.cos();
      case "acos":
      case "arccos":
        return BuiltinFunctions.arcCos();
      case "tan":
        return BuiltinFunctions.tan();
      case "atan":
      case "arctan":
        return BuiltinFunctions.arcTan();
      case "log10":
        return BuiltinFunctions.log10();
      case "log":
      case "ln":
        return BuiltinFunctions.ln();
      case "sqrt":
        return BuiltinFunctions.sqrt();
      case "abs":
        return BuiltinFunctions.abs2();
      case "pol":
        return BuiltinFunctions.polar();
      case "rec":
        return BuiltinFunctions.rectangular();
      case "arg":
        return BuiltinFunctions.arg();
      case "sum":
        return BuiltinFunctions.sum();
      case "prod":
      case "product":
        return BuiltinFunctions.product();
      case "coth":
        return BuiltinFunctions.coth();
      case "acoth":
      case "arccoth":
        return BuiltinFunctions.arcCoth();
      case "lim":
      case "limit":
        return BuiltinFunctions.limit();
      case "list":
        return BuiltinFunctions.list();
      case "solve":
        return BuiltinFunctions.solve();
      case "simplify":
        return BuiltinFunctions.simplify();
      case "expandall":
        return BuiltinFunctions.expandAll();
      case "undefinedintegrate":
        return BuiltinFunctions.undefinedIntegrate();
      case "nintegrate":
      case "integrate":
        return BuiltinFunctions.integrate();
      case "factor":
        return BuiltinFunctions.factor();
      case "derivative":
        return BuiltinFunctions.derivative();
      case "numericderivative":
        return numericDerivative();
      case "mixedfraction":
        return BuiltinFunctions.mixedFraction();
      default:
        // The original, unlowered name becomes the symbol, so "MyFn" yields a custom token named
        // "MyFn".
        return BuiltinFunctions.customFunction(functionName);
    }
  }
  
  public static FunctionToken newNamedFunction(String name, String machineName) {
    // newNamedFunction is newFunction with the type fixed to FUNCTION.
    return newFunction(name, machineName, TokenType.FUNCTION);
  }
  
  public static FunctionToken newFunction(String name, String machineName,
      TokenType tokenType) {
    return new FunctionToken(name, machineName, tokenType);
  }
  
  /**
   * Restores a token from its saved TokenType; FUN_LOG_N maps to log() here, whereas byName maps
   * the text "log" to ln().
   */
  public static Token fromType(TokenType tokenType, JSONObject tokenJSON)
      throws JSONException {
    switch (tokenType) {
      case FUN_I_SURD:
        return BuiltinFunctions.iSurd();
      case FUN_CSC:
        return BuiltinFunctions.csc();
      case FUN_SEC:
        return BuiltinFunctions.sec();
      case FUN_COT:
        return BuiltinFunctions.cot();
      case FUN_ARCCOT:
        return BuiltinFunctions.arcCot();
      case FUN_SIN:
        return BuiltinFunctions.sin();
      case FUN_ARCSIN:
        return BuiltinFunctions.arcSin();
      case FUN_COS:
        return BuiltinFunctions.cos();
      case FUN_ARCCOS:
        return BuiltinFunctions.arcCos();
      case FUN_TAN:
        return BuiltinFunctions.tan();
      case FUN_ARCTAN:
        return BuiltinFunctions.arcTan();
      case FUN_LOG10:
        return BuiltinFunctions.log10();
      case FUN_SQRT:
        return BuiltinFunctions.sqrt();
      case FUN_ABS:
        return BuiltinFunctions.abs2();
      case FUN_NUMERIC_DERIVATIVE:
        return BuiltinFunctions.numericDerivative();
      case FUN_LOG_N:
        return BuiltinFunctions.log();
      case FUN_POL:
        return BuiltinFunctions.polar();
      case FUN_REC:
        return BuiltinFunctions.rectangular();
      case FUN_DEFINED_INTEGRATE:
        return BuiltinFunctions.integrate();
      case FUN_ARG:
        return BuiltinFunctions.arg();
      case FUN_PRODUCT:
        return BuiltinFunctions.product();
      case FUN_SUM:
        return BuiltinFunctions.sum();
      case FUN_LIMIT:
        return BuiltinFunctions.limit();
      case FUN_LIST:
        return BuiltinFunctions.list();
      case FUN_SOLVE:
        return BuiltinFunctions.solve();
      case FUN_SIMPLIFY:
        return BuiltinFunctions.simplify();
      case FUN_EXPAND_ALL:
        return BuiltinFunctions.expandAll();
      case FUN_UNDEFINED_INTEGRATE:
        return BuiltinFunctions.undefinedIntegrate();
      case FUN_FACTOR:
        return BuiltinFunctions.factor();
      case FUN_DERIVATIVE:
        return BuiltinFunctions.derivative();
      case FUN_MIXED_FRACTION:
        return BuiltinFunctions.mixedFraction();
      default:
        // Any type without a case, including FUNCTION, FUN_MATRIX and FUN_VECTOR, lands here: a
        // tokenClass of "function" gives a custom token named by the stored "symbol", anything
        // else gives null. org.json's getString throws JSONException if either key is missing.
        if (tokenJSON.getString("tokenClass").equals("function"))
          return BuiltinFunctions.customFunction(tokenJSON.getString("symbol"));
        else
          return null;
    }
  }
  
  public static FunctionToken csc() {
    return new FunctionToken("Csc", "Csc", TokenType.FUN_CSC) {
      @Override
      public String toString() {
        return "Csc";
      }
    };
  }
  
  public static FunctionToken customFunction(String name) {
    return new FunctionToken(name, TokenType.FUNCTION);
  }
  
  public static FunctionToken sec() {
    return new FunctionToken("Sec", "Sec", TokenType.FUN_SEC) {
      @Override
      public String toString() {
        return "Sec";
      }
    };
  }
  
  public static FunctionToken cot() {
    // A plain FunctionToken with machine expression "Cot", so toString returns "Cot" without an
    // override.
    return newFunction("Cot", "Cot", TokenType.FUN_COT);
  }
  
  public static FunctionToken arcCot() {
    return new FunctionToken("Cot⁻¹", "ArcCot", TokenType.FUN_ARCCOT);
  }
  
  public static FunctionToken sin() {
    return new FunctionToken("Sin", "Sin", TokenType.FUN_SIN);
  }
  
  public static FunctionToken arcSin() {
    // The machine expression is null, so describe falls back to this override and also returns
    // "ArcSin".
    return new FunctionToken("Sin⁻¹", TokenType.FUN_ARCSIN) {
      @Override
      public String toString() {
        return "ArcSin";
      }
    };
  }
  
  public static FunctionToken cos() {
    return new FunctionToken("Cos", TokenType.FUN_COS) {
      @Override
      public String toString() {
        return "Cos";
      }
    };
  }
  
  public static FunctionToken arcCos() {
    return new FunctionToken("Cos⁻¹", TokenType.FUN_ARCCOS) {
      @Override
      public String toString() {
        return "ArcCos";
      }
    };
  }
  
  public static FunctionToken tan() {
    return new FunctionToken("Tan", TokenType.FUN_TAN) {
      @Override
      public String toString() {
        return "Tan";
      }
    };
  }
  
  public static FunctionToken arcTan() {
    return new FunctionToken("Tan⁻¹", TokenType.FUN_ARCTAN) {
      @Override
      public String toString() {
        return "ArcTan";
      }
    };
  }
  
  public static FunctionToken sinh() {
    return customFunction("Sinh");
  }
  
  public static FunctionToken arcSinh() {
    return newNamedFunction("Sinh⁻¹", "ArcSinh");
  }
  
  public static FunctionToken cosh() {
    return newNamedFunction("Cosh", "Cosh");
  }
  
  public static FunctionToken arcCosh() {
    // Like tanh, arcTanh, ln, lcm and gcd, this uses the one-argument constructor and so has type
    // FUNCTION.
    return new FunctionToken("Cosh⁻¹") {
      @Override
      public String toString() {
        return "ArcCosh";
      }
    };
  }
  
  public static FunctionToken tanh() {
    return new FunctionToken("Tanh") {
      @Override
      public String toString() {
        return "Tanh";
      }
    };
  }
  
  public static FunctionToken arcTanh() {
    return new FunctionToken("Tanh⁻¹") {
      @Override
      public String toString() {
        return "ArcTanh";
      }
    };
  }
  
  /**
   * Shares the symbol "Log" with log(); only the type (FUN_LOG10 against FUN_LOG_N) and the
   * toString text "Log10" against "Log" tell them apart.
   */
  public static FunctionToken log10() {
    return new FunctionToken("Log", TokenType.FUN_LOG10) {
      @Override
      public String toString() {
        return "Log10";
      }
    };
  }
  
  public static FunctionToken ln() {
    return new FunctionToken("Ln") {
      @Override
      public String toString() {
        return "Ln";
      }
    };
  }
  
  public static FunctionToken sqrt() {
    return new FunctionToken("", TokenType.FUN_SQRT) {
      @Override
      public String toString() {
        return "Sqrt";
      }
    };
  }
  
  public static FunctionToken lcm() {
    return new FunctionToken("LCM") {
      @Override
      public String toString() {
        return "LCM";
      }
    };
  }
  
  public static FunctionToken abs2() {
    return new FunctionToken("Abs", TokenType.FUN_ABS) {
      @Override
      public BigDecimal evaluate(BigDecimal... value) {
        // Only the first argument is read; an empty argument list throws
        // ArrayIndexOutOfBoundsException and a null first element throws NullPointerException.
        return value[0].abs();
      }
      
      @Override
      public String toString() {
        return "Abs";
      };
    };
  }
  
  public static FunctionToken gcd() {
    return new FunctionToken("GCD") {
      @Override
      public String toString() {
        return "GCD";
      }
    };
  }
  
  public static FunctionToken numericDerivative() {
    return new FunctionToken("NumericDerivative",
        TokenType.FUN_NUMERIC_DERIVATIVE) {
      @Override
      public String toString() {
        return "NumericDerivative";
      }
    };
  }
  
  public static FunctionToken log() {
    return new FunctionToken("Log", TokenType.FUN_LOG_N) {
      @Override
      public String toString() {
        return "Log";
      }
    };
  }
  
  public static FunctionToken randomInt() {
    // Display symbol "RanInt#", machine expression "RandomInt", type FUNCTION.
    return newNamedFunction("RanInt#", "RandomInt");
  }
}
