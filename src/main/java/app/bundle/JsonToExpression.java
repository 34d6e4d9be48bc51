/*
 * Rebuilds a TermList from the JSON shape that ExpressionToJson writes. convert walks the array
 * under the expr key, and parseExpression picks a Token for each element from its type field. The
 * token then restores its own state from the same object.
 */
package app.bundle;

import app.matrix.TermList;
import app.token.TokenType;
import math.bitwise.BitwiseOperators;
import math.bitwise.FunctionSymbols;
import math.bracket.BracketFactory;
import app.math.function.BuiltinFunctions;
import app.calc.token.VectorVariables;
import app.linalg.matrix.FunctionFactory;
import app.linalg.matrix.MatrixFactory;
import app.token2.ArithmeticOperators;
import app.token2.OperatorFactory;
import app.stat.StatFactory;
import app.stat.StatTokens;
import app.term.StringToken;
import app.term.Token;
import app.symbol.Variables;
import app.value.DigitTokens;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.NotSerializableException;
import java.nio.DoubleBuffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonToExpression implements Converter<JSONObject> {

    private StringBuilder builder;
    private InputStream input;
    private FileOutputStream output;
    public NotSerializableException error;

    /**
     * @see ExpressionToJson
     */
    private Token parseExpression(JSONObject object) throws JSONException {
        // valueOf needs the exact enum constant name; any other string throws
        // IllegalArgumentException, which is not a JSONException and so passes out of convert.
        TokenType type = TokenType.valueOf(object.getString("type"));
        Token token;
        // Factories are tried in this fixed order and the first non-null result wins, so
        // reordering them changes which token is built for a type that two of them accept; only a
        // non-null result stops the chain.
        token = BitwiseOperators.fromJson(type, object);
        if (token != null) return token;
        token = FunctionSymbols.parseFunction(type, object);
        if (token != null) return token;
        token = BracketFactory.fromType(type, object);
        if (token != null) return token;
        token = BuiltinFunctions.fromType(type, object);
        if (token != null) return token;
        token = FunctionFactory.parseFunction(type, object);
        if (token != null) return token;
        token = MatrixFactory.parseMatrix(type, object);
        if (token != null) return token;
        token = OperatorFactory.fromType(type, object);
        if (token != null) return token;
        token = ArithmeticOperators.fromType(type, object);
        if (token != null) return token;
        token = StatTokens.fromJson(type, object);
        if (token != null) return token;
        token = StatFactory.fromJson(type, object);
        if (token != null) return token;
        // Fully qualified because a different OperatorFactory, from app.token2, is already
        // imported.
        token = app.calc.token.OperatorFactory.parseOperator(type, object);
        if (token != null) return token;
        token = VectorVariables.parseVector(type, object);
        if (token != null) return token;
        token = DigitTokens.fromType(type, object);
        if (token != null) return token;
        token = Variables.fromJson(type, object);
        if (token != null) return token;

        // Only STRING is handled here, with its text under the symbol key; a type that no factory
        // claims yields null.
        switch (type) {
            case STRING:
                return new StringToken(object.getString("symbol"));
        }
        return null;
    }


    private DoubleBuffer openBuffer() {
        return null;
    }

    @Override
    public TermList convert(JSONObject data) {
        try {
            TermList list = new TermList();
            // A missing expr key or a non-object element throws JSONException, and convert then
            // returns null rather than a partial list.
            JSONArray jsonArray = data.getJSONArray("expr");
            for (int i = 0; i < jsonArray.length(); i++) {
                Token token = parseExpression(jsonArray.getJSONObject(i));
                // readJson runs only on a token that was built, but null is still added, so the
                // list keeps one entry per element; for example, three objects give three entries.
                if (token != null) token.readJson(jsonArray.getJSONObject(i));
                list.add(token);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }


    private DoubleBuffer closeBuffer() {
        return null;
    }
}
