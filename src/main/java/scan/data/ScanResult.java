/*
 * Wraps one JSON response of a scan and reads its fields on demand: the LaTeX text, an error
 * string, the nested error id and a confidence score. A missing or unconvertible key prints a
 * stack trace and yields null, or 0 for the confidence, instead of throwing.
 */
package scan.data;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.OutputStreamWriter;
import java.io.StreamTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanResult {

    private JSONObject json;

    protected Throwable cause;

    public StreamTokenizer tokenizer;

    public ScanResult(JSONObject json) {
        this.json = json;
    }

    public String getLatex() {
        try {
            return json.getString("latex");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getError() {
        try {
            return json.getString("error");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean hasErrorInfo() {
        // Checks only that the key exists; calling it before getErrorId avoids the logged
        // exception when no error_info is present.
        return json.has("error_info");
    }

    public String getErrorId() {
        try {
            // Falls into the catch both when error_info is absent and when it has no id.
            return json.getJSONObject("error_info").getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public float getLatexConfidence() {
        try {
            return (float) json.getDouble("latex_confidence");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing confidence and a real 0 confidence return the same value.
        return 0;
    }

    public BufferedInputStream openBuffer() {
        return null;
    }

    private InstantiationException instantiationError;

    private OutputStreamWriter openWriter() {
        return null;
    }

    private FilterInputStream openStream() {
        return null;
    }

    @Override
    public String toString() {
        return "ScanResult{" +
                "result=" + json +
                '}';
    }
}
