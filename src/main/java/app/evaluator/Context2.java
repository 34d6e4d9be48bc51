package app.evaluator;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IASTAppendable;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.parser.client.SyntaxError;
import org.matheclipse.parser.client.math.MathException;

import app.config.CalculateType;
import app.config.ComputeContext;
import app.config.OutputFormat;
import app.matrix.TermList;
import app.parse.ExpressionConverter;
import app.result.PolarResult;
import app.result.Result;
import app.term.Token;
import app.term.TokenFactory;
import app.translate.node.FunctionTranslator;
import app.translate.node.NodeTranslator;
import parser.errors.BlockValidator;
import parser.errors.WrappedParseException;
import parser.errors.detail.CauseWrapperException;
import variables.CustomFunctionDefinitions;

/**
 * The evaluation facade: validates the tokens, builds the tree, prints it to Symja text and evaluates
 * it in one Symja session that knows the functions the printers emit (CustomFunctionDefinitions).
 */
public class Context2 {

  private static Context2 instance;

  private final ExprEvaluator evaluator;

  private Context2() {
    evaluator = new ExprEvaluator();
    for (String rule : CustomFunctionDefinitions.defaultRules()) {
      evaluator.eval(rule);
    }
    evaluator.eval(DmsConverter.TO_DMS_FORMULA);
  }

  public static synchronized Context2 getInstance() {
    if (instance == null) {
      instance = new Context2();
    }
    return instance;
  }

  public static Context2 createDefault() {
    return new Context2();
  }

  public ExprEvaluator getEvaluator() {
    return evaluator;
  }

  public ExprEvaluator getEngine() {
    return evaluator;
  }

  public IExpr parse(String text) {
    try {
      return evaluator.parse(text);
    } catch (SyntaxError e) {
      throw new CauseWrapperException(e);
    }
  }

  public synchronized IExpr evaluate(IExpr node) {
    try {
      return evaluator.eval(node);
    } catch (SyntaxError e) {
      throw new CauseWrapperException(e);
    } catch (MathException e) {
      throw new WrappedParseException(e);
    }
  }

  public IExpr evaluate(String text) {
    return evaluate(parse(text));
  }

  /**
   * Evaluates the node, numerically when the context asks for decimals.
   */
  public IExpr evaluate(IExpr node, ComputeContext context) {
    if (context.getCalculateType() == CalculateType.DECIMAL) {
      node = F.N(node);
    }
    return evaluate(node);
  }

  public IExpr evaluateNode(IExpr node) {
    return evaluate(node);
  }

  public IExpr simplify(IExpr node) {
    return evaluate(F.Simplify(node));
  }

  public static Result evaluate(TermList terms, ComputeContext context) {
    return evaluate(terms, context, true);
  }

  /**
   * @param validate whether the tokens are checked by {@link BlockValidator} first
   */
  public static Result evaluate(TermList terms, ComputeContext context, boolean validate) {
    if (validate) {
      BlockValidator.validate(terms);
    }
    NodeTranslator<? extends Token> tree = ExpressionConverter.parse(terms, context);
    // with "Detect degrees, minutes, seconds" on, an input typed with ° shows its result in that form
    boolean dms = false;
    for (Token token : terms) dms |= token instanceof TokenFactory.DegreeToken;
    if (context.getOutputFormat() == OutputFormat.DMS || context.isNumericOutput() && dms) {
      return new DmsConverter().convert(terms, tree, context);
    }
    return evaluateExpression(terms, tree.print(context), null, context, false);
  }

  public static Result calculate(TermList terms, ComputeContext context) {
    return evaluate(terms, context);
  }

  public static Result compute(TermList terms, ComputeContext context) {
    return evaluate(terms, context);
  }

  public static Result computeResult(TermList terms, ComputeContext context) {
    return evaluate(terms, context);
  }

  public static Result buildResult(TermList terms, ComputeContext context) {
    return evaluate(terms, context);
  }

  /**
   * Evaluates Symja text (or its node, when given) and turns the output into a result for the input
   * tokens.
   */
  public static Result evaluateExpression(TermList input, String text, IExpr node, ComputeContext context,
                                          boolean validate) {
    if (validate) {
      BlockValidator.validate(input);
    }
    Context2 session = getInstance();
    IExpr output = session.evaluate(node != null ? node : session.parse(text), context);
    if (context.getCalculateType() != CalculateType.DECIMAL
        && !b.j.g.convert.ExpressionConverter.isSimplifiable(output, context)) {
      // no exact form to show (e.g. a trig function of degrees): the decimal
      output = session.evaluate(F.N(output));
    }
    if ((context.getComplexOutputType() == OutputFormat.POLAR_COORDINATES
        || context.getOutputFormat() == OutputFormat.RECT_TO_POLAR)
        && output.isNumericFunction() && !output.isRealResult()) {
      // r∠θ: the absolute value and the argument in the context's angle unit
      IExpr radius = session.evaluate(F.Abs(output), context);
      IExpr angle = session.evaluate(
          session.parse(FunctionTranslator.mapAngleFunction("Arg", output.toString(), context)), context);
      return new PolarResult(input, toTerms(radius, context), toTerms(angle, context));
    }
    return toResult(input, output);
  }

  /**
   * The exact value: a fraction comes as the FractionResult of toNodeResult, which has a mixed
   * form and a decimal; any other value as evaluate gives it.
   */
  public static Result evaluateExact(TermList terms, ComputeContext context) {
    BlockValidator.validate(terms);
    Context2 session = getInstance();
    IExpr output = session.evaluate(session.parse(ExpressionConverter.parse(terms, context).print(context)), context);
    return output.isFraction() ? b.j.g.convert.ExpressionConverter.toNodeResult(output) : evaluate(terms, context);
  }

  public static Result evaluateFunction(TermList input, String function, ComputeContext context,
                                        boolean validate) {
    return evaluateExpression(input, function, null, context, validate);
  }

  public static Result evaluateWith(String text, ComputeContext context) {
    return toResult(text, context);
  }

  public static Result toResult(String text, ComputeContext context) {
    Context2 session = getInstance();
    IExpr output = session.evaluate(session.parse(text), context);
    return toResult(toTerms(output, context), output);
  }

  private static Result toResult(TermList input, IExpr output) {
    // A singular matrix leaves MatrixPower/Inverse unevaluated (Symja only logs the message)
    if (output.isComplexInfinity() || output.isIndeterminate() || output.isDirectedInfinity()
        || output.isAST(F.MatrixPower) || output.isAST(F.Inverse)) {
      throw new WrappedParseException(output.toString());
    }
    return b.j.g.convert.ExpressionConverter.toResult(input, output);
  }

  public static TermList toTerms(IExpr node, ComputeContext context) {
    return expr.ExpressionConverter.parseNode(node);
  }

  public static TermList optimize(TermList terms, ComputeContext context) {
    BlockValidator.validate(terms);
    Context2 session = getInstance();
    String text = ExpressionConverter.parse(terms, context).print(context);
    return toTerms(session.simplify(session.parse(text)), context);
  }

  /**
   * The prime factors of an integer as tokens, e.g. 360 gives 2^3*3^2*5.
   */
  public static TermList primeFactors(TermList terms, ComputeContext context) {
    BlockValidator.validate(terms);
    Context2 session = getInstance();
    String text = ExpressionConverter.parse(terms, context).print(context);
    IAST factors = (IAST) session.evaluate(F.FactorInteger(session.parse(text)));
    IASTAppendable product = F.Times();
    for (int i = 1; i < factors.size(); i++) {
      IAST factor = (IAST) factors.get(i);
      product.append(factor.get(2).isOne() ? factor.get(1) : F.Power(factor.get(1), factor.get(2)));
    }
    return toTerms(product.argSize() == 1 ? product.arg1() : product, context);
  }
}
