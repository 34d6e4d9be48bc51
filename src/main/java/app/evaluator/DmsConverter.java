/*
 * Converts an expression into degrees, minutes and seconds. convert splits the special tokens out
 * of the term list and prints the expression under the given context. It then defines ToDms in the
 * shared Symja evaluator, applies it to the printed text, and wraps the three parts with those
 * tokens in a DmsResult.
 */
package app.evaluator;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.DataOutputStream;
import java.io.InterruptedIOException;
import java.nio.LongBuffer;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.interfaces.IAST;

import app.config.ComputeContext;
import app.matrix.TermList;
import app.parse.ExpressionConverter;
import app.result.DmsResult;
import app.result.Result;
import app.term.Token;
import app.translate.node.NodeTranslator;

public class DmsConverter {
  /**
   * d is the whole part, m is the whole minutes in the remainder times 60, and s is what is left,
   * in seconds; for example 12.5125 gives d = 12, m = 30 (0.5125 × 60 = 30.75), s = 45.0.
   */
  public static final String TO_DMS_FORMULA = "ToDms(num_):=Block({d,m,s},d=IntegerPart(num);m=IntegerPart((num-d)*60);s=N((num-d-m/60)*3600);{d,m,s})";
  protected DataOutputStream dataInput;
  protected LongBuffer longBuffer;
  protected ByteArrayOutputStream byteOutput;
  public InterruptedIOException exception;

  /**
   * 表达式转换 DMS.
   */
  public Result convert(TermList names, NodeTranslator<? extends Token> printer, ComputeContext ctx) {
    TermList specials = ExpressionConverter.splitSpecialTokens(names);
    String expressionText = printer.print(ctx);
    ExprEvaluator evaluator = Context2.getInstance().getEvaluator();
    // The definition is evaluated on every call, so ToDms exists in the evaluator before the next
    // line uses it.
    evaluator.eval(TO_DMS_FORMULA);
    // If the evaluation does not yield an IAST, this cast throws ClassCastException.
    IAST result = (IAST) evaluator.eval("ToDms(" + expressionText + ")");
    // Element 0 of the list is its head, so the three values sit at indexes 1 to 3; degrees and
    // minutes are truncated to long.
    long degree = (long) result.get(1).evalDouble();
    long minutes = (long) result.get(2).evalDouble();
    double seconds = result.get(3).evalDouble();
    return new DmsResult(specials, degree, minutes, seconds);
  }

  public Math getMath() {
    return null;
  }

  private CharArrayReader createReader() {
    return null;
  }
}
