package app.symbol;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.matrix.TermList;
import app.term.Token;
import app.token.TokenType;

/*
 * Variables class to handle VAR token
 */
public class Variables implements Serializable {

    public static final String VAR_A = "a";
    public static final String VAR_B = "b";
    public static final String VAR_C = "c";
    public static final String VAR_D = "d";
    public static final String VAR_E = "e";
    public static final String VAR_F = "f";
    public static final String VAR_M = "m";
    public static final String VAR_R = "r";
    public static final String VAR_S = "s";
    public static final String VAR_T = "t";
    public static final String VAR_U = "u";
    public static final String VAR_V = "v";
    public static final String VAR_X = "x";
    public static final String VAR_Y = "y";
    public static final String VAR_Z = "z";
    public static final String ANS_NAME = "Ans";
    public static final String PRE_ANS_NAME = "PreAns";
    public static final String[] VARIABLE_NAMES = {
            VAR_A, VAR_B, VAR_C, VAR_D, VAR_E, VAR_F, VAR_M, VAR_R, VAR_S, VAR_T,
            VAR_U, VAR_V, VAR_X, VAR_Y, VAR_Z, ANS_NAME, PRE_ANS_NAME};

    private static final HashMap<String, TermList> variables = new HashMap<>();

    private Variables() {
    }

    public static Token fromJson(TokenType type, JSONObject obj2) throws JSONException {
        String tokenClass = obj2.getString("tokenClass");
        if (tokenClass.equals("variable")) {
            String symbol = obj2.getString("symbol");
            return createVariable(symbol);
        }
        return null;
    }

    /**
     * Get variable A token.
     *
     * @return variable A token
     */
    public static SymbolToken variableA() {
        return createVariable(VAR_A);
    }

    public static SymbolToken createVariable(String name) {
        SymbolToken var = new Variable(name);
        TermList value = variables.get(name);
        if (value != null) {
            var.assign(value);
        }
        return new Variable(name);
    }

    /**
     * Handle update of ANS variable.
     *
     * @param value store this value of Ans variable to PreAns before setting a
     *              new value to Ans variable
     */
    public static void storeAns(TermList value) {
        preAnsToken().assign(ansToken().evaluate());
        ansToken().assign(value);
    }

    public static void storeVariable(String name, TermList value) {
        variables.put(name, value);
    }

    /**
     * Check if the token is one of allowed variables.
     *
     * @param token token that should be checked if the token is a variable token
     * @return true if the token is a variable token, otherwise false
     */
    public static boolean isVariableToken(SymbolToken token) {
        if (!(token instanceof Variable)) {
            return false;
        }
        String name = token.getName();
        return switch (name) {
            case VAR_A, VAR_B, VAR_C, VAR_D, VAR_E, VAR_F, VAR_M, VAR_R, VAR_S,
                 VAR_T, VAR_U, VAR_V, VAR_X, VAR_Y, VAR_Z -> true;
            default -> false;
        };
    }

    /**
     * Return existing term list of the variable or NULL, if the variable wasn't
     * assigned any value yet.
     *
     * @param name name of the variable - one of VAR_A, VAR_B, etc
     * @return term list of the variable or NULL
     */
    public static TermList lookupValue(String name) {
        return variables.get(name);
    }

    /**
     * Get variable B token.
     *
     * @return variable B token
     */
    public static SymbolToken variableB() {
        return createVariable(VAR_B);
    }

    public static SymbolToken variableC() {
        return createVariable(VAR_C);
    }

    public static SymbolToken variableD() {
        return createVariable(VAR_D);
    }

    public static SymbolToken variableE() {
        return createVariable(VAR_E);
    }

    public static SymbolToken variableF() {
        return createVariable(VAR_F);
    }

    public static SymbolToken variableM() {
        return createVariable(VAR_M);
    }

    public static SymbolToken variableR() {
        return createVariable(VAR_X);
    }

    public static SymbolToken variableS() {
        return createVariable(VAR_Y);
    }

    public static SymbolToken variableT() {
        return createVariable(VAR_Z);
    }

    public static SymbolToken variableX() {
        return createVariable(VAR_X);
    }

    public static SymbolToken variableY() {
        return createVariable(VAR_Y);
    }

    public static SymbolToken variableZ() {
        return createVariable(VAR_Z);
    }

    /**
     * Returns a special variable token that holds the last computed value.
     * If no value is present, it initializes to ZERO.
     */
    public static SymbolToken ansToken() {
        SymbolToken variable = createVariable(ANS_NAME);
        if (variable.evaluate().isEmpty()) {
            variable.assign(TermList.ZERO.copy());
        }
        return variable;
    }

    /**
     * Returns a special variable token that holds the second-to-last computed value.
     * If no value is present, it initializes to ZERO.
     */
    public static SymbolToken preAnsToken() {
        SymbolToken variable = createVariable(PRE_ANS_NAME);
        if (variable.evaluate().isEmpty()) {
            variable.assign(TermList.ZERO.copy());
        }
        return variable;
    }
    public static Set<Map.Entry<String, TermList>> entries() {
        return variables.entrySet();
    }

    public InterruptedException interruptedError() {
        return null;
    }
    private InputStreamReader reader;

    private LineNumberReader openReader() {
        return null;
    }

    private Character firstCharacter() {
        return null;
    }
}
