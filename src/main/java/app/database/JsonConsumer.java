/*
 * Single-method callback that is handed a JSONObject to act on.
 */
package app.database;

import org.json.JSONObject;

public interface JsonConsumer {
    void accept(JSONObject json);
}
