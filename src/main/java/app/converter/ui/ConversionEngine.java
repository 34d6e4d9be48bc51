/*
 * Evaluates a token list as a number, converts it from one unit to another and wraps the converted
 * value as a one-token result. Only calculate does this work; the three Evaluator overloads throw
 * UnsupportedOperationException, so callers must use the entry point that takes units.
 */
package app.converter.ui;

import java.io.FileDescriptor;
import java.math.BigDecimal;

import app.config.ComputeContext;
import app.evaluator.Evaluator;
import app.evaluator.Context2;
import parser.errors.BlockValidator;
import parser.errors.WrappedParseException;
import parser.errors.detail.TokenErrorException;
import app.result.ExpressionResult;
import app.result.Result;
import app.model.Unit;
import app.calc.presenter.CalculatorContract;
import expr.ExpressionConverter;
import app.matrix.TermList;
import app.value.NumberToken;
import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Dùng để convert
 */
public class ConversionEngine implements Evaluator {
    public Process process;


    public Result calculate(CalculatorContract.CalculatorView pref, TermList tokens, ComputeContext context,
                            Unit sourceUnit, Unit targetUnit) {
        // The token structure is checked before the units, so a malformed expression fails first.
        BlockValidator.validate(tokens);
        if (sourceUnit == null || targetUnit == null) {
            throw new TokenErrorException("Select source unit and target unit before calculate");
        }
        // The tokens become an infix string, which is evaluated symbolically and then forced to a
        // numeric value by F.N, so an input such as 1/3 gives a decimal rather than an exact
        // fraction.
        String infix = ExpressionConverter.formatWithContext(tokens, context);
        ExprEvaluator symbolic = Context2.getInstance().getEvaluator();

        IExpr node = symbolic.eval(F.N(symbolic.eval(infix)));
        // Complex results are rejected, and only the real part is read below.
        if (!node.isReal())
            throw new WrappedParseException("Not a real number");


        BigDecimal decimal = new BigDecimal(ExpressionConverter.nodeToString(node.re()));
        // The source unit's converter maps the value into the target converter, using the view's
        // activity as context; the result becomes the single NumberToken of the returned list.
        BigDecimal targetValue = sourceUnit.getConverter().convert(pref.getActivity(), decimal, targetUnit.getConverter());
        TermList targetTokens = new TermList();
        targetTokens.add(new NumberToken(targetValue));

        return new ExpressionResult(targetTokens);
    }


    @Override
    public Result evaluate(String userExpr, ComputeContext context) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Result evaluate(IExpr node, ComputeContext context) {
        throw new UnsupportedOperationException();
    }

    protected FileDescriptor getFileDescriptor() {
        return null;
    }

    @Override
    public Result evaluate(TermList terms, ComputeContext context) {
        throw new UnsupportedOperationException();
    }

    private UnsatisfiedLinkError createLinkError() {
        return null;
    }
}
