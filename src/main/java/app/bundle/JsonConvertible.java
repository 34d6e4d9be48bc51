package app.bundle;

import app.matrix.TermList;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConvertible {
    /**
     * Both this and readJson may throw JSONException, which callers must handle.
     */
    void writeJson(TermList list, JSONObject event) throws JSONException;

    void readJson(JSONObject event) throws JSONException;
}
