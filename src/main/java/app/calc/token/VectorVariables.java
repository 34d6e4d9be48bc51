/*
 * Maps vector-variable names to ListValue tokens. Five static matrices back the named variables
 * VctA, VctB, VctC, VctD and VctAns. Each create method returns a fresh ListValue over the same
 * shared matrix, so a value written through setAssociative on one token shows up in every later
 * token for that name. parseVector picks the factory from the JSON symbol, while the unnamed
 * factories wrap matrices supplied by the caller.
 */
package app.calc.token;

import app.token.TokenType;
import app.linalg.matrix.MatrixFactory;
import app.term.Token;
import app.matrix.ExpressionMatrix;
import app.matrix.TermList;

import java.io.ByteArrayOutputStream;
import java.io.FilterWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class VectorVariables {

    /**
     * Created once at class load with createMatrix(1, 2) and never reassigned;
     * ListValue.setAssociative changes their contents in place.
     */
    private static final ExpressionMatrix vectorAValue = MatrixFactory.createMatrix(1, 2);
    private static final ExpressionMatrix vectorBValue = MatrixFactory.createMatrix(1, 2);
    private static final ExpressionMatrix vectorCValue = MatrixFactory.createMatrix(1, 2);
    private static final ExpressionMatrix vectorDValue = MatrixFactory.createMatrix(1, 2);
    private static final ExpressionMatrix vectorAnsValue = MatrixFactory.createMatrix(1, 2);
    protected FilterWriter writer;
    protected String label;

    /**
     * Private so that only the static factories are used.
     */
    private VectorVariables() {
    }

    public static Token parseVector(TokenType type, JSONObject object) throws JSONException {
        // getString throws JSONException when a key is absent. Any other tokenClass, or an unknown
        // symbol such as "VctE", falls through to null, and the type argument is not read.
        if (object.getString("tokenClass").equals("vector_variable")) {
            switch (object.getString("symbol")) {
                case "VctA":
                    return createVectorA();
                case "VctB":
                    return createVectorB();
                case "VctC":
                    return createVectorC();
                case "VctD":
                    return createVectorD();
                case "VctAns":
                    return createVectorAns();
            }
        }
        return null;
    }

    public static ListValue createVectorA() {
        return new ListValue("VctA", vectorAValue, TokenType.VAR_VECTOR_A);
    }


    public static ListValue createFromValue(ExpressionMatrix matrix) {
        // The empty symbol marks an unnamed vector, and the given matrix is wrapped directly, so
        // later setAssociative calls change the caller's matrix.
        return new ListValue("", matrix, TokenType.VAR_VECTOR);
    }

    public static ListValue createFromMatrix(TermList[][] termMatrix) {
        // Builds a new ExpressionMatrix from the term grid with false as its second argument, so
        // the token is not tied to any named variable's matrix.
        return new ListValue("", new ExpressionMatrix(termMatrix, false), TokenType.VAR_VECTOR);
    }

    public static ListValue createVectorB() {
        return new ListValue("VctB", vectorBValue, TokenType.VAR_VECTOR_B);
    }

    public static ListValue createVectorC() {
        return new ListValue("VctC", vectorCValue, TokenType.VAR_VECTOR_C);
    }

    public static ListValue createVectorD() {
        return new ListValue("VctD", vectorDValue, TokenType.VAR_VECTOR_D);
    }

    public static ListValue createVectorAns() {
        return new ListValue("VctAns", vectorAnsValue, TokenType.VAR_VECTOR_ANS);
    }

    private UnsupportedOperationException createError() {
        return null;
    }

    protected ByteArrayOutputStream createStream() {
        return null;
    }
}
