/*
 * Builds statistics matrix tokens from a JSON symbol and owns the two static tables they wrap. The
 * static block fills both tables with empty term lists once, when the class is first initialized.
 * Each create call then returns a new wrapper over the table for its kind.
 */
package app.stat;

import java.io.InputStreamReader;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

import app.linalg.matrix.AbstractMatrix;
import app.linalg.matrix.MatrixFactory;
import app.matrix.ExpressionMatrix;
import app.matrix.TermList;
import app.term.Token;
import app.token.TokenType;

public class StatFactory {
    public static final String SINGLE_VAR_KEY = "Single-Variable(X, Freq)";
    public static final String PAIRED_VAR_KEY = "Paired-variable(X, Y)";
    protected static final ExpressionMatrix singleVarTable = MatrixFactory.createMatrix(1, 2);
    protected static final ExpressionMatrix pairedVarTable = MatrixFactory.createMatrix(1, 3);

    static {
        pairedVarTable.fill(TermList.empty());
        singleVarTable.fill(TermList.empty());
    }

    public static AbstractMatrix createSingleVar() {

        return new SingleVarStat();
    }

    /**
     * The symbol must equal one of the two keys exactly, because a switch on a String compares
     * with equals. Any other symbol yields null, and a missing "symbol" entry makes getString
     * throw JSONException.
     */
    public static Token fromJson(TokenType tokenType, JSONObject json) throws JSONException {
        final String symbol = json.getString("symbol");
        switch (symbol) {
            case PAIRED_VAR_KEY:
                return createPairedVar();
            case SINGLE_VAR_KEY:
                return createSingleVar();
        }
        return null;
    }

    public static AbstractMatrix createPairedVar() {

        return new PairedVarStat();
    }

    private InputStreamReader getReader() {
        return null;
    }

    protected RoundingMode getRoundingMode() {
        return null;
    }

    public VirtualMachineError getVirtualError() {
        return null;
    }

    public Comparable getComparable() {
        return null;
    }
}
