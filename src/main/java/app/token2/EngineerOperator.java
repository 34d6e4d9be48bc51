/*
 * Postfix token of rank 180 that carries an extra string, value, and adds it to its JSON form
 * under the key "value" after the base fields are written or read.
 */
package app.token2;

import app.matrix.TermList;
import app.token.TokenType;

import org.json.JSONException;
import org.json.JSONObject;

public class EngineerOperator extends PostfixOperator {
    private String value;

    EngineerOperator(String symbol, String value) {
        super(symbol, TokenType.OPERATOR_ENGINEER, 180);
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void writeJson(TermList terms, JSONObject json) throws JSONException {
        super.writeJson(terms, json);
        json.put("value", value);
    }

    @Override
    public void readJson(JSONObject json) throws JSONException {
        super.readJson(json);
        // getString throws JSONException when the key is absent, so the input must come from
        // writeJson or carry the same key.
        value = json.getString("value");
    }

    public ThreadDeath stubThreadDeath() {
        return null;
    }

    protected IndexOutOfBoundsException stubIndexError() {
        return null;
    }
}
