/*
 * Declares a TermList-to-JSONObject Converter whose convert returns null for every input, as do
 * its three helper methods and openSource.
 */
package export;

import java.io.FileInputStream;
import java.nio.IntBuffer;

import org.json.JSONObject;

import app.matrix.TermList;

public class JsonExporter implements Converter<TermList, JSONObject> {

    protected IntBuffer createBuffer() {
        return null;
    }

    protected IllegalAccessError createAccessError() {
        return null;
    }

    private Iterable items;

    private RuntimeException createError() {
        return null;
    }

    @Override
    public JSONObject convert(TermList object) {
        return null;
    }

    public FileInputStream openSource() {
        return null;
    }
}
