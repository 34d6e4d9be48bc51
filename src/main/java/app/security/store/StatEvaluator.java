/*
 * Computes calculator statistics by loading the current data table into a shared symbolic engine
 * and evaluating named formulas over it. Every public entry point first calls prepare, which runs
 * loadData and then loadDefinitions. loadData strips incomplete rows, turns the table into a list
 * bound to $data, and binds $expr when the regression mode has a formula template. loadDefinitions
 * installs formulas such as MeanX, SumXY and ACoefficient, which read $data and $expr. The
 * requested tokens are then evaluated one at a time through Context2 and returned together with
 * their results.
 */
package app.security.store;

import app.config.ComputeContext;
import expr.ExpressionConverter;
import app.linalg.matrix.AbstractMatrix;
import app.linalg.matrix.MatrixFactory;
import app.stat.StatFactory;
import app.stat.StatTokens;
import app.term.Token;
import parser.errors.BlockValidator;
import parser.errors.WrappedParseException;
import parser.errors.detail.TokenErrorException;
import app.evaluator.BaseEvaluator;
import app.evaluator.Context2;
import app.evaluator.Evaluator;
import app.matrix.ExpressionMatrix;
import app.matrix.TermList;
import app.result.Result;
import app.calc.stat.model.LinearRegSource;
import app.calc.stat.model.QuadraticRegSource;
import app.calc.stat.model.RegressionType;
import app.calc.stat.model.StatisticsSource;

import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IInteger;

public class StatEvaluator extends BaseEvaluator implements Evaluator {

    private static final String label = "StatEvaluator";

    /**
     * Engine variable names that the Formulas strings refer to literally, so renaming one requires
     * the same change in every formula.
     */
    private static final String dataVar = "$data";
    private static final String exprVar = "$expr";
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static StatEvaluator instance;

    private StatEvaluator() {
    }


    public static StatEvaluator getInstance() {
        if (instance == null) {
            instance = new StatEvaluator();
        }
        return instance;
    }

    /**
     * Works on a copy and drops every row that has at least one empty cell, so a half-filled row
     * never reaches the engine.
     */
    private ExpressionMatrix removeEmptyRows(ExpressionMatrix actual) {
        ExpressionMatrix clone = actual.copy();
        for (int i = 0; i < clone.rows(); i++) {
            TermList[] row = clone.getRow(i);
            boolean isEmpty = false;
            for (TermList termList : row) {
                if (termList.isEmpty()) {
                    isEmpty = true;
                    break;
                }
            }
            if (isEmpty) {
                // Decrementing i makes the loop test the row that shifts into index i. For rows
                // [a,b], [ ,c], [d,e], the middle row is removed at i=1, i becomes 0 and then 1
                // again, and [d,e] is still checked.
                clone.removeRow(i--);
            }
        }
        return clone;
    }

    public Result evaluate(TermList termList, ComputeContext context) {
        return Context2.compute(termList, context);
    }

    public Result evaluateItem(Token token, ComputeContext context) {
        return evaluate(new TermList(token), context);
    }

    /**
     * Installs all delayed definitions into the engine in the order listed.
     */
    private void loadDefinitions(ExprEvaluator engine) {
        // skip when the definitions are already known to the engine
        IExpr obj = engine.evaluate(Formulas.sumX2Definition);
        // Evaluates the SumX2 definition as a probe and returns early only when the result is
        // something other than null, $Aborted or Null.
        if (obj != null && (obj != F.$Aborted) && (obj != F.Null)) {
            return;
        }
        engine.eval(Formulas.sumX2Definition);
        engine.eval(Formulas.sumXDefinition);
        engine.eval(Formulas.sumY2Definition);
        engine.eval(Formulas.sumYDefinition);
        engine.eval(Formulas.sumXYDefinition);
        engine.eval(Formulas.sumX3Definition);
        engine.eval(Formulas.sumX2YDefinition);
        engine.eval(Formulas.sumX4Definition);

        engine.eval(Formulas.numberOfItemDefinition);
        engine.eval(Formulas.meanXDefinition);
        engine.eval(Formulas.popStdXDefinition);
        engine.eval(Formulas.popStd2XDefinition);
        engine.eval(Formulas.sampleStdXDefinition);
        engine.eval(Formulas.sampleStd2XDefinition);

        engine.eval(Formulas.meanYDefinition);
        engine.eval(Formulas.popStdYDefinition);
        engine.eval(Formulas.popStd2YDefinition);
        engine.eval(Formulas.sampleStdYDefinition);
        engine.eval(Formulas.sampleStd2YDefinition);

        engine.eval(Formulas.minXDefinition);
        engine.eval(Formulas.maxXDefinition);
        engine.eval(Formulas.medianDefinition);
        engine.eval(Formulas.quantile1Definition);
        engine.eval(Formulas.quantile3Definition);
        engine.eval(Formulas.minYDefinition);
        engine.eval(Formulas.maxYDefinition);

        engine.eval(Formulas.correlationDefinition);
        engine.eval(Formulas.aCoefficientDefinition);
        engine.eval(Formulas.bCoefficientDefinition);
        engine.eval(Formulas.cCoefficientDefinition);
        engine.eval(Formulas.estimateXDefinition);
        engine.eval(Formulas.estimateYDefinition);

        engine.eval(Formulas.normalizeVariateDefinition);
        engine.eval(Formulas.cdfNormalDistPDefinition);
        engine.eval(Formulas.cdfNormalDistQDefinition);
        engine.eval(Formulas.cdfNormalDistRDefinition);
    }

    private void prepare(ComputeContext context) {
        loadData(context);
        ExprEvaluator engine = Context2.getInstance().getEngine();
        loadDefinitions(engine);
    }

    /**
     * Picks the single-variable or paired-variable table from the regression type, then binds
     * $data again on every call, so each evaluation sees the current table.
     */
    private void loadData(ComputeContext context) {
        ExprEvaluator engine = Context2.getInstance().getEngine();
        RegressionType type = context.getVariableMode();
        ExpressionMatrix expressionMatrix = (type.isSingleVar() ? StatFactory.createSingleVar() : StatFactory.createPairedVar()).getMatrix();

        expressionMatrix = removeEmptyRows(expressionMatrix);
        AbstractMatrix matrixWrapper = MatrixFactory.wrap(expressionMatrix);

        IAST node = type.isSingleVar() ? buildFrequencyData(matrixWrapper, context) : buildDataPairs(matrixWrapper, context);
        engine.defineVariable(dataVar, node);
        // $expr is bound only for modes that carry a formula template, and the coefficient and
        // estimate formulas depend on it.
        if (type.getFormulaTemplate() != null) {
            IExpr expr = engine.parse(type.getFormulaTemplate());
            engine.defineVariable(exprVar, expr);
        }
    }

    /**
     * Produces the single-variable summary as 13 tokens: mean, sums, spreads, count and the
     * five-number summary.
     */
    public QuadraticRegSource evaluateStats(ComputeContext context) {
        prepare(context);

        TermList tokenList = new TermList(
                StatTokens.meanXToken(),
                StatTokens.sumXToken(),
                StatTokens.sumX2Token(), //Sum(x^2)
                StatTokens.popStd2XToken(), //delta^2
                StatTokens.popStdXToken(),// delta x
                StatTokens.sampleStd2XToken(),//s^2 sample std
                StatTokens.sampleStdXToken(),//s sample std

                StatTokens.numberOfItemToken(),
                StatTokens.minXToken(),
                StatTokens.quantile1Token(),
                StatTokens.medianToken(),
                StatTokens.quantile3Token(),
                StatTokens.maxXToken());


        List<Result> results = new ArrayList<>();
        for (Token t : tokenList) {
            results.add(evaluateItem(t, context));
        }

        // Results line up with tokenList index by index, because each token is evaluated in list
        // order.
        return new QuadraticRegSource(tokenList, results);
    }

    /**
     * Builds a list with one single-element entry {value} per counted occurrence. The value is
     * taken from column 0 and the frequency from column 1, or it is 1 when the context has no
     * frequency column.
     */
    protected IAST buildFrequencyData(AbstractMatrix wrapper, ComputeContext context) {
        Context2 context2 = Context2.getInstance();
        ExpressionMatrix expressionMatrix = wrapper.getMatrix();
        IAST data = F.List();
        for (int i = 0; i < expressionMatrix.rowCount(); i++) {
            TermList[] termLists = expressionMatrix.getRow(i);

            //value
            BlockValidator.validate(termLists[0]);
            String valueStr = ExpressionConverter.formatWithContext(termLists[0], context);

            //frequency
            String freqStr;
            if (context.hasFrequency()) {
                BlockValidator.validate(termLists[1]);
                freqStr = ExpressionConverter.formatWithContext(termLists[1], context);
            } else {
                freqStr = "1";
            }

            //parse
            IExpr val = context2.parse(valueStr);
            // Only the frequency is evaluated, so an expression such as 1+2 counts as 3, while the
            // value stays unevaluated for the formulas.
            IExpr freq = context2.evaluateNode(context2.parse(freqStr));
            if (!freq.isInteger()) {
                throw new TokenErrorException("Frequency must be integer value");
            }
            IInteger iFreq = ((IInteger) freq);
            // A frequency of exactly 1000 is accepted. Zero or a negative frequency passes this
            // check but adds no entries.
            if (iFreq.longValue() > 1000) {
                throw new TokenErrorException("Frequency must be lower than 1000");
            }
            //apply frequency, data[[count]]
            for (int count = 0; count < iFreq.intValue(); count++) {
                // appendClone returns a new list, so data must be reassigned. A value of 5 with
                // frequency 3 yields {{5},{5},{5}}.
                data = data.appendClone(F.List(val));
            }
        }
        // Thrown when every row was removed or had a frequency that added nothing.
        if (data.argSize() == 0) {
            throw new WrappedParseException("Data is empty");
        }
        return data;
    }

    public Result evaluateTerms(TermList input, ComputeContext context) {
        prepare(context);
        return evaluate(input, context);
    }

    /**
     * Evaluates 23 tokens covering x, y, cross and higher-power sums and the extremes of both
     * columns, and packages them as a StatisticsSource.
     */
    public Result evaluateAll(ComputeContext context) {
        prepare(context);
        TermList tokenList = new TermList(

                StatTokens.meanXToken(),
                StatTokens.sumXToken(),
                StatTokens.sumX2Token(), //Sum(x^2)
                StatTokens.popStd2XToken(), //delta^2
                StatTokens.popStdXToken(),// delta x
                StatTokens.sampleStd2XToken(),//s^2 sample std
                StatTokens.sampleStdXToken(),//s sample std

                StatTokens.numberOfItemToken(),

                StatTokens.meanYToken(),
                StatTokens.sumYToken(),
                StatTokens.sumY2Token(),
                StatTokens.popStd2YToken(),//delta^2 y
                StatTokens.popStdYToken(),//delta y
                StatTokens.sampleStd2YToken(),//s^2 y //sample std
                StatTokens.sampleStdYToken(),//s //sample std
                StatTokens.sumXYToken(),

                StatTokens.sumX3Token(),
                StatTokens.sumX2YToken(),
                StatTokens.sumX4Token(),

                StatTokens.minXToken(),
                StatTokens.maxXToken(),
                StatTokens.minYToken(),
                StatTokens.maxYToken());


        List<Result> results = new ArrayList<>();
        for (Token t : tokenList) {
            results.add(evaluateItem(t, context));
        }


        return new StatisticsSource(tokenList, results);
    }

    //x, value
    protected IAST buildDataPairs(AbstractMatrix wrapper, ComputeContext context) {
        // Paired counterpart of buildFrequencyData, producing entries of the form {x, y}. The
        // frequency comes from column 2 only when the context has frequencies and the row has more
        // than two cells, and it is checked the same way.
        Context2 context2 = Context2.getInstance();
        ExpressionMatrix expressionMatrix = wrapper.getMatrix();
        IAST data = F.List();
        for (int i = 0; i < expressionMatrix.rowCount(); i++) {
            TermList[] termLists = expressionMatrix.getRow(i);
            //x value
            String valueXStr = ExpressionConverter.formatWithContext(termLists[0], context);
            //y value
            String valueYStr = ExpressionConverter.formatWithContext(termLists[1], context);

            //frequency
            String freqStr = (context.hasFrequency() && termLists.length > 2)
                    ? ExpressionConverter.formatWithContext(termLists[2], context)
                    : "1";

            //parse
            IExpr vX = context2.parse(valueXStr);
            IExpr vY = context2.parse(valueYStr);
            IExpr freq = context2.evaluateNode(context2.parse(freqStr));
            if (!freq.isInteger()) {
                throw new TokenErrorException("Frequency must be integer value");
            }
            IInteger iFreq = ((IInteger) freq);
            if (iFreq.longValue() > 1000) {
                throw new TokenErrorException("Frequency must be lower than 1000");
            }
            //apply frequency, data[[count]]
            for (int count = 0; count < iFreq.intValue(); count++) {
                // Repeats the same pair once per counted occurrence. For example, x=2, y=4 with
                // frequency 2 yields {{2,4},{2,4}}.
                data = data.appendClone(F.List(vX, vY));
            }
        }
        if (data.argSize() == 0) {
            throw new WrappedParseException("Data is empty");
        }
        return data;
    }

    /**
     * Returns coefficients a and b, then c only for quadratic regression, and finally r. The
     * result list therefore holds 3 or 4 entries in that order.
     */
    public LinearRegSource evaluateRegression(ComputeContext context) {
        prepare(context);
        RegressionType type = context.getVariableMode();


        TermList tokenList = new TermList(
                StatTokens.aCoefficientToken(),
                StatTokens.bCoefficientToken());

        if (type == RegressionType.QUADRATIC_REG) {
            tokenList.add(StatTokens.cCoefficientToken());
        }
        tokenList.add(StatTokens.rCorrelationToken());

        List<Result> results = new ArrayList<>();
        for (Token t : tokenList) {
            results.add(evaluateItem(t, context));
        }

        return new LinearRegSource(tokenList, results, type);
    }

    /**
     * Engine source strings for each named statistic. Each uses := so that it is recomputed from
     * the current $data every time it is evaluated.
     */
    static class Formulas {

        /**
         * The first %s is the definition name and the second is the per-row term. The definition
         * loops $i from 1 to Length($data) and accumulates that term into $sum.
         */
        static final String sumTemplate = "%s:=Block({$sum},$sum=0;For($i=1,$i<=Length($data),$i++,$sum=$sum+%s);$sum)";

        static final String numberOfItemDefinition = "NumberOfItem:=Length($data)";


        /*------------------------------Stat X--------------------------------------*/
        static final String meanXDefinition = "MeanX:=Block({$res},$res=Mean($data);$res[[1]])";
        /**
         * Mean of the rows gives a per-column mean vector. The squared deviations are summed,
         * divided by n rather than n-1, and square-rooted, and [[1]] then picks the x component.
         */
        static final String popStdXDefinition =
                "PopulationStdX:=Block({$var,$mean,$res},$mean=Mean($data);$var=Sum(($data[[$i]]-$mean)^2,{$i,1,Length($data)});$res=Sqrt($var/Length($data));$res[[1]])";
        static final String popStd2XDefinition = "PopulationStd2X:=PopulationStdX^2";
        /**
         * Takes the first component of StandardDeviation over the rows, which is the sample (n-1)
         * form paired with the population form above.
         */
        static final String sampleStdXDefinition = "SampleStdX:=StandardDeviation($data)[[1]]";

        static final String sampleStd2XDefinition = "SampleStd2X:=SampleStdX^2";


        /*------------------------------Stat Y--------------------------------------*/
        static final String meanYDefinition = "MeanY:=Block({$res},$res=Mean($data);$res[[2]])";
        /**
         * Derived by text substitution from the X version, giving PopulationStdY with
         * $data[[$i,2]] as the per-row term and $res[[2]] as the result. Editing the X string
         * changes this definition too.
         */
        static final String popStdYDefinition = popStdXDefinition
                .replace("PopulationStdX", "PopulationStdY")
                .replace("$data[[$i]]", "$data[[$i,2]]")
                .replace("$res[[1]]", "$res[[2]]");
        static final String popStd2YDefinition = "PopulationStd2Y:=PopulationStdY^2";
        static final String sampleStdYDefinition = "SampleStdY:=StandardDeviation($data)[[2]]";

        static final String sampleStd2YDefinition = "SampleStd2Y:=SampleStdY^2";


        /*---------------------min-max  --------------------------------*/
        static final String minXDefinition = "MinX:=Block({$tmp},$tmp=$data[[;;,1]];Min($tmp))";
        /**
         * $data[[;;,1]] selects column 1 of every row, so these work for both {x} and {x,y}
         * entries.
         */
        static final String maxXDefinition = "MaxX:=Block({$tmp},$tmp=$data[[;;,1]];Max($tmp))";
        static final String medianDefinition = "med:=Median($data)[[1]]";
        /**
         * For sorted data {1,2,3,4,5}, take keeps the first Floor(5/2)=2 rows, giving a median of
         * 1.5. On the next line, drop removes Ceiling(5/2)=3 rows, giving a Quantile3 of 4.5.
         */
        static final String quantile1Definition = "Quantile1:=Median(take(Sort($data), Floor(Length($data)/2)))[[1]]";
        static final String quantile3Definition = "Quantile3:=Median(drop(Sort($data), Ceiling(Length($data)/2)))[[1]]";


        static final String minYDefinition = "MinY:=Block({$tmp},$tmp=$data[[;;,2]];Min($tmp))";
        static final String maxYDefinition = "MaxY:=Block({$tmp},$tmp=$data[[;;,2]];Max($tmp))";

        /**
         * Because the term indexes [[$i,1]], the x sums apply to both single-variable and paired
         * data.
         */
        static final String sumX2Definition = String.format(sumTemplate, "SumX2", "($data[[$i,1]])^2");
        static final String sumY2Definition = String.format(sumTemplate, "SumY2", "($data[[$i,2]])^2");
        static final String sumXDefinition = String.format(sumTemplate, "SumX", "$data[[$i,1]]");
        static final String sumYDefinition = String.format(sumTemplate, "SumY", "($data[[$i,2]])");
        static final String sumXYDefinition = String.format(sumTemplate, "SumXY", "($data[[$i,1]]*$data[[$i,2]])");

        static final String sumX3Definition = String.format(sumTemplate, "SumX3", "($data[[$i,1]])^3");
        static final String sumX2YDefinition = String.format(sumTemplate, "SumX2Y", "($data[[$i,1]]^2*$data[[$i,2]])");
        static final String sumX4Definition = String.format(sumTemplate, "SumX4", "($data[[$i,1]])^4");


        /*------------------------------Correlation--------------------------------------*/
        static final String correlationDefinition = "DCorrelation:=Correlation($data[[;;,1]],$data[[;;,2]])";

        /**
         * FindFit returns a list of rules for $a, $b and $c. [[k]][[2]] takes the right-hand side
         * of rule k, and Chop sets near-zero noise to 0. Each coefficient runs its own fit.
         */
        static final String aCoefficientDefinition = "ACoefficient:=Block({$res},$res=FindFit($data,$expr,{$a,$b,$c},$x);Chop($res[[1]][[2]]))";
        static final String bCoefficientDefinition = "BCoefficient:=Block({$res},$res=FindFit($data,$expr,{$a,$b,$c},$x);Chop($res[[2]][[2]]))";
        static final String cCoefficientDefinition = "CCoefficient:=Block({$res},$res=FindFit($data,$expr,{$a,$b,$c},$x);Chop($res[[3]][[2]]))";


        /*x-> y de tim gia tri y*/
        static final String estimateYDefinition = "EstimateY(value_):=Block({$res},$res=FindFit($data,$expr,{$a,$b,$c},$x);$expr /. {$a->$res[[1]][[2]],$b->$res[[2]][[2]],$c->$res[[3]][[2]],$x->value});";
        /*y->x de tim gia tri x*/
        static final String estimateXDefinition = "EstimateX(value_):=Block({$res},ClearAll(x);$res=FindFit($data,$expr,{$a,$b,$c},$x);$res=x/.Solve(($expr /. {$a->$res[[1]][[2]],$b->$res[[2]][[2]],$c->$res[[3]][[2]],$x->x})==value,x);If(Length($res)==1,First($res),$res));";


        /**
         * Converts x to a standard score using the population mean and standard deviation.
         */
        static final String normalizeVariateDefinition = "NormalizeVariate(x_):=(x-MeanX)/PopulationStdX";
        /**
         * Maps the standard score back to a raw value before taking the CDF, so the result is the
         * standard normal probability below x.
         */
        static final String cdfNormalDistPDefinition = "CDFNormalDistP(x_):=CDF(NormalDistribution(MeanX,PopulationStdX),x*PopulationStdX+MeanX)";
        /**
         * Measures the distance from the centre. For example, x=0 gives P=0.5, Q=0 and R=0.5.
         */
        static final String cdfNormalDistQDefinition = "CDFNormalDistQ(x_):=Abs(CDFNormalDistP(x)-CDFNormalDistP(0))";
        static final String cdfNormalDistRDefinition = "CDFNormalDistR(x_):=1-CDFNormalDistP(x)";
    }


}
