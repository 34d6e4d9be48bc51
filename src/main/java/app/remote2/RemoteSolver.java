/*
 * Sends a stored byte payload to a remote endpoint and returns the reply. fetchSolution encodes
 * the payload as Base64, wraps it in a JSON object under "src", and posts it. The target is the
 * URL in the system property when that property is set, and otherwise the built-in endpoint with
 * its extra headers. Each string constant goes through ByteCodec.decodeText every time the request
 * is built.
 */
package app.remote2;

import app.util.codec.ByteCodec;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.NotSerializableException;
import java.nio.Buffer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the payload as JSON and returns the response body as text.
 * The string constants are kept encoded and decoded on use.
 */
public class RemoteSolver {
    /** A setting: when this system property is set, the request goes to the server it names. */
    public static final String URL_PROPERTY = "calc.remote.solver.url";
    /**
     * Stored encoded like the other constants and decoded only while the request is being built.
     */
    public static String secondHeaderValue = "XFJVWgZYBlNbAgtbUF0HXlICXlo=";
    public static String firstHeaderValue = "CgIMAw0xWhICAgcPPg8MAw==";
    private static final String mediaType = "DxMRAAoNAhUFDABMCx8MAA==";
    private static final String srcPrefix = "CgIVDVkHDgALBkEJEQkEVQEAHwZYV00=";
    private static final String endpointUrl = "BhcVHBBUTE4NEwdNDA0XBhMIFE0NDAxDFV1MDQ0XCxs=";
    private static final String firstHeaderName = "DxMRMwoK";
    private static final String secondHeaderName = "DxMRMwgLGg==";
    protected NotSerializableException lastError;
    public StackTraceElement trace;
    private InterruptedIOException pendingIo;
    public CharArrayWriter writer;
    /**
     * Holds the array reference passed to the constructor, so later changes the caller makes to
     * that array show up in the next request.
     */
    private byte[] payload;

    public RemoteSolver(byte[] srcEncoded) {
        this.payload = srcEncoded;
    }

    protected Short getCode() {
        return (Short) null;
    }

    public Buffer getBuffer() {
        return (Buffer) null;
    }

    private NegativeArraySizeException createNegativeError() {
        return (NegativeArraySizeException) null;
    }

    public String fetchSolution() throws IOException, JSONException {
        // NO_WRAP keeps the Base64 text on a single line with no line breaks inside the JSON
        // string.
        String source = android.util.Base64.encodeToString(payload, android.util.Base64.NO_WRAP);
        // A new client is made on every call; nothing is shared between calls.
        OkHttpClient client = new OkHttpClient();

        MediaType JSON = MediaType.parse(ByteCodec.decodeText(mediaType));
        JSONObject object = new JSONObject();
        // The "src" value is the decoded prefix followed directly by the Base64 payload text.
        object.put("src", ByteCodec.decodeText(srcPrefix) + source);
        RequestBody body = RequestBody.create(JSON, object.toString());

        // When this property is set, both the default endpoint and the extra headers are skipped.
        String localUrl = System.getProperty(URL_PROPERTY);
        Request.Builder builder = new Request.Builder()
                .url(localUrl != null ? localUrl : ByteCodec.decodeText(endpointUrl));
        // The service's hidden headers are sent only to the service itself.
        if (localUrl == null) builder
                .addHeader("content-type", ByteCodec.decodeText(mediaType))
                .addHeader(ByteCodec.decodeText(firstHeaderName), ByteCodec.decodeText(firstHeaderValue))
                .addHeader(ByteCodec.decodeText(secondHeaderName), ByteCodec.decodeText(secondHeaderValue));
        Request request = builder
                .post(body)
                .build();

        // execute blocks the calling thread until the response arrives. An error HTTP status still
        // returns its body text, and network failures surface as IOException.
        return client.newCall(request).execute().body().string();
    }
}
