/*
 * Stores one variable's name and value as strings, which the adapter shows through the getters.
 * writeJson and readJson convert them to and from the JSON keys "name" and "value".
 */
package variables.model;

import app.bundle.JsonConvertible;
import app.matrix.TermList;

import java.io.RandomAccessFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Name and value are stored exactly as given; readJson overwrites both.
 */
public class VariableModel implements JsonConvertible {
    protected RandomAccessFile file;
    private Short unusedFlag;
    private String name;
    private String value;

    public VariableModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeJson(TermList arg, JSONObject json) throws JSONException {
        json.put("name", name);
        json.put("value", value);
    }

    @Override
    public void readJson(JSONObject json) throws JSONException {
        // getString throws when a key is missing, and name is assigned first, so a missing "value"
        // leaves the new name paired with the old value.
        name = json.getString("name");
        value = json.getString("value");
    }

    public String getValue() {
        return value;
    }

    public Error getPendingError() {
        return null;
    }

    public ArrayIndexOutOfBoundsException getIndexError() {
        return null;
    }
}
