/*
 * Runs RemoteSolver against an HTTP server started on the loopback address before each test. The
 * server's handler reads the posted JSON's src field and returns the canned answer whose key src
 * ends with, or an image_no_content error when no key matches. startServer points RemoteSolver at
 * the server through a system property; stopServer clears the property and stops the server, so
 * each test's requests reach only its own server. Replies are parsed into ScanResult to check the
 * LaTeX, its confidence and the error id.
 */
package app.remote2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scan.data.ScanResult;

/** RemoteSolver against a stand-in OCR server on this machine that answers by the picture sent. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSolverTest {
    /**
     * Arbitrary picture bytes: SUM and ROOT get answers in startServer, and BLANK has none, so it
     * receives the error reply.
     */
    static final byte[] SUM = {1, 2, 3, 4, 5};
    static final byte[] ROOT = {9, 8, 7, 6};
    static final byte[] BLANK = {0, 0, 0};

    /** Answers keyed by the picture's bytes (as the base64 text that ends the posted src). */
    private final Map<String, String> answers = new HashMap<>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // The doubled escapes in the Java literal put \\sqrt into the JSON text, which the JSON
        // parser reads back as \sqrt.
        answers.put(key(SUM), "{\"latex\":\"1+2\",\"latex_confidence\":0.98}");
        answers.put(key(ROOT), "{\"latex\":\"\\\\sqrt{16}\",\"latex_confidence\":0.5}");
        // Port 0 lets the system pick a free port, which is read back when the URL property is
        // set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String src;
            try {
                src = new JSONObject(read(exchange.getRequestBody())).getString("src");
            } catch (org.json.JSONException e) {
                // The exchange handler may only throw IOException, so a malformed body's
                // JSONException is wrapped.
                throw new java.io.IOException(e);
            }
            String answer = "{\"error_info\":{\"id\":\"image_no_content\"}}";
            // Matching uses the suffix because the picture's base64 text ends the posted src.
            for (Map.Entry<String, String> e : answers.entrySet())
                if (src.endsWith(e.getKey())) answer = e.getValue();
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // Status 200 with the exact body length as the content length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(RemoteSolver.URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        // Clears the property first, so RemoteSolver no longer targets a port that is about to
        // close.
        System.clearProperty(RemoteSolver.URL_PROPERTY);
        server.stop(0);
    }

    private static String key(byte[] picture) {
        // NO_WRAP keeps the base64 on one line; inserted line breaks would stop the endsWith
        // comparison from matching.
        return Base64.encodeToString(picture, Base64.NO_WRAP);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads until read returns 0 or −1, collecting the whole request body.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static ScanResult scan(byte[] picture) throws Exception {
        // fetchSolution returns the server's JSON text, which ScanResult wraps.
        return new ScanResult(new JSONObject(new RemoteSolver(picture).fetchSolution()));
    }

    @Test
    public void eachPictureGetsItsOwnReading() throws Exception {
        ScanResult sum = scan(SUM);
        assertFalse(sum.hasErrorInfo());
        assertEquals("1+2", sum.getLatex());
        // Float comparison with a small tolerance, since 0.98 is not exact in binary.
        assertEquals(0.98f, sum.getLatexConfidence(), 1e-6);

        ScanResult root = scan(ROOT);
        assertEquals("\\sqrt{16}", root.getLatex());
        // ROOT's answer carries confidence 0.5, below the 0.7 bound.
        assertTrue(root.getLatexConfidence() < 0.7);
    }

    @Test
    public void unreadablePictureCarriesTheErrorId() throws Exception {
        ScanResult blank = scan(BLANK);
        assertTrue(blank.hasErrorInfo());
        assertEquals("image_no_content", blank.getErrorId());
    }
}
