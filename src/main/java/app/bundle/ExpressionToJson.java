/*
 * Serializes a fixed TermList into JSON. The list given at construction is walked in order each
 * time test is called, and each Token writes its own fields into a fresh object. The objects are
 * stored as an array under the key that JsonToExpression reads back.
 */
package app.bundle;

import app.matrix.TermList;
import app.term.Token;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InterruptedIOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * convert expression to json
 */
class ExpressionToJson implements Filter<JSONObject> {

    static final String EXPR_KEY = "expr";
    private final TermList terms;
    private ByteArrayOutputStream buffer;
    public InterruptedIOException error;

    ExpressionToJson(TermList tmpExpr) {
        this.terms = tmpExpr;
    }

    private StringBuilder newBuilder() {
        return null;
    }

    @Override
    public boolean test(JSONObject data) {
        JSONArray array = new JSONArray();
        try {
            for (Token token : terms) {
                JSONObject obj = new JSONObject();
                token.writeJson(terms, obj);
                array.put(obj);
            }
            // The array is attached only after every token has been written, so a JSONException
            // leaves data without the key.
            data.put(EXPR_KEY, array);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public FileNotFoundException createFileError() {
        return null;
    }
}
