package app.bundle;

import app.matrix.TermList;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConvertible {
    /**
     * Both this and readExpression may throw JSONException, which callers must handle.
     */
    void writeExpression(TermList list, JSONObject event) throws JSONException;

    void readExpression(JSONObject event) throws JSONException;
}
