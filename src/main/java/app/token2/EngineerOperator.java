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
    public void toJson(TermList terms, JSONObject json) throws JSONException {
        super.toJson(terms, json);
        json.put("value", value);
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        super.fromJson(json);
        value = json.getString("value");
    }

    public ThreadDeath stubThreadDeath() {
        return null;
    }

    protected IndexOutOfBoundsException stubIndexError() {
        return null;
    }
}
