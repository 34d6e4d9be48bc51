/*
 * Runs the photo scan end to end against an HTTP server on the loopback address. A one-colour JPEG
 * is named through CameraHandler's picture property, and a tap on capture starts the next
 * activity. ScanResultActivity is then built from that intent and shows the server's reply. setUp
 * starts the server on a free port and points RemoteSolver's URL property at it. tearDown clears
 * both properties and stops the server, so no test sees another's picture or server. The server
 * answers from the answers map, matched against the request's src field, and falls back to a
 * no-content error.
 */
package com.soltavik.tool.calc.fx580.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import app.calc.task2.CalcState;
import app.camera.CameraHandler;
import app.remote2.RemoteSolver;

import com.soltavik.tool.calc.fx580.R;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The picture from the camera stand-in is cropped,
 * sent to a stand-in OCR server on this machine, and ScanResultActivity shows what came back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoMathFlowTest {
    /**
     * Holds the JPEG files, which JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;
    /** answers keyed by the base64 text of the picture the server is sent */
    private final Map<String, String> answers = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back when the URL is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String src;
            try {
                // The request body is read as UTF-8 JSON and only its src field is used.
                src = new JSONObject(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)).getString("src");
            } catch (org.json.JSONException e) {
                // The handler may only throw IOException, so a malformed body is wrapped in one.
                throw new java.io.IOException(e);
            }
            // Reply used when no registered picture matches, as in the black-picture test.
            String answer = "{\"error_info\":{\"id\":\"image_no_content\"}}";
            // Matching on the end of src means anything placed before the picture's base64 text
            // does not matter; if several keys matched, the last one iterated would win.
            for (Map.Entry<String, String> e : answers.entrySet())
                if (src.endsWith(e.getKey())) answer = e.getValue();
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The length sent is the byte count of the UTF-8 body, not its character count.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(RemoteSolver.URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        System.clearProperty(RemoteSolver.URL_PROPERTY);
        System.clearProperty(CameraHandler.PICTURE_PROPERTY);
        server.stop(0);
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies in 4096-byte chunks until read returns 0 or -1.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void cameraSees(int color) throws Exception {
        // A 64×64 picture of a single colour, saved as JPEG at quality 100.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        System.setProperty(CameraHandler.PICTURE_PROPERTY, file.getAbsolutePath());
    }

    /** Presses the capture button and returns what it starts. */
    private Intent press(PhotoMathActivity photo) {
        View button = photo.findViewById(R.id.btn_capture);
        long t = android.os.SystemClock.uptimeMillis();
        // Sends the capture button a single ACTION_UP at (1,1) in its own coordinates, with no
        // DOWN before it.
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        // Returns null when the press started nothing, which the quota test relies on.
        return shadowOf(photo).getNextStartedActivity();
    }

    private ScanResultActivity scan(Intent next) throws Exception {
        assertNotNull(next);
        ScanResultActivity scan = Robolectric.buildActivity(ScanResultActivity.class, next).setup().get();
        // Gives the background request a fixed half second to reach the server and return, then
        // runs what it posted to the main looper.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        return scan;
    }

    @Test
    public void scannedSumIsShown() throws Exception {
        cameraSees(Color.WHITE);
        PhotoMathActivity photo = Robolectric.buildActivity(PhotoMathActivity.class).setup().get();
        Intent next = press(photo);
        // the server knows the cropped picture that the screen sends
        answers.put(Base64.encodeToString(CalcState.getBuffer(), Base64.NO_WRAP), "{\"latex\":\"1+2\",\"latex_confidence\":0.98}");
        ScanResultActivity scan = scan(next);
        assertEquals(View.VISIBLE, scan.findViewById(R.id.container_scan_result).getVisibility());
        assertEquals(View.GONE, scan.findViewById(R.id.txt_error).getVisibility());
    }

    @Test
    public void failedScanShowsTheError() throws Exception {
        // No answer is registered for this picture, so the server sends its no-content error and
        // the screen must show the matching string.
        cameraSees(Color.BLACK);
        PhotoMathActivity photo = Robolectric.buildActivity(PhotoMathActivity.class).setup().get();
        ScanResultActivity scan = scan(press(photo));
        TextView error = scan.findViewById(R.id.txt_error);
        assertEquals(scan.getString(R.string.no_content_found), error.getText().toString());
    }

    @Test
    public void quotaRunsOut() throws Exception {
        cameraSees(Color.WHITE);
        PhotoMathActivity photo = Robolectric.buildActivity(PhotoMathActivity.class).setup().get();
        // Five captures each start the result screen; the sixth starts nothing and shows the quota
        // toast instead.
        for (int i = 0; i < 5; i++) assertNotNull(press(photo));
        assertEquals(null, press(photo));
        assertEquals(photo.getString(R.string.scan_quota_exhausted), ShadowToast.getTextOfLatestToast());
    }
}
