/*
 * Runs as an AsyncTask that turns one token list into a series of labelled calculation steps, each
 * published as a CalculateResult. runCalculation validates the input, and prepareInput prints it
 * and evaluates it once into the result field. addStepsForType then reads that evaluated result to
 * pick one family of steps: equation, system, number, function of x, matrix, vector or basic. Most
 * steps wrap the input in built-in functions through addStepWithArgs and swallow any failure, so
 * one step that does not apply never stops the rest. Outside basic mode, steps reach the listener
 * through onProgressUpdate, which drops any step whose display form was already shown.
 * Cancellation is checked between steps.
 */
package app.calc.task2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import algebra.solver.EquationSolver;
import scan.data.CalculateResult;
import app.matrix.ExpressionMatrix;
import app.matrix.TermList;
import app.config.AngleUnit;
import app.config.ComputeContext;
import app.evaluator.Context2;
import app.engine.core.RomanNumeral;
import app.format.NumberFormatter;
import app.parse.ExpressionConverter;
import app.translate.node.BinaryOpPrinter;
import app.translate.node.NodeTranslator;
import app.result.RootsResult;
import app.result.Result;
import app.result.StatLabel;
import b.j.g.results.ResultCollector;
import parser.errors.BlockValidator;
import expr.TokenUtils;
import app.settings.CalculatorSettings;
import app.settings.NullCalculatorSettings;
import app.settings.SettingsApi;
import app.token.TokenType;
import math.bracket.BracketFactory;
import app.math.function.BuiltinFunctions;
import app.linalg.matrix.AbstractMatrix;
import app.token2.ArithmeticOperators;
import app.token2.BinaryOperator;
import app.token2.OperatorFactory;
import app.symbol.SymbolToken;
import app.symbol.Variables;
import app.term.TokenFactory;
import app.term.StringToken;
import app.term.Token;
import app.value.DigitTokens;
import app.value.NumberToken;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;
import com.soltavik.tool.calc.fx580.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Task for get step-by-step calculations
 */
@SuppressLint("StaticFieldLeak")
public class CalculateTask extends AsyncTask<TermList, CalculateResult, Void> {
    private static final String TAG = "CalculateTask";
    /**
     * Set only by the package-private constructor. It switches step labels to fixed English text
     * or raw resource ids, makes onStepPublished call the listener directly, and makes
     * handleProgressUpdate ignore published steps.
     */
    private boolean basicMode = false;
    /**
     * Callback
     */
    private ResultListener listener;

    /**
     * Calculator context
     * Use for calculation
     */
    private ComputeContext engine;

    /**
     * context used to get string, build api
     */
    private Context context;
    /**
     * Assigned in prepareInput from the shared Context2 instance. The type predicates, solveSystem
     * and addPercentage all use it, so none of them may run before prepareInput.
     */
    private org.matheclipse.core.eval.ExprEvaluator solver;
    /**
     * Passed to ResultCollector and to toDisplayList, which builds the display form used by the
     * duplicate check.
     */
    private SettingsApi environment;
    /**
     * Progress bar
     */
    private ProgressBar progressBar;

    /**
     * list of results for avoid duplicate step
     */
    private ArrayList<TermList> results = new ArrayList<>();
    /**
     * expression for calculate
     */
    private String expression;
    /**
     * The input evaluated once in prepareInput. Every type predicate, addPercentage,
     * addRomanNumerals and addAlternativeForms read it, so it must be set before addStepsForType
     * runs.
     */
    private IExpr result;

    /**
     * @param context     - context for get string
     * @param listener    - callback
     * @param progressBar - progress bar for display state calculate
     */
    public CalculateTask(Context context, ResultListener listener, ProgressBar progressBar) {
        this.context = context;
        this.listener = listener;
        this.progressBar = progressBar;
        // Exact mode and radians are set after loading the context's settings and override them,
        // so steps come out in symbolic form whatever the user's calculator settings are.
        this.engine = ComputeContext.fromContext(context);
        this.engine.setExact(true);
        this.engine.setAngleUnit(AngleUnit.RADIAN);
        this.environment = new CalculatorSettings(context);
    }

    /**
     * Builds a task with no Android context or progress bar. basicMode makes the solve,
     * integration, percentage, partial-derivative and system steps use literal text or resource
     * ids instead of context.getString.
     */
    CalculateTask(ResultListener listener) {
        this.listener = listener;
        engine = ComputeContext.defaultContext();
        engine.setExact(true);
        engine.setAngleUnit(AngleUnit.RADIAN);
        // The Symja syntax mode is set only here; the public constructor keeps whatever mode the
        // context supplies.
        engine.setEngine(ComputeContext.SyntaxMode.SYMJA);
        environment = new NullCalculatorSettings();
        basicMode = true;
    }

    /**
     * @param expression - user expression
     * @see #addFactorSteps(TermList)
     */
    private void expandExpression(TermList expression) {
        // Publishes Expand applied to the input under the expand label. A failure in evaluation
        // yields no step.
        addStep(R.string.pro_feature_expand_expr, expression, F.Expand);
    }

    /**
     * @param terms - input terms
     * @see #collectVariables(TermList)
     */
    private void addSingleVariableSteps(TermList terms) {
        TreeSet<SymbolToken> symbolTokens = collectVariables(terms);
        // One variable gives one integral. Several variables give one integral each, unless a
        // variable named like variableR or variableS is present, in which case only variableR is
        // integrated. With no variables nothing is published.
        if (symbolTokens.size() == 1) {
            addIntegrationSteps(terms, symbolTokens.first());
        } else if (symbolTokens.size() > 1) {
            if (!containsVariableNamed(symbolTokens, Variables.variableR())
                    && !containsVariableNamed(symbolTokens, Variables.variableS()))
                for (SymbolToken symbolToken : symbolTokens) {
                    addIntegrationSteps(terms, symbolToken);
                }
            else {
                addIntegrationSteps(terms, Variables.variableR());
            }
        }
    }

    /**
     * @param terms - terms for calculate
     * @see CalculateResult
     * @see Context2#evaluate(TermList, ComputeContext)
     * @see R.string#calculate_result
     */
    private void addEvaluation(TermList terms) {
        try {
            // The main result is published before the decomposition so it is shown even if
            // ResultCollector later throws. Any Throwable ends this method after printing the
            // stack trace.
            Result mainResult = Context2.evaluate(terms, engine);
            onStepPublished(new CalculateResult(R.string.calculate_result, mainResult));

            if (isCancelled()) {
                return;
            }

            //show decompose steps
            ResultCollector collector = new ResultCollector(environment);
            // ResultCollector derives further forms of mainResult. Each one is published under the
            // label the result itself reports for this context.
            ArrayList<Result> collectorResults = collector.collectResults(mainResult, engine);
            for (Result result : collectorResults) {
                if (isCancelled()) {
                    break;
                }

                // FractionResult entries are dropped only when the evaluated input is rational;
                // other result kinds are always published.
                if (result instanceof app.result.FractionResult) {
                    //evaluation already performed if is special matrix
                    if (isSpecialMatrix()) {
                        continue;
                    }
                }
                onStepPublished(new CalculateResult(result.getLabel(context), result));
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Calculate determinant, transform
     * Skip add step if cancelled
     *
     * @param terms - input terms
     * @see #addRowReduce(TermList)
     * @see #addMatrixDimension(TermList)
     * @see #addTrace(TermList)
     * @see #addDeterminant(TermList)
     * @see #addInverse(TermList)
     * @see #addCharacteristicPolynomial(TermList)
     * @see #addEigenvalues(TermList)
     * @see #addEigenvectors(TermList)
     * @see #addDiagonal(TermList)
     * @see #addRowReduce(TermList)
     * @see #addPseudoinverse(TermList)
     * @see #addConjugateTranspose(TermList)
     * @see #addTranspose(TermList)
     * @see #addRank(TermList)
     * @see #addLUDecomposition(TermList)
     * @see #addQRDecomposition(TermList)
     * @see #addSingularValueDecomposition(TermList)
     */
    private void addMatrixSteps(TermList terms) {
        // Every step is guarded by a cancellation check, so cancelling stops the sequence after
        // the step in progress. The order is also the display order, and because
        // handleProgressUpdate keeps the first of two identical display forms, reordering can
        // change which label a repeated result appears under.
        if (isCancelled()) {
            return;
        }

        addMatrixDimension(terms);

        if (isCancelled()) {
            return;
        }

        addTrace(terms);

        if (isCancelled()) {
            return;
        }

        addDeterminant(terms);

        if (isCancelled()) {
            return;
        }

        addInverse(terms);

        if (isCancelled()) {
            return;
        }

        addCharacteristicPolynomial(terms);

        if (isCancelled()) {
            return;
        }

        addEigenvalues(terms);

        if (isCancelled()) {
            return;
        }

        addEigenvectors(terms);

        if (isCancelled()) {
            return;
        }

        addDiagonal(terms);

        if (isCancelled()) {
            return;
        }

        addRowReduce(terms);

        if (isCancelled()) {
            return;
        }

        addPseudoinverse(terms);

        if (isCancelled()) {
            return;
        }

        addConjugateTranspose(terms);

        if (isCancelled()) {
            return;
        }

        addTranspose(terms);

        if (isCancelled()) {
            return;
        }

        addRank(terms);

        if (isCancelled()) {
            return;
        }

        addLUDecomposition(terms);

        if (isCancelled()) {
            return;
        }

        addQRDecomposition(terms);

        if (isCancelled()) {
            return;
        }

        addSingularValueDecomposition(terms);
    }

    /**
     * @see F#CharacteristicPolynomial
     * @see #addMatrixSteps(TermList)
     */
    private void addCharacteristicPolynomial(TermList expression) {
        // The second argument comes from variableR, so the string handed to the evaluator takes
        // the form CharacteristicPolynomial(expr,<printed variableR>).
        addStepWithArgs(R.string.characteristic_polynomial, expression, new Token[]{Variables.variableR()}, F.CharacteristicPolynomial);
    }

    private void addMatrixDimension(TermList expression) {
        addStep(R.string.matrix_dimension_row_col, expression, F.Dimensions);
    }

    private void addSingularValueDecomposition(TermList expression) {
        addStep(R.string.matrix_singular_value_decomposition, expression, F.SingularValueDecomposition);
    }

    private void addQRDecomposition(TermList expression) {
        addStep(R.string.matrix_q_r_decomposition, expression, F.QRDecomposition);
    }

    private void addLUDecomposition(TermList expression) {
        addStep(R.string.matrix_l_u_decomposition, expression, F.LUDecomposition);
    }

    private void addRank(TermList expression) {
        addStep(R.string.matrix_rank, expression, F.MatrixRank);
    }

    private void addTranspose(TermList expression) {
        addStep(R.string.matrix_transpose, expression, F.Transpose);
    }

    private void addConjugateTranspose(TermList expression) {
        addStep(R.string.matrix_conjugate_transpose, expression, F.ConjugateTranspose);
    }

    private void addPseudoinverse(TermList expression) {
        addStep(R.string.matrix_pseudoinverse, expression, F.PseudoInverse);
    }

    /**
     * @param labelId    resource id for display step
     * @param expression - user expression
     * @param arg        - extra arguments appended after the expression, may be null
     * @param functions  - functions wrapped around the expression
     */
    private void addStepWithArgs(int labelId, TermList expression, Token[] arg, org.matheclipse.core.interfaces.IBuiltInSymbol... functions) {
        // With no functions there is nothing to wrap, so no step is published.
        if (functions.length == 0) {
            return;
        }

        TermList input = new TermList(expression);
        String comma = ",";
        // The string form starts from the expression printed in prepareInput, so that method must
        // have run first.
        String input2 = this.expression;
        // Each extra argument is added to the tokens after a separator and to the string after a
        // comma. For example, arguments a and b on expression e give the string "e,a,b", with each
        // argument printed through the engine.
        if (arg != null) {
            StringBuilder name = new StringBuilder(this.expression);
            for (Token token : arg) {
                input.add(TokenFactory.separator());
                input.add(token);
                name.append(comma);
                NodeTranslator<? extends Token> inputNode = ExpressionConverter.parse(TermList.of(token), engine);
                String q = inputNode.print(engine);
                name.append(q);
            }
            input2 = name.toString();
        }

        StringBuilder fx = new StringBuilder(input2);
        // Each function wraps everything built so far, so later functions end up outermost.
        // Functions F and G on "e" give the string "G(F(e))". For each function the token list
        // also gains that function's token and a pair of parentheses.
        for (org.matheclipse.core.interfaces.IBuiltInSymbol function : functions) {
            input.add(0, BuiltinFunctions.byName(function.getSymbolName()));
            input.add(0, BracketFactory.openParenthesis());
            input.add(BracketFactory.closeParenthesis());
            fx = new StringBuilder(function.getSymbolName() + "(" + fx + ")");
        }


        String fxName = fx.toString();
        try {
            // Both the token list and the built string are handed to the evaluator.
            Result result = Context2.evaluateFunction(input, fxName, engine, false);
            // Any Throwable is swallowed without logging, so a function that does not apply to
            // this input simply produces no step.
            onStepPublished(new CalculateResult(labelId, result));
        } catch (Throwable e) {

        }

    }

    private void addInverse(TermList expression) {
        addStep(R.string.matrix_inverse, expression, F.Inverse);
    }

    private void addTrace(TermList expression) {
        addStep(R.string.matrix_trace, expression, F.Tr);
    }

    private void addDiagonal(TermList expression) {
        addStep(R.string.matrix_diagonal, expression, F.Diagonal);
    }

    private void addEigenvectors(TermList expression) {
        addStep(R.string.matrix_eigenvectors, expression, F.Eigenvectors);
    }

    private void addEigenvalues(TermList expression) {
        addStep(R.string.matrix_eigenvalues, expression, F.Eigenvalues);
    }

    private void addRowReduce(TermList expression) {
        addStep(R.string.matrix_row_reduce, expression, F.RowReduce);
    }

    /**
     * @param labelId    resource id for separator
     * @param literal    - user input
     * @param functions- functions to be compute
     * @see CalculateResult
     */
    private void addStep(int labelId, TermList literal, org.matheclipse.core.interfaces.IBuiltInSymbol... functions) {
        // No extra arguments: the input is only wrapped in the given functions.
        addStepWithArgs(labelId, literal, null, functions);
    }

    /**
     * @see F#Det
     */
    private void addDeterminant(TermList expression) {
        addStep(R.string.matrix_determinant, expression, F.Det);
    }

    private void prepareInput(TermList expression) {
        // Must run before addStepsForType. It sets solver, the printed expression that every
        // wrapped step's string starts from, and result. If parsing or evaluation throws,
        // runCalculation catches it and publishes no steps.
        solver = Context2.getInstance().getEvaluator();
        NodeTranslator<? extends Token> node = ExpressionConverter.parse(expression, engine);
        this.expression = node.print(engine);
        result = solver.eval(this.expression);
    }

    /**
     * @param expression user input
     * @param symbolToken - variable to solve for
     * @see #addVariableSteps(TermList)
     */
    private void addSolveSteps(TermList expression, SymbolToken symbolToken) {
        try {
            //format expression as equation
            //if it has no equals sign, "= 0" is appended
            TermList equation = ExpressionConverter.reformat(expression);
            if (!TokenUtils.hasEquals(expression)) {
                equation.add(OperatorFactory.equalOperator());
                equation.add(DigitTokens.digitZero());
            }
            StatLabel name = new StatLabel(equation);
            Result result = EquationSolver
                    .solveSymbolically(expression, symbolToken, engine);
            // A roots result reporting no solution is dropped instead of publishing an empty solve
            // step.
            if (result instanceof RootsResult && ((RootsResult) result).hasNoSolution()) {
                return;
            }
            // Basic mode has no context, so it builds the label from literal text and the symbol's
            // name.
            onStepPublished(
                    basicMode ? new CalculateResult("Solve for " + symbolToken.getSymbol3(), name, result) :
                            new CalculateResult(context.getString(R.string.solve_equation_for,
                                    symbolToken.getSymbol3()), name, result));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Publish eval step through {@link #publishProgress}
     * In basic mode the listener is also notified directly
     */
    private void onStepPublished(CalculateResult result) {
        // In basic mode the listener gets the step immediately on the calling thread, and
        // handleProgressUpdate later ignores the same step, so it is delivered only once.
        // Otherwise only the UI-thread path delivers it, after duplicate filtering.
        super.publishProgress(result);
        if (basicMode) {
            listener.onStep(result);
        }
    }

    private boolean isPositiveResult() {
        // True when isVector() on the evaluated result is positive; this sends the input to the
        // vector family.
        return result.isVector() > 0;
    }

    private boolean isEquation(NodeTranslator<? extends Token> node) {
        // True only when the parsed top node is a binary operator whose type is the equals
        // operator. For example, x^2=4 qualifies, but x^2 or a matrix does not.
        return node instanceof BinaryOpPrinter
                && ((BinaryOperator) node.getValue())
                .getType() == TokenType.OPERATOR_EQUAL;
    }

    private boolean containsVariableNamed(TreeSet<SymbolToken> symbolTokens, SymbolToken symbolToken) {
        // Matches by symbol text through getSymbol3 rather than by the TreeSet's ordering, so two
        // distinct token objects with the same name match.
        for (SymbolToken token : symbolTokens) {
            if (symbolToken.getSymbol3().equals(token.getSymbol3()))
                return true;
        }
        return false;
    }

    /**
     * Parse expression to node
     * Check type of node
     *
     * @param terms expression
     * @see #addVectorSteps(TermList)
     * @see #addMatrixSteps(TermList)
     * @see #addFunctionSteps(TermList)
     * @see #addPolynomialSteps(TermList)
     * @see #addSystemSteps(TermList)
     * @see #addSimpleEquationSteps(TermList)
     * @see #addBasicSteps(TermList)
     */
    private void addStepsForType(TermList terms) {
        // Only the equation test looks at the parsed tokens; all the later tests inspect the
        // evaluated result. The tests run in order and the first true one picks a single family.
        // For example, an input whose result is a list of equations reaches addSystemSteps before
        // the real-or-complex test is tried.
        NodeTranslator<? extends Token> node = ExpressionConverter.parse(terms, this.engine);

        if (isEquation(node)) {
            addSimpleEquationSteps(terms);
        } else if (isAllSpecialValues()) {
            addSystemSteps(terms);
        } else if (isVectorLike()) {
            addPolynomialSteps(terms);
        } else if (isIndependentOfVariable()) {
            addFunctionSteps(terms);
        } else if (isIntegerLike()) {
            addMatrixSteps(terms);
        } else if (isPositiveResult()) {
            addVectorSteps(terms);
        } else {
            addBasicSteps(terms);
        }
    }

    /**
     * Calculate indefinite integral for variable
     */
    private void addIntegrationSteps(TermList terms, SymbolToken symbolToken) {
        // Builds the token call undefinedIntegrate ( terms , variable ): the function at index 0,
        // the open bracket at index 1, then the input, a separator, the variable and the close
        // bracket.
        TermList copy = new TermList(terms);
        copy.add(0, BuiltinFunctions.undefinedIntegrate());
        copy.add(1, BracketFactory.openParenthesis());
        copy.add(TokenFactory.separator());
        copy.add(symbolToken);
        copy.add(BracketFactory.closeParenthesis());
        try {
            TermList literalH = ExpressionConverter.reformat(copy);
            // The label is the reformatted call followed by '=', so the step reads as the call
            // equals its result.
            literalH.add(OperatorFactory.equalOperator());
            StatLabel name = new StatLabel(literalH);
            Result result = Context2
                    .evaluate(copy, engine);
            onStepPublished(
                    basicMode ? new CalculateResult("Integrate for " + symbolToken.getSymbol3(), name, result) :
                            new CalculateResult(context.getString(R.string.indefinite_integral_for,
                                    symbolToken.getSymbol3()), name, result));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private boolean isSpecialMatrix() {
        // True when the evaluated input is rational. This selects the continued-fraction branch
        // and suppresses FractionResult steps in addEvaluation.
        return result.isRational();
    }

    /**
     * Display roman numerals for positive integers below 4000
     *
     * @see StatLabel
     * @see CalculateResult
     * @see R.string#roman_numerals
     */
    private void addRomanNumerals() {
        if (result.isInteger()) {
            // toIntDefault(-1) gives -1 when the integer does not fit in an int, so such values
            // fail the positive check and are skipped, as are zero and negative numbers. For
            // example, 1994 gets a step but 4000 does not.
            int number = result.toIntDefault(-1);
            if (number > 0) {
                if (number >= 4000) {
                    return;
                }
                String roman = new RomanNumeral(number).toString();
                onStepPublished(new CalculateResult(R.string.roman_numerals,
                        new StatLabel(TermList.of((Token) new NumberToken(number)),
                                TermList.of((Token) new StringToken(roman)))));
            }
        }
    }

    /**
     * @param literal user input
     * @see #addCalculateResult(TermList)
     * @see #addFactorSteps(TermList)
     * @see #addVariableSteps(TermList)
     * @see #addEvaluation(TermList)
     * @see #addPrimeFactors(TermList)
     * @see #addAlternativeForms(TermList)
     * @see #skipPreview(TermList)
     * @see #addPartialDerivatives(TermList)
     * @see #addSingleVariableSteps(TermList)
     */
    private void addBasicSteps(TermList literal) {
        if (isCancelled())
            return;

        // Each basic step is independent and failures inside a step are caught, so the later steps
        // still run. Only cancellation ends the sequence early.
        addCalculateResult(literal);

        if (isCancelled())
            return;

        addFactorSteps(literal);

        if (isCancelled())
            return;

        addEvaluation(literal);

        if (isCancelled())
            return;

        skipPreview(literal);

        if (isCancelled())
            return;

        addAlternativeForms(literal);


        if (isCancelled())
            return;

        addPrimeFactors(literal);

        if (isCancelled())
            return;

        addPartialDerivatives(literal);

        if (isCancelled())
            return;

        addSingleVariableSteps(literal);

        if (isCancelled())
            return;

        addVariableSteps(literal);
    }

    /**
     * If result is number between 0 and 1 (inclusive)
     * -> display percentage
     */
    private void addPercentage() {
        try {
            if (basicMode) {
                // evalf turns the exact result into a double. Only values from 0 to 1 inclusive
                // produce a step. For example, 0.125 gives 12.5 formatted to two decimals. If
                // evalf throws, the trace is printed and no step is added.
                double d = solver.evalf(result);
                if (d <= 1 && d >= 0) {
                    double p = d * 100;
                    onStepPublished(new CalculateResult(R.string.percentage,
                            new StatLabel(
                                    TermList.of(
                                            (Token) new NumberToken(d)),
                                    TermList.of(String.format(Locale.US, "%.2f", p)))));
                }
            } else {
                double d = solver.evalf(result);
                if (d <= 1 && d >= 0) {
                    // The non-basic label pairs the formatted number with a percent operator token
                    // instead of a plain string.
                    String str = NumberFormatter.formatFixed(d * 100, 2);
                    StatLabel name = new StatLabel(
                            TermList.of((Token) new NumberToken(d)),
                            new TermList(new StringToken(str), ArithmeticOperators.percentOperator()));
                    onStepPublished(new CalculateResult(R.string.percentage, name));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * for vector and complex number
     *
     * @param expression user input
     * @see #addVectorLength(TermList)
     * @see #addNormalize(TermList)
     * @see #addTotal(TermList)
     * @see #addCalculateResult(TermList)
     * @see #addAlternativeForms(TermList)
     */
    private void addVectorSteps(TermList expression) {
        if (isCancelled()) {
            return;
        }
        // Vector steps run in this order with a cancellation check before each one.
        addCalculateResult(expression);
        if (isCancelled()) {
            return;
        }
        addVectorLength(expression);
        if (isCancelled()) {
            return;
        }
        addNormalize(expression);
        if (isCancelled()) {
            return;
        }
        addTotal(expression);
        if (isCancelled()) {
            return;
        }
        addAlternativeForms(expression);
    }

    /**
     * Sum the vector or complex number
     *
     * @see F#Total
     */
    private void addTotal(TermList expression) {
        addStep(R.string.total, expression, F.Total);
    }

    /**
     * @return true if vector
     */
    private boolean isVectorLike() {
        // True for any result that is a real or complex number; this selects addPolynomialSteps.
        return result.isComplex() || result.isReal();
    }

    /**
     * Normalize vector
     *
     * @see F#Normalize
     */
    private void addNormalize(TermList expression) {
        addStep(R.string.normalize_vector, expression, F.Normalize);
    }

    /**
     * @see F#Norm
     */
    private void addVectorLength(TermList expression) {
        addStep(R.string.vector_length, expression, F.Norm);
    }

    /**
     * @return true if polynomial or monomial
     */
    private boolean isPolynomialLike() {
        // True when the result is an integer or reports isIntegerResult; only these inputs get bit
        // length, binary and divisors.
        return result.isInteger() || result.isIntegerResult();
    }

    /**
     * @see #addEvaluation(TermList)
     * @see #addBitLength(TermList)
     * @see #addBinary(TermList)
     * @see #addDivisors(TermList)
     * @see #addStep(int, TermList, org.matheclipse.core.interfaces.IBuiltInSymbol...)
     * @see #addPrimeFactors(TermList)
     * @see #addPercentage()
     * @see #addRomanNumerals()
     */
    private void addPolynomialSteps(TermList literal) {
        // Only addPrimeFactors checks for cancellation in this family. Integers get the integer
        // steps, rationals get prime factors plus ContinuedFraction, and other real or complex
        // numbers get neither. Percentage and Roman numeral checks run last for every number.
        addEvaluation(literal);

        if (isPolynomialLike()) {
            addPrimeFactors(literal);
            addBitLength(literal);
            addBinary(literal);
            addDivisors(literal);
        } else if (isSpecialMatrix()) {
            addPrimeFactors(literal);
            addStep(R.string.continued_fraction, literal, F.ContinuedFraction);
        }

        addPercentage();
        addRomanNumerals();
    }

    /**
     * Display prime factor for integer number
     * if cancelled ,skip add step
     *
     * @param item user input
     * @see Context2#primeFactors(TermList, ComputeContext)
     * @see R.string#prime_factor
     */
    private void addPrimeFactors(TermList item) {
        if (isCancelled()) {
            return;
        }
        try {
            // Prime factors are computed from the input tokens. Any failure, for example on a
            // non-integer input, is printed and yields no step.
            TermList factors = Context2
                    .primeFactors(item, engine);
            onStepPublished(new CalculateResult(R.string.prime_factor, new StatLabel(factors)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * function is not depend on any variable
     *
     * @see F#PolynomialQ
     * @see F#symbol(String)
     */
    private boolean isIndependentOfVariable() {
        IExpr dependentOnVariable = F
                .PolynomialQ(result, F.symbol("x"));
        return solver.eval(dependentOnVariable).isTrue();
    }

    /**
     * @see F#BitLength
     */
    private void addBitLength(TermList literal) {
        addStep(R.string.bit_length, literal, F.BitLength);
    }

    /**
     * @return true if is matrix
     */
    private boolean isIntegerLike() {
        // True when the converter classifies the evaluated result as a matrix; this selects
        // addMatrixSteps.
        return b.j.g.convert.ExpressionConverter.isMatrix(result);
    }

    /**
     * @see F#Divisors
     */
    private void addDivisors(TermList literal) {
        addStep(R.string.divisors, literal, F.Divisors);
    }

    /**
     * true if every element of the list built from the result equals {@code F.Equal}
     */
    private boolean isAllSpecialValues() {
        // Flattens the evaluated result and requires every element's head to be Equal. For
        // example, {x+y==3, x-y==1} passes, while a list holding one non-equation fails. A
        // flattened expression with no arguments skips the loop and counts as true.
        IExpr matrix = solver
                .eval(F.Flatten(result));
        for (int i = 0; i < matrix.argSize(); i++) {
            if (!matrix.getAt(i + 1).head().equals(F.Equal)) {
                return false;
            }
        }
        return true;
    }

    /**
     * @see F#IntegerDigits
     */
    private void addBinary(TermList literal) {
        // IntegerDigits with the second argument 2 gives the base-2 digits. For example, 6 gives
        // {1,1,0}.
        addStepWithArgs(R.string.binary, literal, new Token[]{(Token) DigitTokens.digitTwo()}, F.IntegerDigits);
    }

    /**
     * Add step for solve equation for each variable if input has many variables
     * If equation have only one variable, add solve steps for this variable
     * Otherwise, if variable x is present add solve steps for variable x
     * if have many variables (exclude x), add solve step for each variable
     *
     * @param expression user input
     * @see #collectVariables(TermList)
     * @see #addSolveSteps(TermList, SymbolToken)
     */
    private void addVariableSteps(TermList expression) {
        //calculate solve step
        TreeSet<SymbolToken> symbolTokens = collectVariables(expression);
        // Exactly one variable: solve for it, then return. With no variables nothing is solved.
        if (symbolTokens.size() == 1) {
            addSolveSteps(expression, symbolTokens.first());
            clearPending();
            resetCache();
            return;
        }
        if (symbolTokens.size() > 1) {
            // With several variables, one solve for variableR runs if any top-level token is named
            // "x"; otherwise there is one solve per variable in TreeSet order.
            if (hasVariableX(expression)) {
                //add solve steps for x variable
                addSolveSteps(expression, Variables.variableR());
            } else {
                for (SymbolToken symbolToken : symbolTokens) {
                    addSolveSteps(expression, symbolToken);
                }
            }
        }
    }

    private void clearPending() {
    }

    private void resetCache() {
    }

    /**
     * @return true if the expression contains eval symbol named "x"
     */
    private boolean hasVariableX(TermList expression) {
        // Scans only the top-level tokens, unlike collectVariables, which also descends into
        // matrix cells.
        for (Token token : expression) {
            if (token instanceof SymbolToken && ((SymbolToken) token).getSymbol3().equals("x")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Display
     * - calculate steps
     * - preview step (simplify expression)
     * - alternative forms
     * - solve steps for each variable if present
     * - factor, discriminant, expanded form
     * - partial derivatives
     * - indefinite integral
     */
    private void addFunctionSteps(TermList expression) {
        if (isCancelled()) {
            return;
        }
        // Function steps run in the listed order, each after a cancellation check. Because results
        // are deduplicated by display form, an expansion that equals an earlier simplification is
        // not shown again.
        addCalculateResult(expression);

        if (isCancelled()) {
            return;
        }
        skipPreview(expression);

        if (isCancelled()) {
            return;
        }
        addAlternativeForms(expression);

        if (isCancelled()) {
            return;
        }
        addVariableSteps(expression);

        if (isCancelled()) {
            return;
        }
        addFactorSteps(expression);

        if (isCancelled()) {
            return;
        }
        addDiscriminant(expression);

        if (isCancelled()) {
            return;
        }
        expandExpression(expression);

        if (isCancelled()) {
            return;
        }
        addPartialDerivatives(expression);

        if (isCancelled()) {
            return;
        }
        addSingleVariableSteps(expression);
    }

    /**
     * display discriminant for polynomial
     *
     * @see F#Discriminant
     * @see #collectVariables(TermList)
     */
    private void addDiscriminant(TermList expression) {
        // One variable gives Discriminant(expr, v). With several variables a step is added only
        // when one shares variableR's name; otherwise none is added.
        TreeSet<SymbolToken> symbolTokens = collectVariables(expression);
        if (symbolTokens.size() == 1) {
            addStepWithArgs(R.string.polynomial_discriminant, expression,
                    new Token[]{symbolTokens.first()}, F.Discriminant);
        } else if (symbolTokens.size() > 1) {
            if (containsVariableNamed(symbolTokens, Variables.variableR())) {
                addStepWithArgs(R.string.polynomial_discriminant, expression,
                        new Token[]{Variables.variableR()}, F.Discriminant);
            }
        }
    }

    /**
     * Display calculate steps and solve the system of equations
     */
    private void addSystemSteps(TermList expression) {
        if (isCancelled()) {
            return;
        }
        // The system family shows the simplified input and then one Solve step for all of its
        // variables.
        addCalculateResult(expression);

        if (isCancelled()) {
            return;
        }
        solveSystem(expression);
    }

    private void solveSystem(TermList expression) {
        try {
            // Builds the Symja variable list from the collected tokens by name. For example,
            // variables x and y give {x, y}.
            TreeSet<SymbolToken> symbolTokens = collectVariables(expression);
            org.matheclipse.core.interfaces.IAST functionList = F.List();
            for (SymbolToken symbolToken : symbolTokens) {
                functionList = functionList.appendClone(F.symbol(symbolToken.getSymbol3()));
            }
            // Solve receives the flattened evaluated result, the list of equations checked by
            // isAllSpecialValues, rather than the raw tokens.
            org.matheclipse.core.interfaces.IAST nodeH = F.Solve(solver
                            .eval(F.Flatten(result)),
                    functionList);
            Result result = Context2
                    .evaluateExpression(expression, expr.ExpressionConverter.nodeToString(nodeH), nodeH, engine, false);
            // The non-basic label formats the number of variables into the string, for example 2
            // for {x, y}.
            onStepPublished(basicMode ? new CalculateResult(R.string.solve_system_equations, result) :
                    new CalculateResult(context.getString(R.string.solve_system_equations, functionList.argSize()), result));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * add some basic steps for simple equation
     *
     * @param expression user expression
     * @see #addCalculateResult(TermList)
     * @see #addVariableSteps(TermList)
     * @see #skipPreview(TermList)
     * @see #addAlternativeForms(TermList)
     */
    private void addSimpleEquationSteps(TermList expression) {
        if (isCancelled()) {
            return;
        }
        // The equation family shows the simplified form, the solve steps, and then alternative
        // forms.
        addCalculateResult(expression);
        if (isCancelled()) {
            return;
        }
        addVariableSteps(expression);
        if (isCancelled()) {
            return;
        }
        skipPreview(expression);
        if (isCancelled()) {
            return;
        }
        addAlternativeForms(expression);
    }

    /**
     * get all symbol token
     *
     * @param elements list of tokens of the expression
     * @return all symbol token in or subtokens of elements
     */
    private TreeSet<SymbolToken> collectVariables(TermList elements) {
        // The TreeSet orders and removes duplicate tokens by SymbolToken's own comparison. Only
        // tokens that Variables.isVariableToken accepts are kept.
        TreeSet<SymbolToken> out = new TreeSet<>();
        //add all variable token found
        for (Token item : elements) {
            if (item instanceof AbstractMatrix) { //collect for matrix ,too
                // Matrix cells are searched recursively, so a variable inside any cell counts as a
                // variable of the whole input.
                ExpressionMatrix matrix = ((AbstractMatrix) item).getMatrix();
                int rows = matrix.rows();
                int cols = matrix.columns();
                for (int r = 0; r < rows; r++) {
                    for (int c = 0; c < cols; c++) {
                        TermList subTerms = matrix.get(r, c);
                        out.addAll(collectVariables(subTerms));
                    }
                }
            } else {
                if (item instanceof SymbolToken) {
                    SymbolToken token = ((SymbolToken) item);
                    if (Variables.isVariableToken(token))
                        out.add(token);
                }
            }
        }


        return out;
    }

    /**
     * Add as many alternative forms as possible for result
     */
    private void addAlternativeForms(TermList node) {
        // Together, Apart and PowerExpand are always tried. Outside basic mode, a form identical
        // to one already shown is dropped in handleProgressUpdate.
        addStep(R.string.alternative_form, node, F.Together);

        addStep(R.string.alternative_form, node, F.Apart);

        addStep(R.string.alternative_form, node, F.PowerExpand);

        // The trigonometric rewrites are tried only when the converter reports a constant in the
        // evaluated result.
        if (b.j.g.convert.ExpressionConverter.containsConstant(result)) {
            addStep(R.string.alternative_form, node, F.TrigReduce);
            addStep(R.string.alternative_form, node, F.TrigExpand);
            addStep(R.string.alternative_form, node, F.TrigToExp);
        }

    }

    /**
     * Preview step, adds nothing
     */
    private void skipPreview(TermList expression) {


    }

    /**
     * Add partial derivative step for each symbol token
     *
     * @see StatLabel
     * @see CalculateResult
     */
    private void addPartialDerivatives(TermList expression) {
        TreeSet<SymbolToken> symbolTokens = collectVariables(expression);
        // One derivative per collected variable. The try sits inside the loop, so a failure for
        // one variable does not stop the others.
        for (SymbolToken symbolToken : symbolTokens) {
            TermList termList = new TermList();
            termList.add(BuiltinFunctions.derivative());
            termList.add(BracketFactory.openParenthesis());
            termList.addAll(expression);
            termList.add(TokenFactory.separator());
            termList.add(symbolToken);
            termList.add(BracketFactory.closeParenthesis());
            try {
                TermList parse = ExpressionConverter.reformat(termList);
                parse.add(OperatorFactory.equalOperator());
                StatLabel name = new StatLabel(parse);
                Result result = Context2
                        .evaluate(termList, engine);
                // Basic mode passes the raw resource id as the label, because there is no context
                // to format the variable name into it.
                if (basicMode)
                    onStepPublished(new CalculateResult(R.string.partial_derivative_for, name, result));
                else onStepPublished(new CalculateResult(context.getString(R.string.partial_derivative_for, symbolToken.getSymbol3()), name, result));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Simplify expression
     *
     * @see F#Simplify
     * @see CalculateResult
     */
    private void addCalculateResult(TermList expression) {
        // Simplify uses the same label as the main result in addEvaluation, so when both give the
        // same display form only the first one published is kept.
        addStep(R.string.calculate_result, expression, F.Simplify);
    }

    /**
     * @param expression - user expression
     * @see F#Factor
     * @see #addStepWithArgs(int, TermList, Token[], org.matheclipse.core.interfaces.IBuiltInSymbol...)
     */
    private void addFactorSteps(TermList expression) {
        addStep(R.string.pro_feature_factor_expr, expression, F.Factor);
    }


    /**
     * Check an expression for errors.
     * If there are any, we won't calculate anything
     * Otherwise: build solve, extension steps
     *
     * @param expression - expression to calculate
     * @return nothing
     */
    protected Void runCalculation(TermList... expression) {
        try {
            // Only the first list is used. An empty argument array throws inside the try, so
            // nothing is published.
            TermList expr = expression[0];

            // Validation comes before evaluation, so an input that fails validation produces no
            // steps at all.
            BlockValidator.validate(expr); //check correct expression
            prepareInput(expr);
            addStepsForType(expr);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }


    protected void onFinished(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs after the background work returns, whether or not any step was published. AsyncTask
        // calls onCancelled instead of onPostExecute for a cancelled task, so this does not run
        // then.
        progressBar.setVisibility(View.INVISIBLE);
        if (listener != null) {
            listener.onCompleted();
        }
    }


    protected void handleProgressUpdate(CalculateResult... progress) {
        super.onProgressUpdate(progress);
        if (isCancelled()) {
            return;
        }
        if (basicMode) {
            return;
        }
        // Only the first value is read, since onStepPublished always publishes exactly one.
        CalculateResult output = progress[0];
        TermList label = output.getResult().toDisplayList(environment);
        boolean isDuplicated = false;
        // Linear scan over every display form shown so far, compared with compareWith. The list
        // only grows during the task's life.
        for (TermList tokens : results) {
            if (tokens.compareWith(label) == 0) {
                isDuplicated = true;
                break;
            }
        }
        if (!isDuplicated) {
            results.add(label);
            //update result to callback
            if (listener != null)
                listener.onStep(output);
        }
    }

    /**
     * @see #runCalculation(TermList...)
     */
    @Override
    protected Void doInBackground(TermList... expression) {
        // Runs on AsyncTask's worker thread; every step method is called from here.
        return runCalculation(expression);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onFinished(aVoid);
    }

    /**
     * if isCancelled()
     * publish nothing
     */
    @Override
    protected void onProgressUpdate(CalculateResult... values) {
        // Runs on the UI thread for each step published from the worker thread.
        handleProgressUpdate(values);
    }

    /**
     * progress bar
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shows the progress bar before the work starts; onFinished hides it again.
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * callback when task completed
     */
    public interface ResultListener {
        /**
         * Called on the UI thread after duplicate filtering, or directly on the working thread in
         * basic mode.
         */
        void onStep(CalculateResult result);

        /**
         * publish on post execute
         */
        void onCompleted();
    }


}
