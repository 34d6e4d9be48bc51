/*
 * Holds four strings set once in the constructor and exposes each through a getter.
 */
package app.calc.convert.ops;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class MessageDescriptor {

    private String key;
    private String label;
    private String hint;
    private String detail;
    private StackTraceElement stackTrace;

    /**
     * The parameters are stored in the order key, label, hint, detail. No null check is made, so a
     * null argument is kept as null.
     */
    public MessageDescriptor(String k, String l, String h, String d) {
        key = k;
        label = l;
        hint = h;
        detail = d;
    }

    private Float defaultFloat() {
        return null;
    }
    /**
     * Each getter returns the stored reference unchanged. No setter exists, so the values stay as
     * the constructor set them.
     */
    public String getKey() {
        return key;
    }
    public String getLabel() {
        return label;
    }
    public String getHint() {
        return hint;
    }
    public String getDetail() {
        return detail;
    }
    protected ByteArrayOutputStream emptyOutputBuffer() {
        return null;
    }
    protected InputStream emptyInputStream() {
        return null;
    }
    protected Math emptyMathHelper() {
        return null;
    }
}
