/*
 * Central catalogue of statistics tokens. String constants pair a display text (the DESC fields)
 * with an identifier (the KEY fields), and static factory methods hand each pair to
 * Constants.named, BuiltinFunctions.newNamedFunction or a PostfixOperator constructor. Callers get
 * a newly constructed PostfixOperator on every estimate or normalize call; the other factories
 * return whatever those helpers return. The factories keep no state, so they can be called in any
 * order.
 */
package app.stat;

import java.io.CharArrayWriter;
import java.io.FileInputStream;
import java.io.FileReader;

import org.json.JSONObject;

import app.math.function.BuiltinFunctions;
import app.math.function.FunctionToken;
import app.symbol.Constants;
import app.term.Token;
import app.token.TokenType;
import app.token2.PostfixOperator;

public class StatTokens {
    /**
     * Display text that sampleStdYToken pairs with SAMPLE_STD_Y_KEY.
     */
    public static final String SAMPLE_STD_Y_DESC = "sy (Sample standard derivation)";
    /**
     * Identifier strings passed as the second argument of Constants.named; each token factory
     * below pairs one of them with its matching DESC text.
     */
    public static final String NUMBER_OF_ITEM_KEY = "NumberOfItem";
    public static final String MEAN_X_KEY = "MeanX";
    public static final String POP_STD_X_KEY = "PopulationStdX";
    public static final String POP_STD2_X_KEY = "PopulationStd2X";
    public static final String SAMPLE_STD_X_KEY = "SampleStdX";
    public static final String SAMPLE_STD2_X_KEY = "SampleStd2X";
    public static final String MEAN_Y_KEY = "MeanY";
    public static final String POP_STD2_Y_KEY = "PopulationStd2Y";
    public static final String POP_STD_Y_KEY = "PopulationStdY";
    public static final String SAMPLE_STD2_Y_KEY = "SampleStd2Y";
    public static final String SAMPLE_STD_Y_KEY = "SampleStdY";
    /**
     * Plain-text labels for the order statistics: min and max carry the axis in parentheses, while
     * the quartiles and the median do not.
     */
    public static final String MIN_X_DESC = "min(x)";
    public static final String MAX_X_DESC = "max(x)";
    public static final String Q1_DESC = "Q1";
    public static final String MEDIAN_DESC = "Median";
    public static final String Q3_DESC = "Q3";
    public static final String MIN_Y_DESC = "min(y)";
    public static final String MAX_Y_DESC = "max(y)";
    public static final String MIN_X_KEY = "MinX";
    public static final String MAX_X_KEY = "MaxX";
    /**
     * Unlike the camel-case keys around it, the median key is the lower-case text "med", and
     * anything matching tokens by key has to use exactly this text.
     */
    public static final String MEDIAN_KEY = "med";
    public static final String QUANTILE1_KEY = "Quantile1";
    public static final String QUANTILE3_KEY = "Quantile3";
    public static final String MIN_Y_KEY = "MinY";
    public static final String MAX_Y_KEY = "MaxY";
    /**
     * Label written with Unicode escapes so the source file itself stays ASCII.
     */
    public static final String SUM_X2_DESC = "\u2211x\u00b2";
    public static final String A_COEFFICIENT_DESC = "A Coefficient";
    public static final String B_COEFFICIENT_DESC = "B Coefficient";
    public static final String C_COEFFICIENT_DESC = "C Coefficient";
    public static final String R_CORRELATION_DESC = "r Correlation";
    public static final String X_ESTIMATE_DESC = "x\u0302";
    public static final String Y_ESTIMATE_DESC = "y\u0302";
    public static final String A_COEFFICIENT_KEY = "ACoefficient";
    public static final String B_COEFFICIENT_KEY = "BCoefficient";
    public static final String C_COEFFICIENT_KEY = "CCoefficient";
    public static final String R_CORRELATION_KEY = "DCorrelation";
    public static final String ESTIMATE_X_KEY = "EstimateX";
    public static final String ESTIMATE_Y_KEY = "EstimateY";
    /**
     * Single-letter symbols given to BuiltinFunctions.newNamedFunction by cdfNormalP, cdfNormalQ
     * and cdfNormalR, each paired with the CDF_NORMAL key of the same letter.
     */
    public static final String CDF_P_SYMBOL = "P";
    public static final String CDF_Q_SYMBOL = "Q";
    public static final String CDF_R_SYMBOL = "R";
    public static final String NORMALIZE_VARIATE_DESC = "\u21e8t";
    public static final String CDF_NORMAL_P_KEY = "CDFNormalDistP";
    public static final String CDF_NORMAL_Q_KEY = "CDFNormalDistQ";
    public static final String CDF_NORMAL_R_KEY = "CDFNormalDistR";
    public static final String NORMALIZE_VARIATE_KEY = "NormalizeVariate";
    public static final String SUM_X_DESC = "\u2211x";
    public static final String SUM_Y2_DESC = "\u2211y\u00b2";
    public static final String SUM_Y_DESC = "\u2211y";
    public static final String SUM_XY_DESC = "\u2211xy";
    public static final String SUM_X3_DESC = "\u2211x\u00b3";
    public static final String SUM_X2Y_DESC = "\u2211x\u00b2y";
    public static final String SUM_X4_DESC = "\u2211x\u2074";
    /**
     * Sum keys; each is the second argument of the matching sum factory, for example sumX2Token
     * pairs SUM_X2_DESC with SUM_X2_KEY.
     */
    public static final String SUM_X2_KEY = "SumX2";
    public static final String SUM_X_KEY = "SumX";
    public static final String SUM_Y2_KEY = "SumY2";
    public static final String SUM_Y_KEY = "SumY";
    public static final String SUM_XY_KEY = "SumXY";
    public static final String SUM_X3_KEY = "SumX3";
    public static final String SUM_X2Y_KEY = "SumX2Y";
    public static final String SUM_X4_KEY = "SumX4";
    /**
     * Descriptions for the count, the means and the spreads; most carry an explanation in
     * parentheses, which is part of the string passed to Constants.named.
     */
    public static final String NUMBER_OF_ITEM_DESC = "n (Number of items)";
    public static final String MEAN_X_DESC = "Mean_x (Mean of x)";
    public static final String POP_STD_X_DESC = "\u03c3x (Population standard derivation)";
    public static final String POP_STD2_X_DESC = "\u03c3\u00b2x (Population standard derivation)";
    public static final String SAMPLE_STD_X_DESC = "sx (Sample standard derivation)";
    public static final String SAMPLE_STD2_X_DESC = "s\u00b2x (Sample standard derivation)";
    public static final String MEAN_Y_DESC = "Mean_y";
    public static final String POP_STD2_Y_DESC = "\u03c3\u00b2y (Population standard derivation)";
    public static final String POP_STD_Y_DESC = "\u03c3y (Population standard derivation)";
    public static final String SAMPLE_STD2_Y_DESC = "s\u00b2y (Sample standard derivation)";
    /**
     * The static factories don't touch these instance fields, so creating tokens needs no
     * StatTokens instance.
     */
    protected UnknownError unknownError;
    public CharArrayWriter writer;
    private CharSequence label;

    public static Token rCorrelationToken() {
        /**
         * 返回一种命名的类型的符号
         * */
        return Constants.named(R_CORRELATION_DESC, R_CORRELATION_KEY);
    }

    /**
     * Like rCorrelationToken, passes the DESC text first and the KEY second; the B and C factories
     * below follow the same order.
     */
    public static Token aCoefficientToken() {
        return Constants.named(A_COEFFICIENT_DESC, A_COEFFICIENT_KEY);
    }

    public static Token bCoefficientToken() {
        return Constants.named(B_COEFFICIENT_DESC, B_COEFFICIENT_KEY);
    }

    public static Token cCoefficientToken() {
        return Constants.named(C_COEFFICIENT_DESC, C_COEFFICIENT_KEY);
    }

    /**
     * Builds a named function token from the one-letter symbol and its key; the Q and R versions
     * differ only in these two strings.
     */
    public static FunctionToken cdfNormalP() {
        return BuiltinFunctions.newNamedFunction(CDF_P_SYMBOL, CDF_NORMAL_P_KEY);
    }

    public static FunctionToken cdfNormalQ() {
        return BuiltinFunctions.newNamedFunction(CDF_Q_SYMBOL, CDF_NORMAL_Q_KEY);
    }

    public static FunctionToken cdfNormalR() {
        return BuiltinFunctions.newNamedFunction(CDF_R_SYMBOL, CDF_NORMAL_R_KEY);
    }

    /**
     * All three postfix operators use precedence 180, above the 170 of PowerOperator and the 121
     * default of OperatorToken. They pass no second symbol, so getSymbol2 falls back to the
     * display text.
     */
    public static Token normalizeVariate() {
        return new PostfixOperator(NORMALIZE_VARIATE_DESC, TokenType.OPERATOR_NORMALIZE_VARIATE, 180);
    }

    /**
     * The new operator's type is OPERATOR_ESTIMATE_X; estimateY differs only in its label and its
     * OPERATOR_ESTIMATE_Y type.
     */
    public static Token estimateX() {
        return new PostfixOperator(X_ESTIMATE_DESC, TokenType.OPERATOR_ESTIMATE_X, 180);
    }

    public static Token estimateY() {
        return new PostfixOperator(Y_ESTIMATE_DESC, TokenType.OPERATOR_ESTIMATE_Y, 180);
    }

    public static Token sumX2Token() {
        return Constants.named(SUM_X2_DESC, SUM_X2_KEY);
    }

    /**
     * Ignores both arguments and returns null for every input, unlike StatFactory.fromJson, which
     * maps the symbol to a matrix token.
     */
    public static Token fromJson(TokenType tokenType, JSONObject json) {
        return null;
    }

    /**
     * Pairs SUM_X_DESC with SUM_X_KEY; sumY2Token through sumX4Token repeat the pattern with their
     * own constants.
     */
    public static Token sumXToken() {
        return Constants.named(SUM_X_DESC, SUM_X_KEY);
    }

    public static Token sumY2Token() {
        return Constants.named(SUM_Y2_DESC, SUM_Y2_KEY);
    }

    public static Token sumYToken() {
        return Constants.named(SUM_Y_DESC, SUM_Y_KEY);
    }

    public static Token sumXYToken() {
        return Constants.named(SUM_XY_DESC, SUM_XY_KEY);
    }

    public static Token sumX3Token() {
        return Constants.named(SUM_X3_DESC, SUM_X3_KEY);
    }

    public static Token sumX2YToken() {
        return Constants.named(SUM_X2Y_DESC, SUM_X2Y_KEY);
    }

    public static Token sumX4Token() {
        return Constants.named(SUM_X4_DESC, SUM_X4_KEY);
    }

    public static Token numberOfItemToken() {
        return Constants.named(NUMBER_OF_ITEM_DESC, NUMBER_OF_ITEM_KEY);
    }

    public static Token meanXToken() {
        return Constants.named(MEAN_X_DESC, MEAN_X_KEY);
    }

    /**
     * Population and sample spread factories for x each pair their own DESC and KEY; the squared
     * variants use the POP_STD2 and SAMPLE_STD2 constants.
     */
    public static Token popStdXToken() {
        return Constants.named(POP_STD_X_DESC, POP_STD_X_KEY);
    }

    public static Token popStd2XToken() {
        return Constants.named(POP_STD2_X_DESC, POP_STD2_X_KEY);
    }

    public static Token sampleStdXToken() {
        return Constants.named(SAMPLE_STD_X_DESC, SAMPLE_STD_X_KEY);
    }

    public static Token sampleStd2XToken() {
        return Constants.named(SAMPLE_STD2_X_DESC, SAMPLE_STD2_X_KEY);
    }

    /**
     * Same pattern for y, except that MEAN_Y_DESC has no parenthesized explanation, unlike
     * MEAN_X_DESC.
     */
    public static Token meanYToken() {
        return Constants.named(MEAN_Y_DESC, MEAN_Y_KEY);
    }

    public static Token popStdYToken() {
        return Constants.named(POP_STD_Y_DESC, POP_STD_Y_KEY);
    }

    public static Token popStd2YToken() {
        return Constants.named(POP_STD2_Y_DESC, POP_STD2_Y_KEY);
    }

    public static Token sampleStdYToken() {
        return Constants.named(SAMPLE_STD_Y_DESC, SAMPLE_STD_Y_KEY);
    }

    public static Token sampleStd2YToken() {
        return Constants.named(SAMPLE_STD2_Y_DESC, SAMPLE_STD2_Y_KEY);
    }

    /**
     * Order-statistic factories: min and max exist for both axes, while the median and the two
     * quartiles have a single version each.
     */
    public static Token minXToken() {
        return Constants.named(MIN_X_DESC, MIN_X_KEY);
    }

    public static Token maxXToken() {
        return Constants.named(MAX_X_DESC, MAX_X_KEY);
    }

    public static Token medianToken() {
        return Constants.named(MEDIAN_DESC, MEDIAN_KEY);
    }

    /**
     * Pairs Q1_DESC with QUANTILE1_KEY, so the shown text and the key differ.
     */
    public static Token quantile1Token() {
        return Constants.named(Q1_DESC, QUANTILE1_KEY);
    }

    public static Token quantile3Token() {
        return Constants.named(Q3_DESC, QUANTILE3_KEY);
    }

    public static Token minYToken() {
        return Constants.named(MIN_Y_DESC, MIN_Y_KEY);
    }

    public static Token maxYToken() {
        return Constants.named(MAX_Y_DESC, MAX_Y_KEY);
    }

    protected FileReader openFileReader() {
        return null;
    }

    public StringBuilder builder() {
        return null;
    }

    public FileInputStream openStream() {
        return null;
    }
}
